/*
 * Fetches the bound payout accounts and the wallet balance, validates and submits withdrawal
 * requests, and hands the results to the fragment through three LiveData fields. Every request
 * shows the loading dialog and runs inside launchOnUiTryCatch. It posts data only when
 * result.status is true and otherwise toasts the server message. The dialog is dismissed on
 * success, on failure and on exception alike.
 */
package com.galrovex.ai.ui.mine.wallet.withdrawal

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.entity.AuthEntity
import com.galrovex.ai.entity.WalletEntity
import com.galrovex.ai.net.ApiFactory
import java.util.HashMap

class WithdrawalViewModel : BaseViewModel() {

    val bindListLiveData = MutableLiveData<List<AuthEntity>>()

    /**
     * Carries no data: a new Any() is posted after each successful submission purely as a signal.
     */
    val addWithdrawLiveData = MutableLiveData<Any>()

    val walletLiveData = MutableLiveData<WalletEntity>()

    fun wallet(){
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.wallet()
            if (result.status) {
                walletLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    fun getMemberbankList() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getMemberbankList()
            if (result.status) {
                bindListLiveData.postValue(result.data)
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
     * The checks run in order, and the first one that fails toasts and returns without sending a
     * request: an empty amount, an amount starting with "0" (so "0" or "05" is rejected), bankType
     * 0, then an unbound account for the chosen type.
     */
    fun addWithdrawLog(amount: String, bankType: Int, isBind: Boolean) {
        if (TextUtils.isEmpty(amount)) {
            toast("请输入提现金额")
            return
        }

        if (amount.startsWith("0")) {
            toast("提现金额输入错误")
            return
        }

        if (bankType == 0) {
            toast("请选择提现方式")
            return
        }
        if (bankType == 1 && !isBind) {
            toast("请先绑定支付宝")
            return
        }

        if (bankType == 2 && !isBind) {
            toast("请先绑定微信")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val params = HashMap<String, String>()
            params["amount"] = amount
            params["bankType"] = bankType.toString()
            // bankType 1 sends alipay_app; any other value that reaches here sends wechat_app.
            if (bankType == 1) {
                params["paymentCode"] = "alipay_app"
            } else {
                params["paymentCode"] = "wechat_app"
            }
            val result = ApiFactory.apiService.addWithdrawLog(params)
            if (result.status) {
                addWithdrawLiveData.postValue(Any())
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })

    }
}
