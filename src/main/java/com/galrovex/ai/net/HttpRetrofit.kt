/*
 * Builds an ApiService proxy once per instance, using an OkHttp client with 60-second connect,
 * write and read timeouts and two interceptors. A lenient Gson converter with MyTypeAdapterFactory
 * decodes the responses. The base URL comes from the system property galrovex.api.url, with a
 * fixed fallback.
 */
package com.galrovex.ai.net

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class HttpRetrofit {
    private val apiService: ApiService

    init {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        // Interceptors run in the order added, so RequestInterceptor handles each request before
        // ResponseInterceptor does.
        builder.addInterceptor(RequestInterceptor())
        builder.addInterceptor(ResponseInterceptor())
        val mGson = GsonBuilder().setLenient().registerTypeAdapterFactory(MyTypeAdapterFactory()).create()
        apiService = Retrofit.Builder().client(builder.build()).addConverterFactory(GsonConverterFactory.create(mGson)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(System.getProperty("galrovex.api.url", "https://api.backend.example/service/")).build().create(ApiService::class.java)
    }

    fun getApiService(): ApiService {
        return apiService
    }

    companion object {
        private const val DEFAULT_TIMEOUT: Long = 60
    }
}
