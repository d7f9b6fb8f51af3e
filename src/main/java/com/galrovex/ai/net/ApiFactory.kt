/*
 * Holds one shared ApiService, built on first access under a lock.
 */
package com.galrovex.ai.net

object ApiFactory {

    val apiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpRetrofit().getApiService()
    }
}
