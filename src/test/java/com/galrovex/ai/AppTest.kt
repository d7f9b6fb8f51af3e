package com.galrovex.ai

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import java.lang.reflect.Proxy
import java.time.Duration
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.fragment.app.FragmentActivity
import com.example.base.utils.MMKVUtils
import com.galrovex.ai.activity.LauncherActivity
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.entity.LoginEntity
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.manager.UserGlobalManager
import com.galrovex.ai.net.ApiFactory
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandIn

/**
 * Base of the job tests: the app runs under Robolectric against the stand-in backend, which starts
 * once per JVM before anything reads the backend settings and is fresh for every test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val standIn: StandIn = StandIn.start()
        const val PHONE = "13800000001"
    }

    private val controllers = mutableListOf<ActivityController<*>>()
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshState() {
        // The backend is reset and storage cleared before the LiveData below are touched.
        standIn.reset()
        MMKV.defaultMMKV().clearAll()
        deliverPending(LoginGlobalManager.loginLiveData)
        deliverPending(UserGlobalManager.userLiveData)
        // Set only after pending posts are delivered, or a late post would overwrite this null.
        LoginGlobalManager.loginLiveData.value = null
    }

    /**
     * Robolectric drops the main looper's messages between tests. A postValue that a previous test
     * left undelivered would then stay pending in the app's long-lived LiveData and swallow every
     * later post, so it is delivered now.
     */
    private fun deliverPending(data: LiveData<*>) {
        fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
        idle()
        // Reads LiveData's private fields by name, so this depends on the androidx lifecycle
        // internals.
        if (field("mPendingData").get(data) !== field("NOT_SET").get(null)) {
            (field("mPostValueRunnable").get(data) as Runnable).run()
        }
    }

    /**
     * Waits until the app has had no request to the backend under way for 100 ms, so a request its
     * worker threads were about to make has started and one just answered has been handed on, then
     * runs what it posted.
     */
    fun settle() {
        // apiService is a Retrofit proxy; the Retrofit is found in its handler by field type, and
        // its client's dispatcher counts requests in flight.
        val handler = Proxy.getInvocationHandler(ApiFactory.apiService)
        val retrofit = handler.javaClass.declaredFields.first { it.type == Retrofit::class.java }
            .apply { isAccessible = true }.get(handler) as Retrofit
        val calls = (retrofit.callFactory() as OkHttpClient).dispatcher
        var quietSince = Long.MAX_VALUE
        waitUntil("the network") {
            val now = System.currentTimeMillis()
            // Any busy poll restarts the quiet time; e.g. quiet since t=0 and still quiet at t=120
            // ends the wait.
            quietSince = if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) minOf(quietSince, now) else Long.MAX_VALUE
            now - quietSince >= 100
        }
        // Then 100 ms of looper time runs what the answers posted.
        pass(100)
    }

    @After
    fun closeScreens() {
        // Newest screen first, as the back stack closes; runCatching keeps one failing screen from
        // blocking the rest.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Requests made while closing finish before the next test resets the backend.
        settle()
    }

    /** Logs [phone] in as the login screen would, and returns the saved login. */
    fun login(phone: String = PHONE): LoginEntity {
        val entity = LoginEntity(standIn.login(phone), 0)
        LoginGlobalManager.saveLogin(entity)
        return entity
    }

    fun <A : Activity> launch(cls: Class<A>): A = launch(Intent(app, cls))

    /** The controller of a screen opened here, to stop or recreate it as the system would. */
    fun controller(activity: Activity): ActivityController<*> = controllers.first { it.get() === activity }

    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> launch(intent: Intent): A {
        // Only explicit intents work here; one without a component throws.
        val cls = Class.forName(intent.component!!.className) as Class<A>
        val controller = Robolectric.buildActivity(cls, intent)
        controllers += controller
        // setup drives the activity through create, start and resume; idle then runs what those
        // posted.
        controller.setup()
        idle()
        return controller.get()
    }

    /** Opens the next activity the app asks for, waiting while its requests are answered. */
    fun <A : Activity> next(): A {
        var intent: Intent? = null
        waitUntil("an activity to start") { intent = nextStarted(); intent != null }
        return launch(intent!!)
    }

    /**
     * Each started intent is handed out once; the next call returns the following one.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Opens the main screen the way the launcher does once consent was given. */
    fun openMain(): PublicActivity {
        // Consent is stored before the launcher starts, so it goes straight on to the main screen.
        MMKVUtils.put("isAgree", true)
        launch(LauncherActivity::class.java)
        return next()
    }

    /** Opens [fragment] through PublicActivity, as the app's entries do. */
    fun open(fragment: Class<out Fragment>, vararg params: Pair<String, Any?>): PublicActivity {
        PublicActivity.start(app, fragment, *params)
        return next()
    }

    /** The fragment an activity of the base module hosts. */
    fun <F : Fragment> hosted(activity: Activity): F =
        @Suppress("UNCHECKED_CAST")
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(com.example.base.R.id.fcvContainer) as F)

    /** Runs what is due on the main thread. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [ms] of the app's clock pass, running what falls due. */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the main thread run, with the network and timers, until [done] holds. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        // The timeout is wall time, while each round advances the looper clock by 50 ms.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            pass(50)
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // Gives OkHttp's threads real time between rounds.
            Thread.sleep(20)
        }
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitForToast(text: String) = waitUntil("toast \"$text\"") { latestToast() == text }

    /**
     * A dismissed dialog counts as none.
     */
    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The texts of the visible text views under [root], in layout order. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // isShown is false when the view or any parent is hidden, so the whole hidden subtree
            // is skipped.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The shown view whose text is [text], in the latest dialog first, then in [activity]. */
    fun findText(activity: Activity?, text: String): View? {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // The dialog is searched first, so its view wins over one with the same text behind it.
        latestDialog()?.window?.decorView?.let { d -> find(d)?.let { return it } }
        return activity?.window?.decorView?.let { find(it) }
    }

    fun click(activity: Activity?, text: String) =
        click(findText(activity, text) ?: run { fail("no shown view says \"$text\""); error("") })

    /**
     * Taps [view] a moment after the last tap, as a person would (the app drops double taps); the
     * tap goes to the view or the nearest parent that handles taps (a check box or radio button
     * handles its own).
     */
    fun click(view: View) {
        var target = view
        // Stops at the root when nothing on the way handles taps.
        while (!target.hasOnClickListeners() && target !is CompoundButton && target.parent is View) {
            target = target.parent as View
        }
        // The pause runs on the looper clock, so it costs no real time.
        pass(1100)
        target.performClick()
        idle()
    }
}
