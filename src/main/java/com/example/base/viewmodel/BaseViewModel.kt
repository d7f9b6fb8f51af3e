package com.example.base.viewmodel

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loading dialog request: shown with [msg] when [isShow], dismissed otherwise.
 */
class DialogEvent(val isShow: Boolean, val msg: String)

/**
 * desc   :  MVVM架构基ViewModel
 */
open class BaseViewModel : ViewModel() {

    /** Failures for the fragment to show; each is delivered once. */
    val exceptionLiveEvent = SingleLiveEvent<Throwable>()

    /**
     * Written only through setDialog, so both show and dismiss reach the main thread in call
     * order.
     */
    val showDialogLiveEvent = SingleLiveEvent<DialogEvent>()

    /** The fragment finishes its activity when this carries its own view model. */
    val finishActivityLiveEvent = MutableLiveData<BaseViewModel>()

    /**
     * Runs [block] on the main thread in viewModelScope. A failure is not caught.
     */
    fun launchOnUi(block: suspend CoroutineScope.() -> Unit) {
        // viewModelScope runs on the main dispatcher and is cancelled when the view model is
        // cleared, which also stops block.
        viewModelScope.launch { block() }
    }

    /**
     * Like [launchOnUi], but any failure goes to [error] only, and nothing else reports it.
     */
    fun launchOnUiTryCatch(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit
    ) {
        launchOnUi {
            try {
                block()
            } catch (e: Throwable) {
                // Cancellation is a Throwable too, so a cancelled block also reaches error.
                error(e)
            }
        }
    }

    fun showDialog() {
        setDialog(DialogEvent(true, "请稍后..."))
    }

    fun dismissDialog() {
        setDialog(DialogEvent(false, ""))
    }

    /**
     * Safe from any thread: off the main thread the event is posted to it, keeping the order of
     * the calls.
     */
    private fun setDialog(event: DialogEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showDialogLiveEvent.value = event
        } else {
            // Each post queues behind earlier ones on the main looper, which keeps show and
            // dismiss in order.
            Handler(Looper.getMainLooper()).post { showDialogLiveEvent.value = event }
        }
    }
}
