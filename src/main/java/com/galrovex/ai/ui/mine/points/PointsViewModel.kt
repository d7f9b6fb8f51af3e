/*
 * Fetches one page of the points log, passing the paging and filter entries of the params map as
 * strings.
 */
package com.galrovex.ai.ui.mine.points

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import com.galrovex.ai.net.ApiFactory
import com.galrovex.ai.net.model.toListResult

class PointsViewModel : ListViewModel() {
    /**
     * toString turns an absent key into "null", so callers must set every key first.
     */
    override suspend fun requestApi(params: ArrayMap<String, Any>) =
        ApiFactory.apiService.pointsLogList(
            params["pageNo"].toString(),
            params["pageSize"].toString(),
            params["startTime"].toString(),
            params["endTime"].toString(),
            params["type"].toString()
        ).toListResult()
}
