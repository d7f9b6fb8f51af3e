package com.galrovex.ai.net.model

/**
 * The envelope every endpoint answers with. Gson fills it without calling the constructor, so data
 * is null when the server sends none, although its type says otherwise.
 */
class HttpBaseResult<T>(
    val status: Boolean,
    val code: Int,
    val message: String,
    val data: T
)
