/*
 * Drives the login flows through the real screens: phone number with SMS code, WeChat login for
 * new and returning users, and logging out from settings. Most tests reach the login screen from
 * the main screen's Mine tab, type into fields by id, tap views by their visible text and wait for
 * the asynchronous work before asserting. The `standIn` object is seeded with accounts, points and
 * WeChat ids, and is read back for SMS codes and for what the app stored.
 * `LoginGlobalManager.isLogin()` and the texts on Mine confirm the app's own login state. WeChat
 * tests must install its package first, because without it the app only shows a toast and starts
 * nothing.
 */
package com.galrovex.ai.login

import android.app.Activity
import android.content.pm.PackageInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.base.utils.MMKVUtils
import com.galrovex.ai.AppTest
import com.galrovex.ai.R
import com.galrovex.ai.activity.LoginActivity
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.entity.LoginBody
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.ui.login.bind.BindPhoneFragment
import com.galrovex.ai.ui.main.MainFragment
import com.galrovex.ai.ui.mine.MineFragment
import com.galrovex.ai.ui.mine.setting.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    /**
     * The prompt shown when login is tapped before the agreement box is ticked; tapping its 同意
     * button lets the login go on.
     */
    private val agreement = "请阅读并同意《用户协议》和《隐私政策》"

    /**
     * single() fails the test if MainFragment has not created the Mine fragment yet, so call this
     * only after the Mine tab has been selected.
     */
    private fun mine(main: Activity) =
        hosted<MainFragment>(main).childFragmentManager.fragments.filterIsInstance<MineFragment>().single()

    /** Main screen, Mine tab, avatar: the login screen. */
    private fun openLogin(): Pair<PublicActivity, LoginActivity> {
        val main = openMain()
        click(main, "我的")
        click(mine(main).binding.ivAvatar)
        // The main screen is returned as well, so a test can later check what Mine shows once the
        // login finishes.
        return main to next()
    }

    /**
     * setText goes through the EditText's text watchers, so the screen reacts as it does to
     * typing.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun label(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Registers a package named com.tencent.mm with Robolectric's package manager; without it the
     * WeChat button ends in the 未安装微信 toast.
     */
    private fun installWeChat() =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    @Test
    fun `phone login is kept across a restart and Mine shows the user`() {
        // The account is created before the screens open, so the points set on it come back
        // through the app's own user request.
        standIn.login(PHONE)
        standIn.account(PHONE)!!.points = 120
        val (main, login) = openLogin()
        type(login, R.id.edPhone, PHONE)
        click(login, "获取验证码")
        // Waits both for the code to reach standIn and for the countdown to show 60s, so the 1500
        // ms step below starts from a known second.
        waitUntil("the code") { standIn.smsCode(PHONE) != null && label(login, R.id.tvSendCode) == "60s" }
        // Only one whole second fits into 1.5 s, so the label moves from 60s to exactly 59s.
        pass(1500)
        assertEquals("59s", label(login, R.id.tvSendCode))
        type(login, R.id.edCode, standIn.smsCode(PHONE)!!)
        click(login, "登录")
        // The agreement was never ticked, so tapping login holds back and asks for consent.
        assertNotNull(findText(login, agreement))
        click(login, "同意")
        // The login activity finishes only when the login request succeeds, so this waits for the
        // round trip.
        waitUntil("the login") { login.isFinishing }
        assertTrue(LoginGlobalManager.isLogin())
        waitUntil("the user on Mine") { texts(main).containsAll(listOf("用户0001", "ID:10001", "120")) }

        // Only standIn's points change here. A new main screen showing 80 proves two things: the
        // login outlived the first activity, and Mine fetched the user again rather than reusing
        // 120.
        standIn.account(PHONE)!!.points = 80
        val again = openMain()
        click(again, "我的")
        waitUntil("the user after a restart") { texts(again).containsAll(listOf("用户0001", "80")) }
    }

    @Test
    fun `code and login checks, the countdown ends and a wrong code shows the stand-in's message`() {
        val (_, login) = openLogin()
        click(login, "获取验证码")
        assertEquals("请输入手机号", latestToast())
        // Ten digits, so the format check rejects the number with a toast before any code is sent.
        type(login, R.id.edPhone, "2380000000")
        click(login, "获取验证码")
        assertEquals("手机号输入错误，请重新输入！", latestToast())
        // With the agreement ticked, the login tap gets past the consent prompt and on to the
        // phone check, which is why no dialog is expected.
        click(login, "我已阅读并同意")
        click(login, "登录")
        assertNull(latestDialog())
        assertEquals("手机号输入错误，请重新输入！", latestToast())
        // A valid phone with an empty code stops at the code check.
        type(login, R.id.edPhone, PHONE)
        click(login, "登录")
        assertEquals("请输入验证码", latestToast())

        click(login, "获取验证码")
        waitUntil("the countdown") { label(login, R.id.tvSendCode) == "60s" }
        assertFalse(login.findViewById<TextView>(R.id.tvSendCode).isEnabled)
        // 62 s covers the whole 60 s countdown with a margin. The label then offers a resend and
        // the view can be tapped again.
        pass(62_000)
        assertEquals("重新发送", label(login, R.id.tvSendCode))
        assertTrue(login.findViewById<TextView>(R.id.tvSendCode).isEnabled)
        val code = standIn.smsCode(PHONE)!!
        // Picks whichever of the two fixed codes differs from the issued one, so the login surely
        // uses a wrong code.
        type(login, R.id.edCode, if (code == "111111") "222222" else "111111")
        click(login, "登录")
        // The toast shows the message returned for the rejected code, not the result of a check
        // made on the device.
        waitForToast("验证码错误")
        assertFalse(login.isFinishing || LoginGlobalManager.isLogin())
    }

    @Test
    fun `a new WeChat user binds a phone and is logged in`() {
        // Installed before the screen opens, so the WeChat button takes the WeChat path rather
        // than the not-installed toast.
        installWeChat()
        val (main, login) = openLogin()
        click(login.findViewById(R.id.wxLoginBtn))
        // The WeChat button also asks for consent, because nothing ticked the agreement box.
        click(login, "同意")
        val bind = next<PublicActivity>()
        assertTrue(hosted<Fragment>(bind) is BindPhoneFragment)
        // The bind screen must receive smsType 2, the same extra the bind-phone test passes when
        // it opens this fragment directly.
        assertEquals(2, bind.intent.getIntExtra("smsType", 0))
        // The LoginBody carries the WeChat identity; its openid and name are checked after
        // binding.
        val body = bind.intent.getParcelableExtra("loginBody", LoginBody::class.java)!!
        type(bind, R.id.edPhone, PHONE)
        click(bind, "获取验证码")
        waitUntil("the countdown") { label(bind, R.id.tvSendCode) == "60s" }
        type(bind, R.id.edCode, standIn.smsCode(PHONE)!!)
        click(bind, "确定")
        // Binding must close both the bind screen and the login screen beneath it.
        waitUntil("the login") { bind.isFinishing && login.isFinishing }
        assertTrue(LoginGlobalManager.isLogin())
        // The account behind the bound phone now holds the WeChat openid from the LoginBody.
        assertEquals(body.openid, standIn.account(PHONE)!!.openId)
        waitUntil("the user on Mine") { texts(main).contains(body.name) }
    }

    @Test
    fun `bind-phone checks the phone before sending, and a wrong code keeps the screen open`() {
        // A hand-built WeChat identity lets the bind screen open without going through WeChat at
        // all.
        val body = LoginBody("0", "oxyz", null, null, "", "微信用户", null, "uxyz", 3)
        val bind = open(BindPhoneFragment::class.java, "smsType" to 2, "loginBody" to body)
        click(bind, "获取验证码")
        assertEquals("请输入手机号", latestToast())
        type(bind, R.id.edPhone, "1380000000")
        click(bind, "获取验证码")
        assertEquals("手机号输入错误，请重新输入！", latestToast())
        // The rejected number never reaches standIn, so the format check runs on the device before
        // sending.
        assertNull(standIn.smsCode("1380000000"))
        type(bind, R.id.edPhone, PHONE)
        click(bind, "获取验证码")
        waitUntil("the code") { standIn.smsCode(PHONE) != null }
        // Uses the same pick of a surely wrong code as the login test.
        type(bind, R.id.edCode, if (standIn.smsCode(PHONE) == "111111") "222222" else "111111")
        click(bind, "确定")
        waitForToast("验证码错误")
        assertFalse(bind.isFinishing || LoginGlobalManager.isLogin())
        assertNull(standIn.account(PHONE))
    }

    @Test
    fun `WeChat needs the app, and a returning user is logged in straight away`() {
        val (main, login) = openLogin()
        click(login.findViewById(R.id.wxLoginBtn))
        click(login, "同意")
        // Without the package, the consent step leads only to this toast and no activity is
        // started.
        assertEquals("未安装微信", latestToast())
        assertNull(nextStarted())

        installWeChat()
        // Seeds the umeng_stand_in preferences with id abc123, and the account below with openId
        // oabc123. With both in place, the WeChat tap logs in without a bind screen.
        app.getSharedPreferences("umeng_stand_in", 0).edit().putString("id", "abc123").commit()
        standIn.login(PHONE)
        standIn.account(PHONE)!!.apply { openId = "oabc123"; points = 30 }
        // No consent tap follows this time, because consent was already given earlier in this
        // test.
        click(login.findViewById(R.id.wxLoginBtn))
        waitUntil("the login") { login.isFinishing }
        // A returning WeChat user never sees BindPhoneFragment.
        assertNull(nextStarted())
        assertTrue(LoginGlobalManager.isLogin())
        waitUntil("the user on Mine") { texts(main).containsAll(listOf("用户0001", "30")) }
    }

    @Test
    fun `logging out from settings clears the login and gates Mine and Works again`() {
        // Logs PHONE in before the main screen opens, so Mine starts out logged in.
        login()
        standIn.account(PHONE)!!.points = 70
        val main = openMain()
        click(main, "我的")
        waitUntil("the user on Mine") { texts(main).contains("70") }
        click(mine(main).binding.ivSetting)
        val settings = next<PublicActivity>()
        assertTrue(hosted<Fragment>(settings) is SettingsFragment)
        settle() // the user Settings fetches on opening has arrived
        click(settings, "退出登录")
        assertTrue(settings.isFinishing)
        assertFalse(LoginGlobalManager.isLogin())
        // The saved login entity is removed from MMKV as well as the in-memory flag.
        assertNull(MMKVUtils.getString(LoginGlobalManager.MMKV_LOGIN_ENTITY))
        // Mine falls back to its logged-out look: the welcome text, zero points and a hidden user
        // id.
        val mine = mine(main).binding
        assertEquals("欢迎登录", mine.tvNickName.text.toString())
        assertEquals("0", mine.tvPoints.text.toString())
        assertFalse(mine.tvUserId.isShown)
        click(mine.ivAvatar)
        // The avatar leads to LoginActivity again.
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)

        click(main, "作品")
        // The Works tab shows exactly two 去登录 prompts again once the user is logged out.
        assertEquals(2, texts(main).count { it == "去登录" })
    }
}
