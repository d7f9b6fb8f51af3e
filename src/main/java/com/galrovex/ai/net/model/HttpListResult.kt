package com.galrovex.ai.net.model

import com.example.base.viewmodel.ListResult

/**
 * One page of a paged list; total counts every row, not only this page.
 */
class HttpListResult<T>(
    val list: List<T>?,
    val total: Int
)

/**
 * The form ListViewModel reads. A missing page or list becomes an empty list.
 */
fun <T> HttpBaseResult<HttpListResult<T>>.toListResult(): ListResult<T> =
    ListResult(status, message, data?.list ?: emptyList())
