/*
 * Extension helpers for Android views: screen-space bounds and hit testing, a click listener that
 * drops repeated taps, keyboard dismissal, a fade animation, visibility toggles, bitmap capture
 * and tinting an ImageView from a color resource. Each function works on its receiver view alone,
 * and isInViewRect builds on calcViewScreenLocation, so both use absolute screen coordinates.
 */
package com.example.base.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.RectF
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.core.content.ContextCompat

/**
 * 屏幕显示坐标
 */
fun View.calcViewScreenLocation(): RectF {
    // getLocationOnScreen puts x in index 0 and y in index 1; a 200x50 view at (40,100) gives the
    // rect (40,100,240,150).
    val location = IntArray(2)
    getLocationOnScreen(location)
    return RectF(
        location[0].toFloat(),
        location[1].toFloat(),
        location[0] + width.toFloat(),
        location[1] + height.toFloat()
    )
}


/**
 * 带间隔的点击
 */
fun View.onClick(interval: Long = 1000L, action: (v: View) -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Held per listener, so each view wrapped by onClick throttles on its own clicks.
        var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val currentClickTime = SystemClock.elapsedRealtime()
            // With interval 1000, clicks at 5000 and 5600 ms fire once; the dropped 5600 click
            // does not move the timer, so a click at 6000 fires.
            if ((currentClickTime - lastClickTime) < interval) {
                return
            }
            lastClickTime = currentClickTime
            action.invoke(v)
        }
    })
}

/**
 * 点是否在view范围内
 */
fun View.isInViewRect(x: Float, y: Float) = calcViewScreenLocation().contains(x, y)

/**
 * 关闭键盘
 */
fun View.closeKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
}


/**
 * 初始化一个渐变显示和隐藏的动画
 * [isShow] 是否是显示动画
 * [duration] 动画时长
 */
fun View.animCrossFade(isShow: Boolean, duration: Long = 600) {
    this.apply {
        alpha = if (isShow) 0f else 1f
        visibility = View.VISIBLE
        animate().alpha(if (isShow) 1f else 0f).setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Only the hide animation ends with GONE, so the view stops taking layout
                    // space; a show leaves it VISIBLE.
                    if (!isShow) visibility = View.GONE
                }
            })
    }
}


/**
 * 设置View隐藏,且不占位置
 */
fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/**
 * 设置View不可见,仍占位置
 */
fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * 显示View
 */
fun View.visible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.visible(visible: Boolean){
    if (visible && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }else if (!visible && visibility == View.VISIBLE){
        visibility = View.INVISIBLE
    }
}

/**
 * View截屏
 */
fun View.screenshot() = runCatching {
    //根据视图大小生成Bitmap
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    //初始化画布
    val canvas = Canvas(bitmap)
    //修正由于列表滚动带来的偏移,非列表情景无效
    canvas.translate(-this.scrollX.toFloat(), -this.scrollY.toFloat())
    //调用View的draw方法
    this.draw(canvas)
    // createBitmap throws for a zero width or height, so a view not yet laid out yields null
    // instead of crashing.
    bitmap
}.getOrNull()

/**
 * 颜色
 */
fun ImageView.setColorFilterRes(color: Int){
    // color is a color resource id resolved to an int; SRC_IN replaces the image's colours while
    // keeping its alpha.
    this.setColorFilter(ContextCompat.getColor(this.context, color), PorterDuff.Mode.SRC_IN)
}
