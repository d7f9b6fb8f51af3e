package com.example.base.utils

import android.content.res.Resources

/**
 * Screen size from the system display metrics, so no Context is needed.
 */
object ScreenUtils {

    /** Screen width in px. */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Property form of [getScreenWidth]. */
    val screenWidth: Int
        /**
         * Without this JvmName the getter would be getScreenWidth(), clashing with the function
         * above.
         */
        @JvmName("screenWidth") get() = getScreenWidth()
}
