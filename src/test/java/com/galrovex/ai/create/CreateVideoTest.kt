/*
 * Shared helpers open a create screen from Home and fill the device album. The tests then drive
 * the video, store and product screens the way a user would: options, prompt, count and photo.
 * Each test checks what the backend behind standIn recorded: the work's fields, the uploaded
 * objects and the points left. Input checks are exercised in the order each screen applies them,
 * one toast per tap. Logged-out and failed-credential cases end with no work stored. The last test
 * shows screens opened before login fetch upload credentials of their own afterwards.
 */
package com.galrovex.ai.create

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.galrovex.ai.AppTest
import com.galrovex.ai.Gallery
import com.galrovex.ai.R
import com.galrovex.ai.activity.LoginActivity
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.ui.create.product.ProductFragment
import com.galrovex.ai.ui.create.store.StoreFragment
import com.galrovex.ai.ui.mine.vip.VipFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.Backend
import java.io.File

/** Opens the main screen, taps Home's [icon] and returns the main screen and the create screen. */
internal fun AppTest.fromHome(icon: Int): Pair<PublicActivity, PublicActivity> {
    val main = openMain()
    // next() waits for the activity the tap starts and opens it, so the pair is the live main
    // screen and the new create screen.
    click(main.findViewById(icon))
    return main to next()
}

