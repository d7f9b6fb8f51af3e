/*
 * Validates a new nickname and sends it to the member-update endpoint as a field/value pair while
 * a progress dialog shows, then signals success through a LiveData.
 */
package com.galrovex.ai.ui.mine.nick

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.net.ApiFactory

class UpdateNickNameViewModel : BaseViewModel() {

    val updateNickLiveData = MutableLiveData<Any>()

    fun updateNickName(value: String) {
        // Empty input stops here with a toast, before any dialog or request.
        if (TextUtils.isEmpty(value)) {
            toast("请输入昵称")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.updateMember(
                hashMapOf(
                    "field" to "nickname",
                    "value" to value
                )
            )
            if (result.status) {
                // The payload is an empty string; observers react only to the emission.
                updateNickLiveData.postValue("")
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
