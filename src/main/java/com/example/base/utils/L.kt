package com.example.base.utils

import android.util.Log

/**
 * Log helper with one tag.
 */
object L {
    private const val TAG = "L"

    /** Logs [msg] as text; a Throwable with its stack trace. */
    fun d(msg: Any?) {
        // toString() on null gives "null", so a null message still logs a line.
        if (msg is Throwable) Log.d(TAG, msg.toString(), msg) else Log.d(TAG, msg.toString())
    }

    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
