/*
 * Backs a phone binding and third-party login screen. Each request method checks its input, shows
 * a dialog, and sends a map of fields to the API inside launchOnUiTryCatch. On success it posts a
 * LiveData; otherwise it toasts the server message. The dialog is dismissed on both the normal and
 * the error path. bindSendCode also starts a countdown whose ticks reach countLiveEvent, and that
 * subscription is kept in disposable until it is replaced or the view model is cleared.
 */
package com.galrovex.ai.ui.login.bind

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.example.base.common.RxCountDown
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.utils.RegexUtils
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.entity.LoginBody
import com.galrovex.ai.entity.LoginEntity
import com.galrovex.ai.net.ApiFactory
import io.reactivex.rxjava3.disposables.Disposable

class BindPhoneViewModel : BaseViewModel() {
    val countLiveEvent = MutableLiveData<Long>()
    /**
     * Holds a plain Any when sendCode succeeds but the phone string when bindSendCode succeeds, so
     * observers cannot rely on the value's type.
     */
    val sendLiveData = MutableLiveData<Any>()
    val changePhoneLiveData = MutableLiveData<Any>()
    val loginLiveData = MutableLiveData<LoginEntity>()
    /**
     * The current countdown subscription, kept so a restart or onCleared can stop it.
     */
    private var disposable: Disposable? = null

    fun sendCode(phone: String, smsType: String) {
        // Only emptiness is checked here. The number format is not checked, and no countdown is
        // started on success.
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val hashMap = HashMap<String, String>()
            hashMap["smsType"] = smsType
            hashMap["account"] = phone
            hashMap["smsTypeUpdate"] = "1"

            val result = ApiFactory.apiService.sendCode(hashMap)
            if (result.status) {
                sendLiveData.postValue(Any())
            } else {
                toast(result.message)
            }
            // Dismissing here and again in the error handler closes the dialog whether the call
            // succeeds, returns a false status, or throws.
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    // 绑定或换绑获取验证码
    fun bindSendCode(phone: String, smsType: String) {
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            toast("手机号输入错误，请重新输入！")
            return
        }
        showDialog()

        launchOnUiTryCatch({
            val hashMap = HashMap<String, String>()
            hashMap["account"] = phone
            hashMap["smsType"] = smsType
            val result = ApiFactory.apiService.sendCode(hashMap)
            if (result.status) {
                sendLiveData.postValue(phone)
                // The countdown starts only after the server accepts the request, so a rejected
                // number does not lock the resend button.
                startTimer()
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    fun updateMobile(
        newCode: String,
        newMobile: String,
        oldCode: String
    ) {
        // oldCode is not checked and is sent even when empty.
        if (TextUtils.isEmpty(newMobile)) {
            toast("请输入手机号")
            return
        }
        if (newCode.isEmpty()) {
            toast("请输入验证码")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val hashMap = HashMap<String, String>()
            hashMap["newCode"] = newCode
            hashMap["newMobile"] = newMobile
            hashMap["oldCode"] = oldCode


            val result = ApiFactory.apiService.updateMobile(hashMap)
            if (result.status) {
                changePhoneLiveData.postValue(Any())
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    //开始计时观察者
    fun startTimer() {
        // Disposing the earlier subscription first keeps repeated sends from running two
        // countdowns that write to the same LiveData.
        disposable?.dispose()
        disposable = RxCountDown.countdown(60).subscribe { t -> countLiveEvent.value = t }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown with the view model so it no longer sets countLiveEvent.
        disposable?.dispose()
    }

    /**
     * 第三方登录
     */
    fun getThirdPartyLogin(
        phone: String,
        mobileCode: String,
        loginBody:LoginBody
    ) {
        // No input is checked here, so empty phone or code values go straight to the server.
        showDialog()
        launchOnUiTryCatch({
            val hashMap = HashMap<String, String>()
            // If a templated property is null, the string "null" is sent rather than an empty
            // value.
            hashMap["openId"] = "${loginBody.openid}"
            hashMap["tripartiteType"] = "${loginBody.tripartiteType}"
            hashMap["avatar"] = "${loginBody.avatar}"
            hashMap["nickname"] = "${loginBody.name}"
            hashMap["mobile"] = phone
            hashMap["mobileCode"] = mobileCode
            // A gender of "0" is sent as sex "1". Any other value, including null, is sent as "0".
            hashMap["sex"] = if (loginBody.gender.equals("0")) "1" else "0"
            hashMap["unionId"] = "${loginBody.unionid}"
            val result = ApiFactory.apiService.getThirdPartyLogin(hashMap)
            if (result.status) {
                loginLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }
}
