/*
 * Fetches the settlement rows for a time range and posts them to the LiveData that
 * OrderSettlementFragment observes.
 */
package com.galrovex.ai.ui.mine.wallet.settlement

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.entity.OrderSettlementEntity
import com.galrovex.ai.net.ApiFactory

class OrderSettlementViewModel : BaseViewModel() {

    val orderSettlementLiveData = MutableLiveData<List<OrderSettlementEntity>>()

    fun getPresenterOrderSettlement(startTime: String, endTime: String) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getPresenterOrderSettlement(startTime, endTime)
            // When status is false, the server message is shown as a toast and the LiveData keeps
            // its previous list.
            if (result.status) {
                // postValue also works when the call finishes off the main thread.
                orderSettlementLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
        }, {
            // Exceptions from the request are only logged.
            L.d(it)
        })
    }
}
