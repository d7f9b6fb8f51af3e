/*
 * Fetches the contact image URL and posts it to customerLiveData, which the fragment observes to
 * load and remember the image. A false status shows the server message instead.
 */
package com.galrovex.ai.ui.mine.customer

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.net.ApiFactory

class CustomerViewModel : BaseViewModel() {

    val customerLiveData: MutableLiveData<String> = MutableLiveData()

    fun getContactUrl() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getContactUrl()
            if (result.status) {
                customerLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            // Dismissed in the error block too, so the loading dialog closes when the call throws.
            dismissDialog()
        })
    }

}
