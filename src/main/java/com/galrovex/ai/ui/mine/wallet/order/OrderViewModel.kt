/*
 * Supplies paged order data and an order count summary for the order screen. The ListViewModel
 * base calls requestApi with the paging and filter map; it reads eight keys as strings and returns
 * the list result. getPresenterOrderInfoPageCount takes the same filters as direct arguments and
 * publishes its result through orderCountLiveData.
 */
package com.galrovex.ai.ui.mine.wallet.order

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.galrovex.ai.entity.OrderCountEntity
import com.galrovex.ai.net.ApiFactory
import com.galrovex.ai.net.model.toListResult

class OrderViewModel : ListViewModel() {
    override suspend fun requestApi(params: ArrayMap<String, Any>) = run {
        // Calling toString on a missing key yields the text "null", so every value here is a
        // string.
        val pageNo = params["pageNo"].toString()
        val pageSize = params["pageSize"].toString()
        val mobile = params["mobile"].toString()
        val parentMobile = params["parentMobile"].toString()
        val orderStatus=params["orderStatus"].toString()
        val startTime=params["startTime"].toString()
        val endTime=params["endTime"].toString()
        val vipMealId=params["vipMealId"].toString()
        ApiFactory.apiService.getPresenterOrderInfoPageList(pageNo, pageSize, mobile, parentMobile,orderStatus,startTime,endTime,vipMealId).toListResult()
    }

    var orderCountLiveData = MutableLiveData<OrderCountEntity>()

    fun getPresenterOrderInfoPageCount(
        phone: String,
        parentMobile: String,
        orderStatus: String,
        startTime: String,
        endTime: String,
        vipMealId: String
    ){
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getPresenterOrderInfoPageCount(phone,parentMobile,orderStatus,startTime,endTime,vipMealId)
            // On a false status the server message is toasted and the LiveData keeps its previous
            // value; exceptions go only to the log.
            if (result.status){
                orderCountLiveData.postValue(result.data)
            }else{
                toast(result.message)
            }

        },{ e ->
            L.d(e)
        })
    }
}
