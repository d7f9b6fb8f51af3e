/*
 * Tests the points features reached from Mine: redeeming an exchange code, the points history with
 * its income, spend and month filters, and binding an inviter code in settings. Each test logs in
 * and seeds `standIn` with codes, points, log entries or an inviter account. It then opens the
 * screen through fromMine and waits for the data before asserting. Log entries come from log(), in
 * the field names the history screen reads and with timestamps in Unix seconds.
 */
package com.galrovex.ai.points

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.galrovex.ai.AppTest
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date

class PointsTest : AppTest() {

    /** Main screen, Mine tab once it shows [ready], then the tap on [entry]: the screen it opens. */
    private fun fromMine(ready: String = "用户0001", entry: (Activity) -> View): PublicActivity {
        val main = openMain()
        click(main, "我的")
        // Waiting for the user means Mine is filled with the account's data before the entry is
        // tapped.
        waitUntil("the user") { findText(main, ready) != null }
        click(entry(main))
        return next()
    }

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun log(name: String, type: Int, points: Int, secondsAgo: Long = 0) =
        mapOf("pointsItemName" to name, "createTime" to System.currentTimeMillis() / 1000 - secondsAgo, "type" to type, "points" to points)

    @Test
    fun `an exchange code is checked, refused when unknown, and credits its points`() {
        login()
        standIn.addExchangeCode("GIFT100", 100)
        val screen = fromMine { findText(it, "兑换码")!! }
        click(screen, "立即兑换")
        assertEquals("请输入兑换码", latestToast())
        type(screen, R.id.ed_key, "NOPE")
        click(screen, "立即兑换")
        waitForToast("兑换码不存在")
        // An unknown code brings only the error toast, with no success dialog.
        assertNull(latestDialog())

        type(screen, R.id.ed_key, "GIFT100")
        click(screen, "立即兑换")
        waitUntil("the success dialog") { findText(null, "成功兑换100积分") != null }
        assertEquals(100, standIn.account(PHONE)!!.points)
        click(screen, "确定")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `points history lists the log and narrows by income, spend and month`() {
        login()
        standIn.account(PHONE)!!.apply {
            points = 88
            // Type 0 entries show as spend with a minus sign, such as -10, and type 1 as income,
            // such as +100. The third entry is 40 days old.
            pointsLog += listOf(log("S2视频", 0, 10), log("兑换码兑换", 1, 100), log("AI润色", 0, 2, 40L * 86400))
        }
        // Waits for the seeded 88 points on Mine rather than the nickname.
        val screen = fromMine("88") { findText(it, "积分明细")!! }
        waitUntil("the log") { texts(screen).containsAll(listOf("88", "S2视频", "-10", "兑换码兑换", "+100")) }

        // 获得 keeps only the type 1 entry.
        click(screen, "获得")
        waitUntil("income only") { findText(screen, "S2视频") == null }
        assertTrue(texts(screen).containsAll(listOf("兑换码兑换", "+100")))
        // 消耗 keeps both type 0 entries, including the one from 40 days ago.
        click(screen, "消耗")
        waitUntil("spend only") { findText(screen, "兑换码兑换") == null && findText(screen, "S2视频") != null }
        assertTrue(texts(screen).containsAll(listOf("-10", "AI润色", "-2")))

        // Confirming the month picker without a change selects the current month, which drops the
        // 40-day-old entry.
        click(screen, "选择月份")
        click(screen, "确定")
        waitUntil("this month's spend") { findText(screen, "AI润色") == null }
        assertTrue(texts(screen).containsAll(listOf(SimpleDateFormat("yyyy年MM月").format(Date()), "S2视频", "-10")))
    }

    @Test
    fun `an inviter code is bound from settings and the inviter then shows`() {
        // Creates the inviter account whose code is bound below.
        standIn.login("13900000002")
        login()
        val settings = fromMine { it.findViewById(R.id.iv_setting) }
        click(settings, "推荐人")
        val screen = next<PublicActivity>()
        waitUntil("the form") { findText(screen, "添加邀请码") != null && findText(screen, "确认绑定") != null }
        click(screen, "确认绑定")
        assertEquals("请输入邀请码", latestToast())
        // A code that no account holds is refused.
        type(screen, R.id.et_invite, "Y99999")
        click(screen, "确认绑定")
        waitForToast("邀请码不存在")

        type(screen, R.id.et_invite, standIn.account("13900000002")!!.code)
        click(screen, "确认绑定")
        // After binding, the form gives way to the inviter's details, and the account's pid holds
        // the inviter's id.
        waitUntil("the inviter") { findText(screen, "手机号：13900000002") != null }
        assertTrue(texts(screen).containsAll(listOf("推荐人信息", "昵称：用户0002", "邀请码：Y10001")))
        assertNull(findText(screen, "确认绑定"))
        assertEquals(10001, standIn.account(PHONE)!!.pid)
    }
}
