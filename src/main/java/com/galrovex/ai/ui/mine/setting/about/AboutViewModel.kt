/*
 * Fetches the contact list from the API in a coroutine started by launchOnUi and publishes it
 * through contactLiveData for the fragment to observe. When the response status is false, its
 * message is shown as a toast.
 */
package com.galrovex.ai.ui.mine.setting.about

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.entity.ContactEntity
import com.galrovex.ai.net.ApiFactory
import com.galrovex.ai.net.model.HttpBaseResult

class AboutViewModel : BaseViewModel() {
    val contactLiveData: MutableLiveData<List<ContactEntity>> = MutableLiveData()

    fun contact() {
        launchOnUi {
            try {
                val result: HttpBaseResult<List<ContactEntity>> = ApiFactory.apiService.contact()
                if (result.status) {
                    contactLiveData.postValue(result.data)
                } else {
                    toast(result.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
