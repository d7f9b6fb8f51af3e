package com.galrovex.ai.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.example.base.ui.BaseActivity
import java.io.Serializable

/**
 * Hosts any single fragment: the fragment class travels in the intent and the other extras become
 * the fragment's arguments.
 */
class PublicActivity : BaseActivity() {

    // BaseActivity calls getFragment() twice, so one instance is made and kept.
    private val hosted: Fragment by lazy {
        // Throws if the extra is missing, if the named class has no public no-argument
        // constructor, or if it is not a Fragment.
        Class.forName(intent.getStringExtra(FRAGMENT_CLASS)!!).newInstance() as Fragment
    }

    override fun getFragment(): Fragment = hosted

    companion object {
        private const val FRAGMENT_CLASS = "publicFragmentClass"

        /**
         * Each value is put with its own type, because the fragments read it with typed getters;
         * null values are left out, so those getters return their defaults.
         */
        fun start(context: Context, clazz: Class<out Fragment>, vararg params: Pair<String, Any?>) {
            val intent = Intent(context, PublicActivity::class.java)
            intent.putExtra(FRAGMENT_CLASS, clazz.name)
            // Order matters: Int, Long and String are also Serializable, so checking Serializable
            // first would store them where the typed getters cannot read them. A value that is
            // both Parcelable and Serializable goes in as Parcelable. Values matching no branch
            // are dropped.
            params.forEach { (key, value) ->
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                }
            }
            // Starting an activity from a context that is not an Activity needs a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
