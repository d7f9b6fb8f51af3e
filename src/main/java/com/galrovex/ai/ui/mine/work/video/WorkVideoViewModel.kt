/*
 * Supplies the pages of the video works list and deletes works by task id. ListViewModel calls
 * requestApi with paging parameters, and deleteByTaskId signals success to the fragment through
 * deleteLiveData.
 */
package com.galrovex.ai.ui.mine.work.video

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.galrovex.ai.net.ApiFactory
import com.galrovex.ai.net.model.toListResult

class WorkVideoViewModel : ListViewModel() {

    /**
     * The posted value carries no data; only the fact that it was posted matters.
     */
    val deleteLiveData = MutableLiveData<Any>()

    /**
     * pageNo and pageSize are read from the paging map and sent as strings with a fixed third
     * argument of "0", and toListResult converts the response for the base list.
     */
    override suspend fun requestApi(params: ArrayMap<String, Any>): Any {
        return ApiFactory.apiService.workList(
            params["pageNo"].toString(),
            params["pageSize"].toString(),
            "0"
        ).toListResult()
    }

    fun deleteByTaskId(taskId: String) {
        showDialog()
        launchOnUiTryCatch(
            {
                val params = HashMap<String, String>()
                params["taskId"] = taskId
                val result = ApiFactory.apiService.deleteByTaskId(params)
                // status false shows the server's message and posts nothing, so the list is not
                // reloaded.
                if (result.status) {
                    deleteLiveData.postValue(Any())
                } else {
                    toast(result.message)
                }
                // dismissDialog is called on both result branches and in the error handler, so the
                // dialog opened by showDialog closes however the call ends.
                dismissDialog()
            },
            {
                L.d(it)
                dismissDialog()
            }
        )
    }
}
