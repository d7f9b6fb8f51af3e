package com.galrovex.ai.start

import android.widget.EditText
import android.widget.TextView
import com.example.base.dialog.LoadingDialog
import com.galrovex.ai.AppTest
import com.galrovex.ai.R
import com.galrovex.ai.activity.LoginActivity
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.entity.LoginEntity
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.ui.mine.points.PointsFragment
import com.galrovex.ai.ui.mine.setting.SettingsFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class BaseRulesTest : AppTest() {

    @Test
    fun sendCodeShowsLoadingThenCountsDown() {
        val main = openMain()
        click(main, "我的")
        click(main, "兑换码")
        val login = next<LoginActivity>()
        login.findViewById<EditText>(R.id.edPhone).setText(PHONE)
        click(login, "获取验证码")
        waitUntil("the countdown") { findText(login, "60s") != null }
        val loading = ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().single()
        assertEquals("请稍后...", loading.findViewById<TextView>(com.example.base.R.id.tvMessage).text.toString())
        assertFalse(loading.isShowing)
        assertTrue(standIn.smsCode(PHONE) != null)

        pass(1000)
        val send = findText(login, "59s")!!
        assertFalse(send.isEnabled)
        // Each tick's redraw moves Robolectric's clock on a little (15 ms), so the last tick comes after 60.9 s.
        pass(61_000)
        assertEquals("重新发送", (send as TextView).text.toString())
        assertTrue(send.isEnabled)
    }

    @Test
    fun failedLoadStopsThePullToRefresh() {
        LoginGlobalManager.saveLogin(LoginEntity("expired", 0))
        val points = open(PointsFragment::class.java, "points" to 0)
        waitForToast("请先登录")
        ShadowToast.reset()
        val refresh = points.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        refresh.autoRefresh()
        waitForToast("请先登录")
        pass(2000)
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun finishEventClosesOnlyItsOwnScreen() {
        login()
        val settings = open(SettingsFragment::class.java)
        click(settings, "意见反馈")
        val feedback = next<PublicActivity>()
        feedback.findViewById<EditText>(R.id.ed_content).setText("很好用")
        feedback.findViewById<EditText>(R.id.ed_phone).setText(PHONE)
        click(feedback, "提交")
        waitForToast("反馈成功")
        assertTrue(feedback.isFinishing)
        assertFalse(settings.isFinishing)
        assertEquals("很好用", standIn.account(PHONE)!!.feedback.single()["fbContent"].asString)
    }
}
