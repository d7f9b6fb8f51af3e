package com.galrovex.ai.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.example.base.ui.BaseActivity
import com.galrovex.ai.ui.login.LoginFragment

/**
 * Hosts the login screen, which finishes this activity itself once the user is logged in.
 */
class LoginActivity : BaseActivity() {

    /**
     * Lazy, so every call to getFragment returns this same fragment instance.
     */
    private val hosted by lazy { LoginFragment() }

    override fun getFragment(): Fragment = hosted

    companion object {
        /**
         * No task flag is added here, so the caller must be an Activity.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }
}
