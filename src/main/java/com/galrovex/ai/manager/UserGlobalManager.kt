/*
 * Caches the current user in a private MutableLiveData and exposes it read-only, filled by a
 * background API call. The first access to the object runs init, which starts getUser. The user
 * property reads the latest delivered value, so it stays null until postValue lands.
 */
package com.galrovex.ai.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.base.utils.L
import com.galrovex.ai.entity.UserEntity
import com.galrovex.ai.net.ApiFactory

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object UserGlobalManager {
    private val _userLiveData = MutableLiveData<UserEntity>()
    val userLiveData: LiveData<UserEntity>
        get() = _userLiveData

    init {
        L.d("UserManager:init")
        getUser()
    }

    val user: UserEntity?
        get() = userLiveData.value

    /**
     * 获取基本信息
     */
    @JvmName("fetchUser")
    fun getUser() {
        GlobalScope.launch {
            try {
                L.d("UserManager:getUser()")
                val result = ApiFactory.apiService.getUser()
                // A false status or any thrown exception keeps the previous value, and failures
                // are swallowed silently.
                if (result.status) {
                    val data: UserEntity = result.data as UserEntity
                    _userLiveData.postValue(data)
                }
            } catch (e: Exception) {

            }
        }
    }
}
