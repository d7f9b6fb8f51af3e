/*
 * Requests one page of income detail. All four params must be present as Strings, otherwise the
 * non-null cast throws, which is why ProfitFragment seeds the time keys first.
 */
package com.galrovex.ai.ui.mine.wallet.profit

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import com.galrovex.ai.net.ApiFactory
import com.galrovex.ai.net.model.toListResult

class ProfitViewModel : ListViewModel() {
    override suspend fun requestApi(params: ArrayMap<String, Any>) = run {
        val pageNo = params["pageNo"]!! as String
        val pageSize = params["pageSize"]!! as String
        val startTime=params["startTime"]!! as String
        val endTime=params["endTime"]!! as String
        ApiFactory.apiService.getIncomeDetail(pageNo,pageSize,startTime,endTime).toListResult()
    }
}