/** [count] photos in the device's album (MediaStore), readable with the media permissions. */
internal fun AppTest.albumPhotos(count: Int): List<File> {
    val files = (1..count).map { i ->
        File(app.cacheDir, "pick$i.jpg").apply {
            // Each file is a real 4x4 JPEG so the app can decode it. The names pick1.jpg,
            // pick2.jpg and so on become the pick keys seen in the upload checks.
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }
    Gallery.install(*files.toTypedArray())
    // Granted up front so the album opens without a permission request.
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    return files
}

class CreateVideoTest : AppTest() {

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /** Buys the smallest package (100 points) as a user would: an order for it, then paid. */
    private fun buyPoints() {
        standIn.account(PHONE)!!.pid = standIn.backend.accountOrCreate("13900000009").id
        // The order goes straight through backend.handle with this user's login token. markPaid
        // must report success, or the points never arrive.
        val order = standIn.backend.handle(Backend.Req("order/createPointsOrder", mapOf("vipMealId" to "7"), JsonObject(), standIn.login(PHONE)))
        assertTrue(standIn.markPaid((order["data"] as Map<*, *>)["paySn"] as String))
    }

    @Test
    fun videoWithPhotoIsCreatedAndListedInWorks() {
        login()
        buyPoints()
        val photo = albumPhotos(1).single()
        val (main, screen) = fromHome(R.id.iv_ico1)
        // Defaults: model S2, a polish button, and a cost label of 10 points.
        assertTrue(texts(screen).containsAll(listOf("S2", "AI润色(2积分)", "消耗10积分")))
        click(screen, "S2")
        // The model button opens a popup window, and its S2 Pro entry switches the model.
        click(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.tv_s2pro))
        for (option in listOf("16:9", "25秒", "高清")) click(screen, option)
        type(screen, R.id.ed_content, "海边日落")
        type(screen, R.id.ed_num, "1")
        // S2 Pro with 16:9, 25 seconds, high definition and count 1 shows a cost of 30.
        assertTrue(texts(screen).containsAll(listOf("S2 Pro", "消耗30积分")))
        click(screen, "添加图片")
        click(screen, "立即生成")
        waitUntil("the generating dialog") { findText(screen, "视频生成中...") != null }

        val me = standIn.account(PHONE)!!
        val work = me.works.single()
        // The option taps reach the request as aspect ratio 16:9, duration 25 and size 1080P.
        assertEquals(listOf("海边日落", "16:9", "25", "1080P"), listOf(work.content, work.aspectRatio, "${work.duration}", work.size))
        assertEquals(listOf(standIn.host() + "/video/pick1.jpg"), work.images)
        // A single photo is uploaded unchanged, byte for byte, under video/.
        assertArrayEquals(photo.readBytes(), standIn.ossObject("video/pick1.jpg"))
        // Worked: the 100 points bought less the 30 shown leaves 70.
        assertEquals(70, me.points)

        click(screen, "查看作品")
        assertTrue(screen.isFinishing)
        waitUntil("the work in the Works tab") { findText(main, "海边日落") != null }
        assertTrue(texts(main).contains("作品仅保存在云端，请及时保存到相册"))
    }

    @Test
    fun videoGatesChecksAndPoorPoints() {
        val (_, screen) = fromHome(R.id.iv_ico1)
        waitForToast("请先登录") // the upload token is refused while logged out
        click(screen, "立即生成")
        // Logged out, generating only asks for the login screen, which is inspected and not
        // opened.
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)

        login()
        click(screen, "立即生成")
        assertEquals("请输入提示词", latestToast())
        type(screen, R.id.ed_content, "雪山")
        type(screen, R.id.ed_num, "")
        click(screen, "立即生成")
        // An empty count field is refused after the prompt check passes.
        assertEquals("请输入生成数量", latestToast())

        type(screen, R.id.ed_num, "1")
        click(screen, "立即生成")
        waitUntil("the poor-points dialog") { findText(screen, "您的积分不足，是否前往获取更多积分") != null }
        click(screen, "获取积分")
        // The poor-points dialog's button opens PublicActivity hosting VipFragment.
        assertEquals(VipFragment::class.java, hosted<Fragment>(next()).javaClass)
        assertTrue(standIn.account(PHONE)!!.works.isEmpty())
    }

    @Test
    fun storeVideoChecksNameSloganCountThenCreates() {
        login()
        standIn.account(PHONE)!!.points = 100
        albumPhotos(2)
        val (_, screen) = fromHome(R.id.iv_ico3)
        click(screen, "立即生成")
        // The store screen checks the shop name first, then the slogan, then the count.
        assertEquals("请输入店铺名称", latestToast())
        type(screen, R.id.ed_product_name, "老街面馆")
        click(screen, "立即生成")
        assertEquals("请输入宣传语描述", latestToast())
        type(screen, R.id.ed_content, "三十年老汤")
        type(screen, R.id.ed_num, "")
        click(screen, "立即生成")
        assertEquals("请输入生成数量", latestToast())

        type(screen, R.id.ed_num, "2")
        click(screen, "添加图片")
        click(screen, "立即生成")
        waitUntil("the generating dialog") { findText(screen, "视频生成中...") != null }
        val me = standIn.account(PHONE)!!
        // A count of 2 makes two works, each costing 30: 100 - 60 = 40 left, as checked below.
        assertEquals(2, me.works.size)
        val work = me.works.first()
        // The shop name and slogan are joined with a newline into each work's content.
        assertEquals(listOf("老街面馆\n三十年老汤", "25", "1080P"), listOf(work.content, "${work.duration}", work.size))
        assertEquals(40, me.points)
        // The two photos went up merged into one picture.
        val key = work.images.single().removePrefix(standIn.host() + "/")
        // Two photos are merged into one picture before upload, so the work keeps a single merged_
        // key.
        assertTrue(key.startsWith("video/merged_") && standIn.ossObject(key) != null)
    }

    @Test
    fun productVideoChecksNameThenCreates() {
        login()
        standIn.account(PHONE)!!.points = 100
        val (_, screen) = fromHome(R.id.iv_ico4)
        type(screen, R.id.ed_content, "轻薄保温")
        click(screen, "立即生成")
        // The product screen refuses a missing product name even when the description is filled.
        assertEquals("请输入产品名称", latestToast())
        type(screen, R.id.ed_product_name, "保温杯")
        click(screen, "立即生成")
        waitUntil("the generating dialog") { findText(screen, "视频生成中...") != null }
        assertEquals("保温杯\n轻薄保温", standIn.account(PHONE)!!.works.single().content)
        // One product video costs 30 points, so 100 becomes 70.
        assertEquals(70, standIn.account(PHONE)!!.points)
    }

    @Test
    fun photoUploadWithoutCredentialsSaysSoOnEveryCreateScreen() {
        login()
        standIn.account(PHONE)!!.points = 100
        // Every request for upload credentials fails, so no screen can upload the photo.
        standIn.failing += "oss/file/getStsToken"
        albumPhotos(1)
        val main = openMain()
        for (icon in listOf(R.id.iv_ico1, R.id.iv_ico2, R.id.iv_ico3, R.id.iv_ico4)) {
            click(main.findViewById(icon))
            val screen = next<PublicActivity>()
            // Only the store and product screens have a name field, hence the nullable lookup.
            screen.findViewById<EditText?>(R.id.ed_product_name)?.setText("老街面馆")
            type(screen, R.id.ed_content, "三十年老汤")
            click(screen, "添加图片")
            click(screen, "立即生成")
            // Every screen reports the failed upload with this toast and opens no generating
            // dialog.
            assertEquals("图片上传失败，请稍候再试", latestToast())
            assertEquals(null, latestDialog())
        }
        assertTrue(standIn.account(PHONE)!!.works.isEmpty())
    }

    @Test
    fun storeAndProductOpenedLoggedOutCreateAfterLoggingInAtTheirGate() {
        albumPhotos(1)
        val (main, store) = fromHome(R.id.iv_ico3)
        click(main.findViewById(R.id.iv_ico4))
        val product = next<PublicActivity>()
        click(store, "立即生成")
        // The gate opens the real login screen, which is then driven as a user would: phone, the
        // SMS code read from standIn, the agreement box, then login.
        val login = next<LoginActivity>()
        type(login, R.id.edPhone, PHONE)
        click(login, "获取验证码")
        waitUntil("the code") { standIn.smsCode(PHONE) != null }
        type(login, R.id.edCode, standIn.smsCode(PHONE)!!)
        click(login, "我已阅读并同意")
        click(login, "登录")
        waitUntil("the login") { login.isFinishing }
        // The account exists only once the login above has gone through, so points can be set only
        // here.
        standIn.account(PHONE)!!.points = 100
        waitUntil("the upload credentials") {
            // Both screens were opened logged out. Each must fetch its own upload credentials
            // after the login before it can generate.
            hosted<StoreFragment>(store).mViewModel.oss != null && hosted<ProductFragment>(product).mViewModel.oss != null
        }
        for (screen in listOf(store, product)) {
            type(screen, R.id.ed_product_name, "老街面馆")
            type(screen, R.id.ed_content, "三十年老汤")
            click(screen, "添加图片")
            click(screen, "立即生成")
            waitUntil("the generating dialog") { findText(screen, "视频生成中...") != null }
        }
        // One work per screen, since each count was left at its default.
        assertEquals(2, standIn.account(PHONE)!!.works.size)
    }
}
