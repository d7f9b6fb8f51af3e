package com.galrovex.ai.ui.mine.wallet.user

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.entity.UserEntity
import com.galrovex.ai.net.ApiFactory

/**
 * Loads users registered between two second-based timestamps and posts them to userListLiveData. A
 * loading dialog is shown before the request and is dismissed on success, on an error status and
 * on an exception.
 */
class UserListViewModel : BaseViewModel() {
    val userListLiveData =MutableLiveData<List<UserEntity>>()

    fun getListByRegisterDate(startTime:String,endTime:String){
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getListByRegisterDate(startTime,endTime)
            if (result.status) {
               userListLiveData.postValue(result.data)
            } else {
                // An error status shows the server's message, and the list keeps its current
                // value.
                toast(result.message)
            }
            dismissDialog()
        }, {
            // Exceptions are only logged, and the list is not updated.
            L.d(it)
            dismissDialog()
        })
    }
}
