/*
 * Wraps the three member-bank calls on ApiFactory.apiService and reports results through LiveData
 * that the fragment observes. Each call runs in launchOnUiTryCatch. It posts to its LiveData only
 * when result.status is true and otherwise toasts result.message. The loading dialog is dismissed
 * on both the success path and the exception path, so it does not stay up after a request that
 * throws.
 */
package com.galrovex.ai.ui.mine.auth

import androidx.lifecycle.MutableLiveData

import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.entity.AuthEntity
import com.galrovex.ai.entity.LoginBody
import com.galrovex.ai.net.ApiFactory

class AuthViewModel : BaseViewModel() {

    /**
     * Current bindings. The fragment reads memberbankType 1 as ali and any other value as wx.
     */
    val bindListLiveData = MutableLiveData<List<AuthEntity>>()
    /**
     * Carries the type that was just unbound, so the fragment knows which row to reset.
     */
    val relieveLiveData = MutableLiveData<Int>()
    /**
     * The posted value is only a signal that a wx save succeeded.
     */
    val wxAuthLiveData = MutableLiveData<Any>()

    fun getMemberbankList() {
        launchOnUiTryCatch(
            {
                // Unlike the other two calls, this one opens no dialog, but it still calls
                // dismissDialog.
                val result = ApiFactory.apiService.getMemberbankList()
                if (result.status) {
                    // postValue hands the list to observers on the main thread, whatever thread
                    // this block runs on.
                    bindListLiveData.postValue(result.data)
                } else {
                    toast(result.message)
                }
                dismissDialog()
            },
            { throwable ->
                dismissDialog()
                L.d(throwable)
            }
        )
    }

    fun saveMemberbank(loginBody: LoginBody) {
        showDialog()
        launchOnUiTryCatch(
            {
                val data = hashMapOf<String, String>()
                data["memberAvatar"] = "${loginBody.avatar}"
                data["memberNickname"] = "${loginBody.name}"
                // The type is fixed to 2 (wx) whatever the last LoginBody argument was. Only these
                // four fields reach the server.
                data["memberbankType"] = "2"
                // The openid serves as the account number.
                data["memberbankNo"] = "${loginBody.openid}"
                val result = ApiFactory.apiService.saveMemberbank(data)
                if (result.status) {
                    wxAuthLiveData.postValue(Any())
                } else {
                    toast(result.message)
                }
                dismissDialog()
            },
            { throwable ->
                dismissDialog()
                L.d(throwable)
            }
        )
    }

    fun relieveMemberbank(memberbankType: Int) {
        showDialog()
        launchOnUiTryCatch(
            {
                val data = hashMapOf<String, String>()
                // This type is the only thing that tells the server which binding to remove.
                data["memberbankType"] = "${memberbankType}"
                val result = ApiFactory.apiService.relieveMemberbank(data)
                if (result.status) {
                    // Posting the type back lets the fragment reset just that row before it
                    // refetches.
                    relieveLiveData.postValue(memberbankType)
                } else {
                    toast(result.message)
                }
                dismissDialog()
            },
            { throwable ->
                L.d(throwable)
                dismissDialog()
            }
        )
    }
}
