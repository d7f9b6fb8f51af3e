/*
 * Drives the image and polish flows of the create screens opened from Home. It checks the account,
 * works, uploaded objects and call log held by standIn, and the toasts and dialogs the screen
 * shows. Every test but the last logs in first. Where points matter, they are set on the account
 * directly; tests that leave the balance alone expect the poor-points dialog instead.
 */
package com.galrovex.ai.create

import android.widget.EditText
import android.widget.TextView
import com.galrovex.ai.AppTest
import com.galrovex.ai.R
import com.galrovex.ai.activity.LoginActivity
import com.galrovex.ai.activity.PublicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CreateImageTest : AppTest() {

    private fun prompt(screen: PublicActivity) = screen.findViewById<EditText>(R.id.ed_content)

    @Test
    fun imageWithOptionsAndPhotoIsCreated() {
        login()
        standIn.account(PHONE)!!.points = 20
        albumPhotos(2)
        val (main, screen) = fromHome(R.id.iv_ico2)
        assertTrue(texts(screen).contains("消耗5积分"))
        prompt(screen).setText("一只橘猫")
        click(screen, "2K")
        click(screen, "添加图片")
        click(screen, "立即生成")
        // The checks below rely on the work already being recorded on the account by the time this
        // dialog shows.
        waitUntil("the generating dialog") { findText(screen, "图片生成中...") != null }

        val me = standIn.account(PHONE)!!
        val work = me.works.single()
        assertEquals(listOf(1, "一只橘猫", "2K", "auto"), listOf(work.type, work.content, work.size, work.aspectRatio))
        // Both album photos are uploaded under image/ and the work keeps their full URLs on
        // standIn's host. Sorting makes the upload order irrelevant.
        assertEquals(listOf("/image/pick1.jpg", "/image/pick2.jpg").map { standIn.host() + it }, work.images.sorted())
        assertTrue(standIn.ossObject("image/pick2.jpg") != null)
        // Worked: 20 points were set and the screen showed a cost of 5, so 15 remain.
        assertEquals(15, me.points)

        click(screen, "查看作品")
        assertTrue(screen.isFinishing)
        waitUntil("the Works tab") { texts(main).contains("作品仅保存在云端，请及时保存到相册") }
    }

    @Test
    fun imageRefusesEmptyPromptAndPoorPoints() {
        login()
        val (_, screen) = fromHome(R.id.iv_ico2)
        click(screen, "立即生成")
        // An empty prompt is refused before any request, and the polish button gives the same
        // toast.
        assertEquals("请输入提示词", latestToast())
        click(screen, "AI润色(2积分)")
        assertEquals("请输入提示词", latestToast())
        prompt(screen).setText("星空")
        click(screen, "立即生成")
        waitUntil("the poor-points dialog") { findText(screen, "您的积分不足，是否前往获取更多积分") != null }
        assertTrue(standIn.account(PHONE)!!.works.isEmpty())
    }

    @Test
    fun polishReplacesThePrompt() {
        login()
        standIn.account(PHONE)!!.points = 10
        val (_, screen) = fromHome(R.id.iv_ico1)
        prompt(screen).setText("森林小屋")
        click(screen, "AI润色(2积分)")
        // The prompt changes only when the polish task finishes and its result replaces the typed
        // text.
        waitUntil("the polished prompt") { prompt(screen).text.toString() != "森林小屋" }
        // The polish dialog waited for the task, and closed when it was done.
        assertTrue(ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.tvMessage)?.text == "润色中\n请勿关闭页面" })
        assertEquals("森林小屋。画面细腻，光影柔和，镜头缓慢推进，氛围感十足。", prompt(screen).text.toString())
        assertEquals(null, latestDialog())
        // 10 points set, 2 spent on the polish, 8 left.
        assertEquals(8, standIn.account(PHONE)!!.points)
    }

    @Test
    fun polishStopsPollingWhenTheScreenRotates() {
        login()
        standIn.account(PHONE)!!.points = 10
        val (_, screen) = fromHome(R.id.iv_ico2)
        prompt(screen).setText("森林小屋")
        click(screen, "AI润色(2积分)")
        waitUntil("the polish dialog") { findText(screen, "润色中\n请勿关闭页面") != null }
        // Recreating the activity, as on rotation, must close the polish dialog and end the task
        // polling tied to the old screen.
        controller(screen).recreate()
        waitUntil("the polish to end") { ShadowDialog.getShownDialogs().none { it.isShowing } }
        val polls = { standIn.calls().count { it == "ai/v1/getTaskDetail" } }
        val seen = polls()
        // Fifteen rounds of 100 ms on the app clock plus 100 ms real time would let a live poll
        // loop call getTaskDetail again. An unchanged count shows it stopped.
        repeat(15) { pass(100); Thread.sleep(100) }
        assertEquals(seen, polls())
    }

    @Test
    fun polishGatesEmptyPromptAndPoorPoints() {
        val (_, screen) = fromHome(R.id.iv_ico3)
        // Opening this screen logged out fails its upload-token request, hence this toast before
        // any tap.
        waitForToast("请先登录") // the upload token is refused while logged out
        click(screen, "AI润色(2积分)")
        // The login intent is only inspected here, not launched, so the screen stays in front for
        // the next taps.
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        login()
        click(screen, "AI润色(2积分)")
        assertEquals("请输入提示词", latestToast())
        prompt(screen).setText("开业大吉")
        click(screen, "AI润色(2积分)")
        waitUntil("the poor-points dialog") { findText(screen, "您的积分不足，是否前往获取更多积分") != null }
    }
}
