package com.galrovex.ai.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.base.utils.L
import com.example.base.utils.MMKVUtils
import com.galrovex.ai.databinding.ActivityLauncherBinding
import com.galrovex.ai.net.ApiFactory
import com.galrovex.ai.ui.dialog.PrivacyPolicyDialog
import com.galrovex.ai.ui.dialog.PrivacyTipDialog
import com.galrovex.ai.ui.main.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Splash screen: asks for privacy consent on the first launch, loads the points prices and opens
 * the main screen.
 */
class LauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityLauncherBinding.inflate(layoutInflater).root)
        // The dialogs store "isAgree" = true on agreement, so they are skipped on later launches.
        if (MMKVUtils.getBoolean("isAgree") == true) {
            loadPrices()
        } else {
            // A missing key, a stored false or no MMKV instance all lead to the policy dialog.
            showPolicy()
        }
    }

    private fun showPolicy() {
        PrivacyPolicyDialog().apply {
            setOnSelectListener {
                // 1 is agree; any other choice moves on to the second prompt.
                if (it == 1) loadPrices() else showTip()
            }
        }.show(supportFragmentManager, null)
    }

    /**
     * Agree goes on, the highlighted text shows the policy again, and disagree leaves the app.
     */
    private fun showTip() {
        PrivacyTipDialog().apply {
            setOnSelectListener {
                when (it) {
                    1 -> loadPrices()
                    2 -> showPolicy()
                    else -> finish()
                }
            }
        }.show(supportFragmentManager, null)
    }

    /**
     * Stores each price under its item code ("polish", "s2Video", "s2ProVideo", ...), where the
     * create screens read it. The main screen opens whether or not the request succeeds.
     */
    private fun loadPrices() {
        // Runs on the main thread, and the job is not cancelled with this activity.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val result = ApiFactory.apiService.getPointsItemList()
                // A false status stores nothing, so prices stored on earlier launches stay as they
                // were.
                if (result.status) {
                    // Each put overwrites the price already stored under that code.
                    result.data.forEach { MMKVUtils.put(it.code, it.points) }
                }
            } catch (e: Exception) {
                L.d(e)
            }
            // Finishing removes the splash screen so it is not returned to.
            PublicActivity.start(this@LauncherActivity, MainFragment::class.java)
            finish()
        }
    }
}
