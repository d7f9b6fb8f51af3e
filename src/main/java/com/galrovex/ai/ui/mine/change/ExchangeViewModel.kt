/*
 * Sends a redemption code to the order API and publishes the returned order entity through
 * changeLiveData for the fragment to observe. A false status shows the server message as a toast
 * instead.
 */
package com.galrovex.ai.ui.mine.change

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.entity.CreateOrderEntity
import com.galrovex.ai.net.ApiFactory

class ExchangeViewModel : BaseViewModel() {

    val changeLiveData: MutableLiveData<CreateOrderEntity> = MutableLiveData()

    fun createPointsOrder(code: String) {
        // An empty code returns before the loading dialog is shown, so no request is made and
        // nothing needs dismissing.
        if (TextUtils.isEmpty(code)) {
            toast("请输入兑换码")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["code"] = code
            val result = ApiFactory.apiService.createOrder(map)
            if (result.status) {
                changeLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            // dismissDialog is called in both the success block and the error block, so the
            // loading dialog closes on either path.
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

}
