/*
 * Fetches wallet data from the API and publishes it through walletLiveData for the wallet screen.
 */
package com.galrovex.ai.ui.mine.wallet

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.entity.WalletEntity
import com.galrovex.ai.net.ApiFactory

class WalletViewModel: BaseViewModel() {
    val walletLiveData = MutableLiveData<WalletEntity>()

    fun wallet() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.wallet()
            // On a false status the message is toasted and nothing is posted, so observers keep
            // their previous values.
            if (result.status) {
                walletLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            // The loading dialog opened before the call is closed on both the success path and the
            // error path.
            dismissDialog()
            L.d(it)
        })
    }

}
