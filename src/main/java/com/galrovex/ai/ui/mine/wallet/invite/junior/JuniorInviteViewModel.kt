/*
 * Loads a paged list of invited fans by passing the list parameters to the fansList call and
 * converting the response to a list result. A separate call loads the summary counts into
 * countLiveData.
 */
package com.galrovex.ai.ui.mine.wallet.invite.junior

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData

import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.galrovex.ai.entity.FansCountEntity
import com.galrovex.ai.net.ApiFactory
import com.galrovex.ai.net.model.toListResult

class JuniorInviteViewModel : ListViewModel(){
    /**
     * This only updates when a count response reports success, so a failure leaves the last value
     * showing.
     */
    val countLiveData = MutableLiveData<FansCountEntity>()

    /**
     * Every key except "days" is cast to a non-null String, so a missing key throws; a missing
     * "days" is sent as an empty string.
     */
    override suspend fun requestApi(params: ArrayMap<String, Any>) =
        ApiFactory.apiService.fansList(
            params["days"] as String? ?: "",
            params["pageNo"] as String,
            params["pageSize"] as String,
            params["startTime"] as String,
            params["endTime"] as String,
            params["memberType"] as String,
            params["isBuy"] as String,
            params["pid"] as String,
        ).toListResult()

    fun getFansCount(days : String,id:String,startTime:String,endTime:String){
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getFansCount(days,id,startTime,endTime)
            if (result.status){
                countLiveData.postValue(result.data)
            }
        },{
            // Errors are only logged, and nothing is posted to countLiveData.
            L.d(it)
        })
    }
}
