/*
 * Checks the Alipay account and the real name, sends them to the server's saveMemberbank, and
 * signals a success through bindLiveData, which AliBindFragment observes. A server refusal is
 * shown as a toast, and an exception is only logged.
 */
package com.galrovex.ai.ui.mine.auth.ali

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.net.ApiFactory

class AliBindViewModel : BaseViewModel() {

    /**
     * Its value carries no data; only the fact that it arrived matters.
     */
    val bindLiveData = MutableLiveData<Any>()

    /**
     * Saves an Alipay payout account (memberbankType 1) under the user's real name.
     */
    fun saveMemberbank(account: String, name: String) {
        // The account is checked first, so when both fields are empty only the account prompt
        // shows and no request is sent.
        if (TextUtils.isEmpty(account)) {
            toast("请输入支付宝账号")
            return
        }
        if (TextUtils.isEmpty(name)) {
            toast("请输入真实姓名")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val data = hashMapOf<String, String>()
            data["memberbankType"] = "1"
            data["memberbankNo"] = account
            data["memberbankTruename"] = name
            val result = ApiFactory.apiService.saveMemberbank(data)
            if (result.status) {
                bindLiveData.postValue(Any())
            } else {
                toast(result.message)
            }
            // The dialog is dismissed on both the success path and the refusal path, and again in
            // the error block, so it never stays open after the call ends.
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }
}
