package com.example.base.viewmodel

/**
 * One page as ListViewModel reads it from requestApi: whether the request succeeded, the message
 * to show when it did not, and the rows.
 */
class ListResult<T>(val isSuccess: Boolean, val message: String?, val list: List<T>)
