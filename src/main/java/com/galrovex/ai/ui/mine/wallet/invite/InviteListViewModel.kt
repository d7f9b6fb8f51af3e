/*
 * Supplies paged fan records through the base list view model's requestApi hook, converting each
 * response with toListResult, and loads a separate fan count summary that observers receive
 * through countLiveData.
 */
package com.galrovex.ai.ui.mine.wallet.invite

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.galrovex.ai.entity.FansCountEntity
import com.galrovex.ai.net.ApiFactory
import com.galrovex.ai.net.model.toListResult

class InviteListViewModel : ListViewModel() {

    val countLiveData =  MutableLiveData<FansCountEntity>()

    /**
     * Only days may be absent, in which case it falls back to an empty string; every other key
     * must hold a String, or its cast throws.
     */
    override suspend fun requestApi(params: ArrayMap<String, Any>) =
        ApiFactory.apiService.fansList(
            params["days"] as String? ?: "",
            params["pageNo"] as String,
            params["pageSize"] as String,
            params["startTime"] as String,
            params["endTime"] as String,
            params["memberType"] as String, // 2 合作商   4 主播
            params["isBuy"] as String,
            ""
        ).toListResult()

    fun getFansCount(days: String, id: String, startTime: String, endTime: String){
        launchOnUiTryCatch(
            block = {
                val res = ApiFactory.apiService.getFansCount(
                    days, id, startTime, endTime)
                if (res.status) {
                    // Posted only when the response status is true; failed calls are logged, and
                    // the last posted count stays unchanged.
                    countLiveData.postValue(res.data)
                }
            },
            error = { L.d(it) }
        )
    }

}
