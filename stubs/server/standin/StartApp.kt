// The start command (not named *Test, so the normal test run skips it):
//   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
// starts the stand-in, runs the launcher under Robolectric against it, agrees to the consent dialog
// as a person would, waits for the main screen and prints the texts of its visible views.
package standin

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrovex.ai.activity.LauncherActivity
import com.galrovex.ai.activity.PublicActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        StandIn.start()
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        run("the consent dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val agree = shown(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text.toString() == "同意并继续" }
        agree.performClick()
        var main: Activity? = null
        run("the main screen") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let {
                main = Robolectric.buildActivity(PublicActivity::class.java, it).setup().get()
            }
            main != null
        }
        val root = main!!.window.decorView
        run("the example cases") { (root.findViewById<RecyclerView>(com.galrovex.ai.R.id.mRecyclerView)?.childCount ?: 0) > 0 }
        shown(root).forEach { println(it.text) }
    }

    /** The shown text views under [v] that have text, in layout order. */
    private fun shown(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> if (v.text.isNotEmpty()) listOf(v) else emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main thread, letting the network answer, until [done] holds (at most 20 s). */
    private fun run(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        error("timed out waiting for $what")
    }
}
