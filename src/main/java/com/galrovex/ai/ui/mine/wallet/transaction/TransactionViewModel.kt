package com.galrovex.ai.ui.mine.wallet.transaction

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import com.galrovex.ai.net.ApiFactory
import com.galrovex.ai.net.model.toListResult

class TransactionViewModel : ListViewModel() {

    /**
     * pageNo and pageSize must be strings. Any other type, or a missing key, fails the cast.
     */
    override suspend fun requestApi(params: ArrayMap<String, Any>) =
            ApiFactory.apiService.getWithdrawLog(params["pageNo"] as String,params["pageSize"] as String).toListResult()
}
