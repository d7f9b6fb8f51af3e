/*
 * Tests the settings screens of a logged-in user: avatar upload, nickname, changing the bound
 * phone, feedback, the about and agreement pages, update checks and account deletion. Most tests
 * call login() and open SettingsFragment directly or through a Mine icon. They then drive the
 * screens by visible text and check the results in `standIn`'s account data and upload store.
 * Uploads need credentials fetched when the screen opens, so tests wait until the view model's
 * `oss` is set, or make that request fail to reach the error path. Timed steps, such as code
 * countdowns and the deletion wait, are passed over with pass().
 */
package com.galrovex.ai.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galrovex.ai.AppTest
import com.galrovex.ai.Gallery
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.ui.dialog.VerifyPhoneDialog
import com.galrovex.ai.ui.mine.setting.SettingsFragment
import com.galrovex.ai.ui.mine.setting.feedback.FeedbackFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {

    /** Settings of the logged-in user, once it shows the profile. */
    private fun settings(): PublicActivity = open(SettingsFragment::class.java).also { s ->
        waitUntil("the profile") { findText(s, PHONE) != null }
    }

    /** Settings as reached from Mine's [entry]. */
    private fun fromMine(entry: Int): PublicActivity {
        val main = openMain()
        click(main, "我的")
        click(main.findViewById(entry))
        // Returns the started screen without waiting for its data; callers wait for whatever they
        // tap next.
        return next()
    }

    /**
     * Takes a nullable text, so a code read from standIn can be typed even when none was issued;
     * null leaves the field empty.
     */
    private fun type(a: Activity, id: Int, text: String?) = a.findViewById<EditText>(id).setText(text)

    /**
     * Types into the newest dialog, which in the deletion flow is the phone code dialog.
     */
    private fun typeCode(code: String?) = latestDialog()!!.findViewById<EditText>(R.id.ed_code).setText(code)

    /** The code dialog over [settings] (its own loading dialog may be shown later). */
    private fun verifyDialog(settings: Activity) = hosted<SettingsFragment>(settings).childFragmentManager.fragments
        .filterIsInstance<VerifyPhoneDialog>().single()

    private fun waitForScreen(): PublicActivity {
        // Waits for an activity start before calling next(), because this screen only opens after
        // an asynchronous check.
        waitUntil("the next screen") { shadowOf(app).peekNextStartedActivity() != null }
        return next()
    }

    @Test
    fun avatarPickedFromTheAlbumIsUploaded() {
        login()
        val picture = Gallery.install().picture
        val settings = fromMine(R.id.iv_avatar)
        // The avatar tap can upload only once the credentials have arrived; without them it shows
        // the upload-failure toast tested below.
        waitUntil("the upload credentials") { hosted<SettingsFragment>(settings).mViewModel.oss != null }
        click(settings.findViewById(R.id.iv_avatar))
        waitUntil("the new avatar") { standIn.account(PHONE)!!.avatar.isNotEmpty() }
        // The picture is stored as member/me.png, and the account's avatar becomes that object's
        // url on standIn's host. The stored bytes match the gallery picture.
        assertEquals(standIn.host() + "/member/me.png", standIn.account(PHONE)!!.avatar)
        assertArrayEquals(picture.readBytes(), standIn.ossObject("member/me.png"))
    }

    @Test
    fun avatarAndFeedbackPhotoWithoutUploadCredentialsSaySo() {
        login()
        // Makes the credentials request fail, so both the avatar and the feedback photo take the
        // no-credentials path.
        standIn.failing += "oss/file/getStsToken"
        Gallery.install()
        val settings = settings()
        click(settings.findViewById(R.id.iv_avatar))
        assertEquals("图片上传失败，请稍候再试", latestToast())
        assertEquals(null, latestDialog())
        click(settings, "意见反馈")
        val screen = next<PublicActivity>()
        type(screen, R.id.ed_content, "无法保存视频")
        type(screen, R.id.ed_phone, PHONE)
        click(screen.findViewById(R.id.add_img_ico))
        // Clears the avatar's toast, so the check below sees only a toast raised by 提交.
        ShadowToast.reset()
        click(screen, "提交")
        assertEquals("图片上传失败，请稍候再试", latestToast())
        assertEquals(null, latestDialog())
        // The feedback text was not sent without its photo.
        assertTrue(standIn.account(PHONE)!!.feedback.isEmpty())
    }

    @Test
    fun nicknameIsSavedAndShownOnMine() {
        login()
        val settings = fromMine(R.id.iv_setting)
        // The nickname row can be tapped only once the profile has filled it.
        waitUntil("the profile") { findText(settings, "用户0001") != null }
        click(settings, "用户0001")
        val screen = next<PublicActivity>()
        assertEquals("用户0001", screen.findViewById<EditText>(R.id.et_nickname).text.toString())
        // An empty nickname is refused on the device, before anything is saved.
        type(screen, R.id.et_nickname, "")
        click(screen, "保存")
        assertEquals("请输入昵称", latestToast())
        type(screen, R.id.et_nickname, "小明")
        click(screen, "保存")
        waitUntil("the screen to close") { screen.isFinishing }
        assertEquals("小明", standIn.account(PHONE)!!.nickname)
        // A new main screen reads the saved nickname back from the account.
        val main = openMain().also { click(it, "我的") }
        waitUntil("Mine to show it") { findText(main, "小明") != null }
    }

    @Test
    fun boundMobileIsChangedAfterTheOldNumberIsVerified() {
        // The bound phone is changed to this number; afterwards PHONE must no longer resolve to an
        // account.
        val newPhone = "13800000002"
        login()
        val id = standIn.account(PHONE)!!.id
        val settings = settings()
        click(settings, PHONE)
        // Tapping the phone row first opens a dialog to verify the old number.
        waitUntil("the check of the old number") { findText(settings, "验证原手机") != null }
        val dialog = verifyDialog(settings)
        val verify = dialog.binding
        // Confirming with an empty code stops at a toast, before any request is made.
        click(verify.tvOk)
        assertEquals("请输入验证码", latestToast())
        verify.edCode.setText("000000")
        click(verify.tvOk)
        waitForToast("验证码错误")
        // A failed check closes its loading dialog; once the countdown ends, the code can be sent again.
        standIn.failing += "sms/checkPhoneCode"
        click(verify.tvOk)
        waitUntil("the loading dialog closed") { !dialog.loadingDialog!!.isShowing }
        standIn.failing.clear()
        // The first code was sent when the dialog opened, so its 60 s countdown must run out
        // before a resend is offered.
        pass(60_000)
        assertEquals("重新发送", verify.tvSendCode.text.toString())
        click(verify.tvSendCode)
        // Two getMobileCode calls: the one made when the dialog opened, and this resend.
        waitUntil("the code sent again") { standIn.calls().count { it == "sms/getMobileCode" } == 2 }
        waitUntil("the countdown") { !verify.tvSendCode.isEnabled }
        verify.edCode.setText(standIn.smsCode(PHONE))
        click(verify.tvOk)
        // A valid code opens the new-number screen asynchronously.
        val screen = waitForScreen()

        // The new-number screen repeats the empty-phone check.
        click(screen, "获取验证码")
        assertEquals("请输入手机号", latestToast())
        type(screen, R.id.edPhone, newPhone)
        click(screen, "获取验证码")
        waitUntil("the new code") { standIn.smsCode(newPhone) != null }
        type(screen, R.id.edCode, standIn.smsCode(newPhone))
        click(screen, "确定")
        waitForToast("修改成功")
        // The same account id now sits under the new number, and the old number resolves to
        // nothing. The app then logs out and closes both screens.
        assertEquals(id, standIn.account(newPhone)!!.id)
        assertEquals(null, standIn.account(PHONE))
        assertFalse(LoginGlobalManager.isLogin())
        assertTrue(screen.isFinishing && settings.isFinishing)
    }

    @Test
    fun feedbackWithTypesTextContactAndPhotoIsSent() {
        login()
        val picture = Gallery.install().picture
        val settings = settings()
        click(settings, "意见反馈")
        val screen = next<PublicActivity>()
        // Submitting checks the content first and then the contact, each with its own toast.
        click(screen, "提交")
        assertEquals("请输入反馈内容", latestToast())
        type(screen, R.id.ed_content, "无法保存视频")
        // The counter counts the six characters typed against 200.
        assertTrue(texts(screen).contains("6/200"))
        click(screen, "提交")
        assertEquals("请输入联系方式", latestToast())
        // 功能异常, 产品建议 (check boxes take the tap themselves)
        listOf(R.id.checkbox1, R.id.checkbox3).forEach { click(screen.findViewById<View>(it)) }
        click(screen.findViewById(R.id.add_img_ico))
        type(screen, R.id.ed_phone, PHONE)
        // The photo upload needs the credentials, so submitting waits for them.
        waitUntil("the upload credentials") { hosted<FeedbackFragment>(screen).mViewModel.oss != null }
        click(screen, "提交")
        waitForToast("反馈成功")
        assertTrue(screen.isFinishing)
        assertFalse(settings.isFinishing)
        val sent = standIn.account(PHONE)!!.feedback.single()
        // images holds the uploaded object's url, and fbTypeList holds the ticked boxes 1 and 3 as
        // JSON. Primitive values are compared as strings and the array by its JSON text.
        assertEquals(listOf("无法保存视频", PHONE, standIn.host() + "/member/me.png", "[1,3]"),
            listOf("fbContent", "mobile", "images", "fbTypeList").map { sent[it].let { v -> if (v.isJsonPrimitive) v.asString else "$v" } })
        assertArrayEquals(picture.readBytes(), standIn.ossObject("member/me.png"))
    }

    @Test
    fun aboutShowsContactsAndAgreementsOpenTheirPages() {
        login()
        val settings = settings()
        click(settings, "关于我们")
        val about = next<PublicActivity>()
        waitUntil("the contacts") { texts(about).containsAll(listOf("客服微信", "standin_service", "客服电话", "400-000-0000")) }
        click(settings, "相关协议")
        val related = next<PublicActivity>()
        // Each agreement row starts a page, and the url extras are collected in row order.
        val urls = listOf("用户协议", "隐私政策", "付费协议", "会员服务须知").map {
            click(related, it)
            nextStarted()!!.getStringExtra("url")
        }
        val site = "www.agreements.example/agreement/"
        // Three pages use https and the service page uses plain http.
        assertEquals(listOf("https://${site}user.html", "https://${site}privacy.html", "https://${site}renew.html",
            "http://${site}vipServer.html"), urls)
    }

    @Test
    fun manualUpdateCheck() {
        login()
        val settings = settings()
        click(settings, "检查更新")
        // With no newer version set, the check ends in a toast.
        waitForToast("已是最新版本")
        // standIn now reports version 1.1.0 with release notes, and the dialog title names that
        // version.
        standIn.setLatestVersion("1.1.0", "修复已知问题")
        click(settings, "检查更新")
        waitUntil("the update dialog") { findText(settings, "发现新版本 v1.1.0") != null }
        click(settings, "更新")
        val intent = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The update button starts an ACTION_VIEW intent for the apk on standIn's host.
        assertEquals(standIn.host() + "/media/app-1.1.0.apk", intent.dataString)
    }

    @Test
    fun accountIsDeletedAfterTheWaitAndTheCode() {
        login()
        val settings = settings()
        click(settings, "注销账号")
        val screen = next<PublicActivity>()
        val button = screen.findViewById<TextView>(R.id.unsubscribeBtn)
        // The button starts out disabled with a 20 s count in its label. After 20 000 ms it is
        // enabled and the label drops the count.
        assertEquals("申请注销（20s）" to false, button.text.toString() to button.isEnabled)
        pass(20_000)
        assertEquals("申请注销" to true, button.text.toString() to button.isEnabled)
        // Each attempt taps the button, confirms, then types a code into the phone dialog. code is
        // a lambda, so standIn's code is read only once the dialog has asked for it.
        fun confirm(code: () -> String?) {
            click(button)
            click(screen, "确认")
            waitUntil("the code dialog") { findText(screen, "验证手机号") != null }
            typeCode(code())
            click(screen, "确定")
        }
        confirm { "000000" }
        waitForToast("验证码错误")
        // A wrong code keeps both the login and the account.
        assertTrue(LoginGlobalManager.isLogin() && standIn.account(PHONE) != null)
        confirm { standIn.smsCode(PHONE) }
        waitUntil("the deletion") { screen.isFinishing }
        assertEquals(null, standIn.account(PHONE))
        assertFalse(LoginGlobalManager.isLogin())
        assertTrue(settings.isFinishing)
    }
}
