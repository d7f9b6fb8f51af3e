/*
 * Runs the deletion flow's state: a countdown subscription feeds timerLiveEvent, and two signal
 * LiveData are posted when the code request or the deletion request succeeds. Both requests show a
 * loading dialog and run through launchOnUiTryCatch. They dismiss the dialog after success, after
 * a failed status (which toasts the server message) or after a thrown error (which is logged).
 * onCleared disposes the countdown.
 */
package com.galrovex.ai.ui.mine.setting.unsubscribe

import androidx.lifecycle.MutableLiveData
import com.example.base.common.RxCountDown
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.net.ApiFactory
import io.reactivex.rxjava3.disposables.Disposable

class UnsubscribeViewModel : BaseViewModel(){

    /**
     * Current countdown subscription. It is replaced on each startTimer call and disposed in
     * onCleared.
     */
    private var disposable: Disposable? = null

    /**
     * Receives each value emitted by RxCountDown; the fragment treats values above zero as time
     * remaining.
     */
    val timerLiveEvent = MutableLiveData<Long>()

    val unsubscribeLiveData = MutableLiveData<Any>()

    val sendLiveData = MutableLiveData<Any>()

    /**
     * 开始计时
     */
    fun startTimer() {
        // Disposing first stops repeated calls from running two countdowns that both write
        // timerLiveEvent.
        disposable?.dispose()
        disposable = RxCountDown.countdown(20).subscribe {
            timerLiveEvent.value = it
        }
    }

    /**
     * ViewModel销毁时关闭计时
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    /**
     * 获取验证码
     */
    fun sendCode(phone: String) {
        showDialog()
        launchOnUiTryCatch(
            {
                // The request body is a string map, and the two type fields are fixed values sent
                // with every code request.
                val map = HashMap<String, String>()
                map["smsType"] = "5"
                map["phone"] = phone
                map["smsTypeUpdate"] = "2"
                val result = ApiFactory.apiService.sendCode(map)
                if (result.status){
                    sendLiveData.postValue(Any())
                }else{
                    toast(result.message)
                }
                dismissDialog()
            },
            {
                dismissDialog()
                L.d(it)
            }
        )
    }

    /**
     * 注销账号
     */
    fun unsubscribe(mobileCode: String) {
        showDialog()
        launchOnUiTryCatch(
            {
                val map = HashMap<String, String>()
                map["mobileCode"] = mobileCode
                val result = ApiFactory.apiService.unsubscribe(map)
                if (result.status){
                    // posting null still notifies observers, so the fragment runs its logout path.
                    unsubscribeLiveData.postValue(null)
                }else{
                    toast(result.message)
                }
                dismissDialog()
            },
            {
                dismissDialog()
                L.d(it)
            }
        )
    }

}
