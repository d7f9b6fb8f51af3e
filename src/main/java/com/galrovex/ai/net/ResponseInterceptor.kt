package com.galrovex.ai.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes every response on unchanged; the callers read status and code from the envelope
 * themselves.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Error statuses pass through here too. Nothing is retried or turned into an exception.
        return chain.proceed(chain.request())
    }
}
