/*
 * Loads the data for the VIP purchase screen and runs the order and payment calls, posting each
 * result to its own LiveData for the screen to observe. Buying takes two steps: createOrder posts
 * a CreateOrderEntity, and the caller then passes a paySn and a payment code to wxPay or aliPay,
 * whose request body payParams builds. Every call that opens a dialog also closes it on success,
 * on refusal and on an exception. Exceptions are only logged; server refusals are shown as toasts
 * except in getVipMemberList, which ignores them.
 */
package com.galrovex.ai.ui.mine.vip

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.entity.CreateOrderEntity
import com.galrovex.ai.entity.MealEntity
import com.galrovex.ai.entity.PaymentEntity
import com.galrovex.ai.entity.VipMemberEntity
import com.galrovex.ai.entity.WeChatEntity
import com.galrovex.ai.net.ApiFactory

class VipViewModel : BaseViewModel() {

    /**
     * The observer in each of these fields sees only successful results; failures post nothing.
     */
    val memberListLiveData = MutableLiveData<List<VipMemberEntity>>()
    val mealListLiveData = MutableLiveData<List<MealEntity>>()
    val paymentLiveData = MutableLiveData<List<PaymentEntity>>()
    /**
     * Nullable because the envelope's data can be null when the server sends none.
     */
    val paySnLiveData = MutableLiveData<CreateOrderEntity?>()
    val wxPayLiveData = MutableLiveData<WeChatEntity?>()
    val aliPayLiveData = MutableLiveData<String?>()
    /**
     * Its value carries no data; only the fact that it arrived matters.
     */
    val noSuperiorLiveData = MutableLiveData<Any>()

    /**
     * Recent buyers for the scrolling ticker.
     */
    fun getVipMemberList() {
        // No dialog and no toast, so a failed ticker load leaves the list unset without telling
        // the user.
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getVipMemberList()
            if (result.status) {
                memberListLiveData.postValue(result.data)
            }
        }, {
            L.d(it)
        })
    }

    /**
     * Points packages.
     */
    fun mealList() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.mealList()
            if (result.status) {
                mealListLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * Payment methods of the app platform ("wechat_app", "alipay_app").
     */
    fun paymentList() {
        launchOnUiTryCatch({
            // "app" picks the app platform's payment methods.
            val result = ApiFactory.apiService.paymentList("app")
            if (result.status) {
                paymentLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
        }, {
            L.d(it)
        })
    }

    /**
     * The server refuses an order while no inviter is bound (code 1002); noSuperiorLiveData then
     * asks the screen to offer the binding.
     */
    fun createOrder(mealId: String) {
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["vipMealId"] = mealId
            val result = ApiFactory.apiService.createOrder(map)
            if (result.status) {
                paySnLiveData.postValue(result.data)
            } else if (result.code == 1002) {
                noSuperiorLiveData.postValue(Any())
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * Posts the WeChat payment data for the given order when the server accepts it.
     */
    fun wxPay(paySn: String, paymentCode: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.wxPay(payParams(paySn, paymentCode))
            if (result.status) {
                wxPayLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * Posts the order string the Alipay SDK pays with.
     */
    fun aliPay(paySn: String, paymentCode: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.aliPay(payParams(paySn, paymentCode))
            if (result.status) {
                aliPayLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * For example, payParams("A1", "wechat_app") gives {paySn=A1, paymentCode=wechat_app}, the
     * shared body for both pay calls.
     */
    private fun payParams(paySn: String, paymentCode: String): Map<String, String> {
        val map = HashMap<String, String>()
        map["paySn"] = paySn
        map["paymentCode"] = paymentCode
        return map
    }
}
