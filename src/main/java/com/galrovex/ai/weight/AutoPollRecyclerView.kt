package com.galrovex.ai.weight

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls itself a few pixels every frame after start(), until stop() or until it leaves the
 * window.
 */
class AutoPollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var running = false

    private val pollTask = object : Runnable {
        override fun run() {
            if (!running) return
            // Only the layout manager's scroll direction moves, so this works for either
            // orientation.
            scrollBy(STEP, STEP)
            // 2 px every 16 ms is about 125 px per second, roughly one step per frame at 60 Hz.
            postDelayed(this, DELAY)
        }
    }

    fun start() {
        // Clears any queued task first, so calling start twice never doubles the speed.
        stop()
        running = true
        postDelayed(pollTask, DELAY)
    }

    fun stop() {
        running = false
        removeCallbacks(pollTask)
    }

    override fun onDetachedFromWindow() {
        // Stopped before super, so no queued task runs on a detached view.
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val STEP = 2
        private const val DELAY = 16L
    }
}
