/*
 * Base activity that registers itself with ActivityManager, inflates a shared container layout and
 * hosts the fragment supplied by subclasses through getFragment. It applies ImmersionBar
 * system-bar styling and, by checking each touch before normal dispatch, hides the soft keyboard
 * when a touch-down lands outside the focused EditText.
 */
package com.example.base.ui

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.example.base.R
import com.example.base.common.ActivityManager
import com.gyf.immersionbar.ImmersionBar

/**
 * desc   :  MVVM架构基Activity
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.addActivity(this)
        setContentView(R.layout.mvvm_activity_base)
        // After recreation the fragment manager restores the previous fragment into fcvContainer,
        // so a fragment is added only when the container is empty; commitNow attaches it before
        // onCreate returns.
        if (supportFragmentManager.findFragmentById(R.id.fcvContainer) == null){
            getFragment().arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.fcvContainer, getFragment()).commitNow()
        }
        if(immersionBarEnabled()){
            initImmersionBar()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isShouldHideKeyboard(v, ev) && v != null) {
                hideKeyboard(v.windowToken)
            }
        }
        // Hiding the keyboard does not consume the event; the touch still reaches the view under
        // it.
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Strict comparisons treat the edges as outside: for an EditText at left 100 with
            // width 200, a touch at x 300 hides the keyboard.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // With no focus, or focus on a view that is not an EditText, the keyboard is left as it
        // is.
        return false
    }

    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarColor(android.R.color.transparent) //透明状态栏，不写默认透明色
            .navigationBarColor(android.R.color.black)
            .statusBarDarkFont(false) //状态栏字体是否深色，不写默认为亮色
            .navigationBarDarkIcon(false) //导航栏图标是否深色，不写默认为亮色
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    private fun immersionBarEnabled() = true

    abstract fun getFragment():Fragment
}
