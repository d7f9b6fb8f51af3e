package com.example.base.utils

import android.annotation.SuppressLint
import android.content.Context

object DensityUtils {

    /**
     * Height of the status bar in px, 0 when the system does not say.
     */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        // Looked up by name in the framework package since the dimen is not public; 0 means not
        // found.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
