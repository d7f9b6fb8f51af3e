/*
 * Fetches pages for the home grid from the video example list endpoint. It passes pageNo and
 * pageSize from the params map as strings.
 */
package com.galrovex.ai.ui.home

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import com.galrovex.ai.net.ApiFactory
import com.galrovex.ai.net.model.toListResult

class HomeViewModel() : ListViewModel() {

    override suspend fun requestApi(params: ArrayMap<String, Any>) =
        ApiFactory.apiService.getVideoExamplePageList(
            params["pageNo"].toString(), params["pageSize"].toString()
        ).toListResult()

}
