/*
 * Drives the start-up flow end to end: the consent dialog on first launch, refusing it twice, the
 * update prompt on the main screen, and paging, refreshing and playing cases on the home tab. Each
 * test launches activities through the AppTest helpers and polls with waitUntil until the answers
 * that standIn serves have reached the screen. Tests that need a newer app version set it on
 * standIn before the main screen is opened, so that screen's check sees it.
 */
package com.galrovex.ai.start

import android.content.Intent
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.galrovex.ai.AppTest
import com.galrovex.ai.activity.LauncherActivity
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.entity.CaseEntity
import com.galrovex.ai.ui.home.CaseAdapter
import com.galrovex.ai.ui.home.HomeFragment
import com.galrovex.ai.ui.home.play.PlayVideoFragment
import com.galrovex.ai.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    /**
     * Returns the main screen's tab fragments in the order the child manager holds them. Only
     * BaseFragment instances are kept, so index 0 is the first tab, which the tests expect to be
     * home.
     */
    private fun tabs(main: PublicActivity): List<Fragment> = 
        hosted<MainFragment>(main).childFragmentManager.fragments.filterIsInstance<BaseFragment<*, *>>()

    @Test
    fun firstLaunchAsksConsentOnceAndOpensHome() {
        val launcher = launch(LauncherActivity::class.java)
        assertTrue("用户协议与隐私政策" in texts(latestDialog()!!.window!!.decorView))
        click(launcher, "同意并继续")
        var intent: Intent? = null
        // The launcher starts the main screen after a delay, so the test polls for the started
        // intent instead of reading it right after the click.
        waitUntil("the main screen") { intent = nextStarted(); intent != null }
        assertTrue(launcher.isFinishing)
        // Accepting consent also stores these three MMKV values, which must read "2", "10" and
        // "30".
        assertEquals(listOf("2", "10", "30"), listOf("polish", "s2Video", "s2ProVideo").map { MMKVUtils.getString(it) })
        val main = launch<PublicActivity>(intent!!)
        assertTrue(texts(main).containsAll(listOf("首页", "作品", "我的", "AI创作")))
        assertTrue(tabs(main)[0] is HomeFragment)
        (tabs(main)[0] as HomeFragment).binding.run { assertEquals(listOf(null, null), listOf(mTitleBar, mTitleBar2).map { it.navigationIcon }) }
        // Only the first tab is visible; the other two are added but hidden.
        assertEquals(listOf(false, true, true), tabs(main).map { it.isHidden })

        // Once consent is given, a second launch shows no dialog and goes straight on to the main
        // screen.
        launch(LauncherActivity::class.java)
        assertNull(latestDialog())
        waitUntil("the main screen again") { nextStarted() != null }
    }

    @Test
    fun refusingConsentTwiceClosesTheLauncher() {
        val launcher = launch(LauncherActivity::class.java)
        click(launcher, "不同意")
        assertTrue("温馨提示" in texts(latestDialog()!!.window!!.decorView))
        click(launcher, "退出应用")
        assertTrue(launcher.isFinishing)
        // Exiting after the second refusal leaves isAgree false.
        assertEquals(false, MMKVUtils.getBoolean("isAgree"))
        pass(1000)
        // Even after a second of waiting, nothing has been started, so exiting does not fall
        // through to the main screen.
        assertNull(nextStarted())
    }

    @Test
    fun mainScreenOffersAnUpdateOnlyWhenANewerVersionExists() {
        openMain()
        // With the default version, no update dialog appears once pending work has settled.
        settle()
        assertNull(latestDialog())

        // The newer version is set before a fresh main screen is opened, so that screen's version
        // check finds it.
        standIn.setLatestVersion("2.0.0", "修复问题")
        val main = openMain()
        waitUntil("the update dialog") { latestDialog() != null }
        val dialog = texts(latestDialog()!!.window!!.decorView)
        assertEquals(listOf("发现新版本 v2.0.0", "修复问题\n安装包大小：20.5M", "取消", "更新"), dialog)
        click(main, "更新")
        val view = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The update is handed off as an ACTION_VIEW intent on the APK path under standIn's host,
        // built from the version number.
        assertEquals(standIn.host() + "/media/app-2.0.0.apk", view.dataString)
    }

    @Test
    fun forcedUpdateCannotBeCancelled() {
        standIn.setLatestVersion("2.0.0", force = true)
        val main = openMain()
        waitUntil("the update dialog") { latestDialog() != null }
        // A forced update shows only the update button, with no cancel.
        assertNull(findText(main, "取消"))
        assertTrue(findText(main, "更新") != null)
    }

    @Test
    fun homePagesTheCasesAndPlaysOne() {
        val main = openMain()
        val home = tabs(main)[0] as HomeFragment
        val list = home.binding.mRecyclerView
        val adapter = list.adapter as CaseAdapter
        // The first page holds ten cases, with ids "1" to "10".
        waitUntil("the first page") { adapter.data.size == 10 }
        settle()
        assertEquals((1..10).map { "$it" }, adapter.data.map { it.id })
        assertTrue("15s" in texts(list))

        // Scrolling to the last row loads more; the second page brings only two cases, so the
        // load-more module reports End.
        list.scrollToPosition(adapter.itemCount - 1)
        waitUntil("the next page") { adapter.data.size == 12 }
        assertEquals(listOf("11", "12"), adapter.data.drop(10).map { it.id })
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)

        list.scrollToPosition(0)
        pass(100)
        // A refresh replaces the twelve rows with the first ten and moves load-more from End back
        // to Complete.
        home.binding.mRefreshLayout.autoRefresh()
        waitUntil("the first page again") { adapter.data.size == 10 }
        settle()
        assertEquals(10, adapter.data.size)
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)

        // Tapping the first row opens a player for case "1", whose video URL is built from
        // standIn's host.
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val play = next<PublicActivity>()
        assertEquals("1", (play.intent.getSerializableExtra("item") as CaseEntity).id)
        assertEquals(standIn.host() + "/media/case1.mp4", hosted<PlayVideoFragment>(play).binding.videoPlayer.playUrl)
        assertFalse(play.isFinishing)
    }
}
