package com.example.base.extensions

import android.os.SystemClock
import android.text.InputFilter
import android.view.View
import android.widget.EditText

/**
 * Click listener that drops a click coming less than a second after the last one taken. Unlike
 * onClick, the first click always passes.
 */
fun View.click(action: (View) -> Unit) {
    // Each call keeps its own last time, so separate views throttle independently.
    var lastClickTime: Long? = null
    setOnClickListener {
        // elapsedRealtime is monotonic, so changing the wall clock does not affect throttling.
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last < 1000L) return@setOnClickListener
        lastClickTime = now
        action(it)
    }
}

/**
 * Accepts only input that leaves the text empty or a whole number from [min] to [max].
 */
fun EditText.setNumberRangeFilter(min: Int = 1, max: Int = 10) {
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val text = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        // E.g. with 1..10, typing 0 after 1 gives 10 and passes, another 1 gives 101 and is
        // rejected; "" rejects the edit, null keeps it.
        if (text.isEmpty() || text.toIntOrNull()?.let { it in min..max } == true) null else ""
    })
}
