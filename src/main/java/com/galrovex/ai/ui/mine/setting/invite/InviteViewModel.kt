/*
 * Sends an invite code to the server and signals success through addInviteCodeLiveData, whose
 * value carries no data; only the emission matters.
 */
package com.galrovex.ai.ui.mine.setting.invite

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.net.ApiFactory

class InviteViewModel : BaseViewModel() {
    val addInviteCodeLiveData = MutableLiveData<Any>()

    fun addParentCode(code: String) {
        if (TextUtils.isEmpty(code)) {
            toast("请输入邀请码")
            return
        }
        // The dialog is dismissed on every later path: after any response, and in the error
        // handler if the request throws.
        showDialog()
        launchOnUiTryCatch({
            val params = HashMap<String, String>()
            params["code"] = code
            val r = ApiFactory.apiService.addParentCode(params)
            if (r.status) {
                toast("添加邀请人成功")
                addInviteCodeLiveData.postValue("")
            } else {
                toast(r.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }
}
