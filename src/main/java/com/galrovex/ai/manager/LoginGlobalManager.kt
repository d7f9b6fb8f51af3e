/*
 * Keeps login state both in memory and in MMKV. The memory copy is a MutableLiveData for
 * observers, and MMKV holds the entity under the loginEntity key plus an isLogin flag. saveLogin
 * and logout update both stores, and the init block reloads the stored entity on first access when
 * the flag is set.
 */
package com.galrovex.ai.manager

import androidx.lifecycle.MutableLiveData

import com.example.base.common.RxBus
import com.example.base.utils.MMKVUtils
import com.galrovex.ai.entity.LoginEntity

/**
 * 登录状态管理
 */
object LoginGlobalManager {
    //LiveData，数据变化时通知观察者
    val loginLiveData = MutableLiveData<LoginEntity>()
    const val MMKV_LOGIN_ENTITY = "loginEntity"

    init {
        //如果已登录，就把mmkv中数据，加载到内存中
        if (isLogin()) {
            // postValue delivers later on the main thread, so readers right after init may still
            // see null.
            loginLiveData.postValue(
                MMKVUtils.mmkv?.decodeParcelable(
                    MMKV_LOGIN_ENTITY,
                    LoginEntity::class.java
                )
            )
        }
    }

    /**
     * 登录成功调用
     */
    fun saveLogin(loginEntity: LoginEntity) {
        // setValue is synchronous and requires the main thread, unlike the postValue calls
        // elsewhere.
        loginLiveData.value = loginEntity
        RxBus.defaultInstance.post(loginEntity)
        MMKVUtils.put(MMKV_LOGIN_ENTITY, loginEntity)
        MMKVUtils.put("isLogin", true)
    }

    /**
     * 是否已登录
     */
    fun isLogin(): Boolean {
        return MMKVUtils.getBoolean("isLogin")!!
    }

    /**
     * 退出登录时调用
     */
    fun logout() {
        loginLiveData.postValue(null)
        MMKVUtils.removeKey(MMKV_LOGIN_ENTITY)
        MMKVUtils.put("isLogin", false)
    }
}
