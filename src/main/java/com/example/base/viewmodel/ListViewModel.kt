package com.example.base.viewmodel

import androidx.collection.ArrayMap

/**
 * View model of a paged list. Before each request "pageNo" (first page "1") and "pageSize" are put
 * into [params] as strings; [requestApi] must return a [ListResult].
 */
abstract class ListViewModel : BaseViewModel() {

    /**
     * Subclasses may add their own keys; pageNo and pageSize are overwritten on every load.
     */
    val params = ArrayMap<String, Any>()

    /** Each finished load: whether it was the first page, and its result. */
    internal val pageLiveEvent = SingleLiveEvent<Pair<Boolean, ListResult<*>>>()

    /**
     * Advanced only when a page succeeds, so a failed next page is asked for again.
     */
    private var pageNo = 1

    // Counts the loads, so the result of one that a newer load replaced is dropped.
    private var loadCount = 0

    abstract suspend fun requestApi(params: ArrayMap<String, Any>): Any

    /**
     * Loads the first page, or the page after the last one loaded. A failure is delivered as an
     * unsuccessful result without message, the exception itself going to exceptionLiveEvent.
     */
    internal fun load(first: Boolean) {
        // E.g. after pages 1 and 2 loaded, load(false) asks for 3, and load(true) restarts at 1.
        val page = if (first) 1 else pageNo + 1
        val count = ++loadCount
        params["pageNo"] = page.toString()
        params["pageSize"] = PAGE_SIZE.toString()
        launchOnUiTryCatch(
            block = {
                val result = requestApi(params) as ListResult<*>
                if (count != loadCount) return@launchOnUiTryCatch
                if (result.isSuccess) pageNo = page
                pageLiveEvent.value = first to result
            },
            error = {
                if (count == loadCount) {
                    exceptionLiveEvent.value = it
                    // An empty failed result still reaches the fragment so it can end the refresh
                    // or show the load-more failure.
                    pageLiveEvent.value = first to ListResult(false, null, emptyList<Any>())
                }
            }
        )
    }

    companion object {
        internal const val PAGE_SIZE = 10
    }
}
