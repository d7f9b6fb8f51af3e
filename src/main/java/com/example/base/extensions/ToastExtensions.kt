package com.example.base.extensions

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.example.base.common.ActivityManager

/**
 * Short toast from anything: a Context or Fragment receiver gives the Context, any other receiver
 * (view model, coroutine scope, holder, object) uses the running application.
 */
fun Any.toast(msg: CharSequence?) = showToast(this, msg, Toast.LENGTH_SHORT)

/**
 * toast(this, msg) form of [toast].
 */
@JvmName("toastFor")
fun toast(any: Any?, msg: CharSequence?) = showToast(any, msg, Toast.LENGTH_SHORT)

/**
 * Long toast of this text.
 */
fun CharSequence.longToast() = showToast(null, this, Toast.LENGTH_LONG)

/**
 * dp to px with the display density, e.g. 5.dp2px() is 15 at density 3.
 */
fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * dp2px(5) form of [dp2px].
 */
@JvmName("dp2pxOf")
fun dp2px(dp: Int): Int = dp.dp2px()

/**
 * Safe from any thread; an empty message or a missing Context shows nothing.
 */
private fun showToast(owner: Any?, msg: CharSequence?, duration: Int) {
    // Null and empty messages are dropped before any Context is looked up.
    if (msg.isNullOrEmpty()) return
    // The application context is used so the toast holds no activity; a detached Fragment falls
    // back to the stored application.
    val context = when (owner) {
        is Context -> owner.applicationContext
        is Fragment -> owner.context?.applicationContext
        else -> null
    } ?: ActivityManager.application ?: return
    // A toast must be made on a Looper thread, so other threads post it to the main one.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(context, msg, duration).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, duration).show() }
    }
}
