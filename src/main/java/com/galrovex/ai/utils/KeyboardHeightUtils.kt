/*
 * Reports an estimated soft-keyboard height to a callback on every layout pass of the activity's
 * content view; the estimate is the gap between the full root height and the bottom of the visible
 * window frame.
 */
package com.galrovex.ai.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import com.example.base.extensions.dp2px

object KeyboardHeightUtils {

    fun registerKeyboardHeightListener(
        activity: Activity,
        listener: (height: Int) -> Unit
    ) {
        val rootView = activity.findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.rootView.height
            // For example, a 2400px root with the visible frame ending at 1500 and 60dp equal to
            // 180px gives 720; with no keyboard shown, the result can be small or negative.
            val keypadHeight = screenHeight - rect.bottom - 60.dp2px()
            listener(keypadHeight) // 通知外部键盘高度变化
        }
    }
}
