/*
 * Shows a dropdown under an anchor view with two options, which report 1 or 2 to an optional
 * callback and then close the popup. popupWindow holds the most recently created window so that
 * dismissPopupWindow can close it. Each showPopupWindow call inflates a fresh layout and replaces
 * that reference.
 */
package com.galrovex.ai.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.example.base.extensions.onClick
import com.galrovex.ai.R

class PopupWindowHelper(private val context: Context) {

    /**
     * Only the latest window is referenced, so a window from an earlier call can no longer be
     * closed through this helper.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * 显示弹窗
     *
     * @param anchorView 锚定视图，弹窗将显示在此视图下方
     * @param listener 可选的回调，点击弹窗后执行（可为 null）
     */
    fun showPopupWindow(
        anchorView: View,
        listener: ((Int) -> Unit)?
    ) {
        // 加载弹窗布局
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_window_layout, null)

        // 初始化 PopupWindow
        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 设置点击事件
        popupView.findViewById<View>(R.id.tv_s2).onClick(){
            // tv_s2 reports 1; with a null listener, a tap only closes the popup.
            listener?.invoke(1)
            dismissPopupWindow()
        }

        popupView.findViewById<View>(R.id.tv_s2pro).onClick(){
            listener?.invoke(2)
            dismissPopupWindow()
        }

        // 设置其他属性
        popupWindow?.apply {
            isFocusable = true  // 让PopupWindow获取焦点
            animationStyle = android.R.style.Animation_Dialog  // 设置动画样式
            // Offsets 0, 0 place the popup directly under the anchor's bottom-left corner.
            showAsDropDown(anchorView, 0, 0)  // 显示弹窗
        }
    }

    /**
     * 隐藏弹窗
     */
    fun dismissPopupWindow() {
        // Dismisses only when a window exists and is currently showing.
        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }
}
