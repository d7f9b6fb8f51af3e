package com.example.base.common

import android.app.Activity
import android.app.Application

/**
 * Knows the running application from the activities as they start, for code that has no Context
 * of its own (toasts). No activity is kept, so none can leak.
 */
object ActivityManager {

    /** The application of the last activity added; null before any BaseActivity is created. */
    var application: Application? = null
        private set

    /**
     * Called for each activity as it starts; the latest call overwrites the stored application.
     */
    fun addActivity(activity: Activity) {
        application = activity.application
    }
}
