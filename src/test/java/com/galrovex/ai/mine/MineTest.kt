/*
 * Tests the Mine tab's actions: sharing the app, saving the customer-service image to the gallery
 * behind a storage permission, copying the user id, and sending logged-out users to login. Each
 * test switches a new main screen to Mine and taps views by their visible text. Permission prompts
 * are answered through Robolectric's shadows, and saved images are read back from `Gallery`.
 * Sharing is observed through ShareAction's `lastShared` and `cancelNext` fields, which a test
 * sets before tapping.
 */
package com.galrovex.ai.mine

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.pm.PackageInfo
import android.view.View
import com.galrovex.ai.AppTest
import com.galrovex.ai.Gallery
import com.galrovex.ai.R
import com.galrovex.ai.activity.LoginActivity
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.ui.mine.customer.CustomerFragment
import com.umeng.socialize.ShareAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MineTest : AppTest() {

    /**
     * Opens a new main screen and switches it to the Mine tab before returning it.
     */
    private fun mine(): PublicActivity = openMain().also { click(it, "我的") }

    /** Answers the system permission request [screen] made last. */
    private fun answerPermission(screen: Activity, grant: Boolean) {
        // Only the latest request is answered, so call this right after the prompt that raised it.
        val request = shadowOf(screen).lastRequestedPermission
        val perms = request.requestedPermissions
        // The shadow's grant state changes along with the callback, so later permission checks by
        // the app agree with this answer.
        if (grant) shadowOf(app).grantPermissions(*perms) else shadowOf(app).denyPermissions(*perms)
        // 0 and -1 are PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED, one for each
        // requested permission. idle() then runs the work the callback posted.
        screen.onRequestPermissionsResult(request.requestCode, perms, IntArray(perms.size) { if (grant) 0 else -1 })
        idle()
    }

    private fun tapSave(screen: Activity) {
        click(screen, "保存图片")
        // A save can end in the explanation dialog or in a toast, so waiting for either one covers
        // both outcomes.
        waitUntil("the download") { latestDialog() != null || latestToast() != null }
    }

    @Test
    fun shareToWeChatWithoutLogin() {
        val main = mine()
        click(main, "分享好友")
        // Without WeChat installed, sharing fails at once with this toast.
        assertEquals("分享失败，请重试", latestToast())

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // Clears the last share and makes the next one report a cancel, so the first tap checks
        // the cancel path and leaves nothing shared.
        ShareAction.lastShared = null
        ShareAction.cancelNext = true
        click(main, "分享好友")
        assertEquals("取消分享", latestToast())
        assertNull(ShareAction.lastShared)
        click(main, "分享好友")
        val web = ShareAction.lastShared
        // The second tap shares a web page with this url, title and description.
        assertEquals(listOf("http://share.example", "示例应用", "一键创作原创短视频"), listOf(web.toUrl(), web.title, web.description))
    }

    @Test
    fun customerServiceImageIsSavedAfterOneExplanation() {
        val gallery = Gallery.install()
        click(mine(), "联系客服")
        val screen = next<PublicActivity>()
        waitUntil("the contact image") { hosted<CustomerFragment>(screen).imgUrl.endsWith("/media/contact.png") }

        // The first save shows the storage explanation. Cancelling it saves nothing, and the
        // second tap explains again.
        tapSave(screen)
        click(screen, "取消")
        tapSave(screen)
        assertTrue(findText(screen, "需要您授权存储权限，以便正常保存到本地相册") != null)
        click(screen, "允许")
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        answerPermission(screen, grant = true)
        assertEquals("保存成功", latestToast())
        val (values, file) = gallery.saved.single()
        assertEquals("image/png", values.getAsString("mime_type"))
        assertEquals(listOf<Byte>(-119, 80, 78, 71), file.readBytes().take(4))

        // Once the permission is granted, saving the same image again brings only a toast, and the
        // gallery still holds one file.
        tapSave(screen)
        waitForToast("作品已保存到相册")
        assertEquals(1, gallery.saved.size)
    }

    @Test
    fun refusedStoragePermissionIsExplained() {
        click(mine(), "联系客服")
        val screen = next<PublicActivity>()
        waitUntil("the contact image") { hosted<CustomerFragment>(screen).imgUrl.isNotEmpty() }
        tapSave(screen)
        click(screen, "允许")
        // Denying the permission ends in a toast that asks the user to check the storage
        // permission.
        answerPermission(screen, grant = false)
        assertEquals("请检查手机存储权限是否开启", latestToast())
    }

    @Test
    fun userIdIsCopied() {
        login()
        val main = mine()
        val id = standIn.account(PHONE)!!.id
        waitUntil("the user") { findText(main, "ID:$id") != null }
        click(main, "ID:$id")
        assertEquals("复制成功", latestToast())
        // Reads the system clipboard to confirm that the bare id, without the ID: prefix, was
        // copied.
        val clip = (app.getSystemService(ClipboardManager::class.java)).primaryClip!!
        assertEquals("$id", clip.getItemAt(0).text)
    }

    @Test
    fun loggedOutEntriesAskForLogin() {
        val main = mine()
        assertTrue(texts(main).containsAll(listOf("欢迎登录", "0")))
        // Two icons found by id plus five entries found by label; with no one logged in, each one
        // must start LoginActivity.
        val entries = listOf(R.id.iv_avatar, R.id.iv_setting).map { main.findViewById<View>(it) } +
            listOf("去开通会员", "兑换码", "积分明细", "提现账号", "我的钱包").map { findText(main, it)!! }
        for (entry in entries) {
            click(entry)
            assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        }
    }
}
