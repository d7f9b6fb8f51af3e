package com.galrovex.ai.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object ThreadUtils {
    /**
     * Threads are made on demand and idle ones reused; the pool has no upper bound.
     */
    private val executor = Executors.newCachedThreadPool()

    fun runOnSubThread(task: () -> Unit) {
        executor.execute(task)
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    fun runOnUiThread(task: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task()
        } else {
            // Posted tasks run later, in the order they were posted.
            Handler(Looper.getMainLooper()).post(task)
        }
    }
}
