/*
 * Supplies the image-work list pages and deletes works by task id. A delete shows a loading
 * dialog, and success is signalled through deleteLiveData.
 */
package com.galrovex.ai.ui.mine.work.image

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.galrovex.ai.net.ApiFactory
import com.galrovex.ai.net.model.toListResult

class WorkImageViewModel : ListViewModel(){
    val deleteLiveData = MutableLiveData<Any>()
    /**
     * A missing pageNo or pageSize entry is sent as the text "null", since toString is called on
     * the nullable value.
     */
    override suspend fun requestApi(params: ArrayMap<String, Any>) =
        ApiFactory.apiService.workList(params["pageNo"].toString() ,params["pageSize"].toString() ,"1").toListResult()


    fun deleteByTaskId(taskId: String)
    {
        showDialog()
        launchOnUiTryCatch({
            val hashMap = HashMap<String,String>()
            hashMap["taskId"] = taskId
            var data = ApiFactory.apiService.deleteByTaskId(hashMap)
            // Only a true status posts to deleteLiveData; otherwise the server message is toasted,
            // and both paths, as well as the exception handler, dismiss the dialog.
            if (data.status)
            {
                deleteLiveData.postValue(Any())
            }
            else
            {
                toast(data.message)
            }
            dismissDialog()
        } ,{
            L.d(it)
            dismissDialog()
        })

    }
}
