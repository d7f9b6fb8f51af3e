/*
 * Handles phone-and-code login and third-party login. Each action shows a dialog, calls the API
 * inside launchOnUiTryCatch, then either posts the response data to a LiveData the screen observes
 * or toasts the server message. The dialog is dismissed on both paths, and a thrown error is only
 * logged. A successful code request starts a countdown feeding countLiveEvent, and its single
 * subscription is disposed when replaced or when the ViewModel is cleared.
 */
package com.galrovex.ai.ui.login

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

class LoginViewModel :  BaseViewModel() {

    val wxLoginLiveData = MutableLiveData<LoginEntity?>()  //微信登录
    val countLiveEvent = MutableLiveData<Long>() //倒计时
    val sendCodeLiveData = MutableLiveData<String>()//发送验证码
    val loginLiveData = MutableLiveData<LoginEntity?>()// 手机登录



    /**
     * Checks run empty-then-format, so invalid input only toasts and never opens the dialog or
     * sends a request.
     */
    fun sendCode(phone: String) {
        if (phone.isEmpty()) {
            toast(this, "请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            toast(this, "手机号输入错误，请重新输入！")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["account"] = phone
            map["smsType"] = "2"
            val result = ApiFactory.apiService.sendCode(map)
            if (result.status) {
                sendCodeLiveData.postValue(phone)
                // Only a successful send starts the countdown, so a failed request leaves any
                // running timer untouched.
                startTimer()
            } else {
                toast(this, result.message)
            }
            dismissDialog()
        },{ cause ->
            dismissDialog()
            L.d(cause)
        })
    }



    fun getThirdPartyLogin(loginBody: LoginBody) {
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            // If a field is null, toString yields the text "null", which is sent as is.
            map["openId"] = loginBody.openid.toString()
            map["tripartiteType"] = loginBody.tripartiteType.toString()
            map["avatar"] = loginBody.avatar.toString()
            map["nickname"] = loginBody.name.toString()
            map["unionId"] = loginBody.unionid.toString()
            val result = ApiFactory.apiService.getThirdPartyLogin(map)

            if (result.status) {
                wxLoginLiveData.postValue(result.data)
            } else {
                toast(this, result.message)
            }
            dismissDialog()
        },{ cause ->
            dismissDialog()
            L.d(cause)
        })
    }


    fun login(phone: String, code: String) {
        if (TextUtils.isEmpty(phone)) {
            toast(this, "请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phone))  {
            toast(this, "手机号输入错误，请重新输入！")
            return
        }
        // The code is only checked for emptiness, not format.
        if (TextUtils.isEmpty(code)) {
            toast(this, "请输入验证码")
            return
        }


        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["username"] = phone
            map["verificationCode"] = code

            val result= ApiFactory.apiService.login(map)
            if (result.status) {
                loginLiveData.postValue(result.data)
            } else {
                toast(this, result.message)
            }
             dismissDialog()
        },{cause ->
            dismissDialog()
            L.d(cause)
        })


    }

    private var disposable: Disposable? = null

    fun startTimer() {
        // Disposing the previous subscription keeps one countdown alive, so a repeat send replaces
        // the timer instead of running two.
        disposable?.dispose()
        disposable = RxCountDown.countdown(60)
            .subscribe { x ->
                countLiveEvent.value  = x
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so it no longer writes to the LiveData after clearing.
        disposable?.dispose()
    }
}
