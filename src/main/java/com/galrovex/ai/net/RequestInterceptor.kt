package com.galrovex.ai.net

import com.example.base.utils.MMKVUtils
import com.galrovex.ai.entity.LoginEntity
import com.galrovex.ai.manager.LoginGlobalManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the saved login's token as the "token" header. The login is read from MMKV on each call,
 * because LoginGlobalManager's LiveData is filled later than the first requests can start.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // A logged-out request, or one whose saved login fails to decode, goes out with no token
        // header.
        if (LoginGlobalManager.isLogin()) {
            MMKVUtils.mmkv?.decodeParcelable(LoginGlobalManager.MMKV_LOGIN_ENTITY, LoginEntity::class.java)?.let {
                // header replaces any token header already on the request instead of adding a
                // second one.
                builder.header("token", it.token)
            }
        }
        return chain.proceed(builder.build())
    }
}
