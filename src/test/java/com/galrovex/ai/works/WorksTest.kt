/*
 * Tests the Works tab, whose video and image list pages sit inside a WorkFragment on the main
 * screen. Each test seeds works of PHONE straight into standIn's backend with work(), opens the
 * main screen, and finds a list page with page() or listed(). It then inspects the laid-out rows
 * through rows(), row() and state(). The tests cover gating on login, the shown state of each row,
 * paging, playing and browsing, saving to the gallery, missing or failing downloads, and deletion
 * with its confirmation.
 */
package com.galrovex.ai.works

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrovex.ai.AppTest
import com.galrovex.ai.Gallery
import com.galrovex.ai.R
import com.galrovex.ai.activity.LoginActivity
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.entity.WorkEntity
import com.galrovex.ai.entity.event.WorkEvent
import com.example.base.common.RxBus
import com.galrovex.ai.ui.mine.work.WorkFragment
import com.galrovex.ai.ui.mine.work.image.WorkImageFragment
import com.galrovex.ai.ui.mine.work.image.browser.ImageBrowserFragment
import com.galrovex.ai.ui.mine.work.play.PlayVideoFragment
import com.galrovex.ai.ui.mine.work.video.WorkVideoAdapter
import com.galrovex.ai.ui.mine.work.video.WorkVideoFragment
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.Backend

/** The Works tab (J11-J13); the screen is tall enough to lay out every row of a list. */
@Config(qualifiers = "h2000dp")
class WorksTest : AppTest() {

    @Test
    fun loggedOutTabsPromptLoginThenListAfterLoginAndHideAfterLogout() {
        // Works seeded before login belong to PHONE, and neither list loads them while logged out.
        work(0, 1, "vid-done")
        work(1, 1, "img-done")
        val main = openMain()
        click(main, "作品")
        assertLoggedOut(main)
        assertEquals(listOf("登录后查看我的作品", "去登录"), texts(main.page<WorkVideoFragment>().requireView()))
        // The lists load beside the home list; by the time it arrived, none was asked for.
        waitUntil("the home list") { "index/getVideoExamplePageList" in standIn.calls() }
        assertFalse("ai/getPageList" in standIn.calls())

        click(main, "去登录")
        val login = next<LoginActivity>()
        // Logs in through the real login screen, reading the code back from standIn once the send
        // request reaches it.
        login.findViewById<EditText>(R.id.edPhone).setText(PHONE)
        click(login.findViewById<View>(R.id.tvSendCode))
        waitUntil("the code") { standIn.smsCode(PHONE) != null }
        login.findViewById<EditText>(R.id.edCode).setText(standIn.smsCode(PHONE))
        click(login.findViewById<View>(R.id.iv_agree))
        click(login.findViewById<View>(R.id.nextBtn))
        // Logging in fills both lists without the tab being reopened.
        listed<WorkVideoFragment>(main, "vid-done")
        click(main, "图片")
        listed<WorkImageFragment>(main, "img-done")

        // Logging out from the settings screen returns both pages to the login prompt.
        click(main, "我的")
        click(main.findViewById<View>(R.id.iv_setting))
        click(next<PublicActivity>(), "退出登录")
        click(main, "作品")
        assertLoggedOut(main)
    }

    @Test
    fun listsShowEachStateAndReloadOnNewWork() {
        login()
        work(0, 0, "vid-running")
        work(0, 1, "vid-done")
        work(0, 2, "vid-failed")
        work(0, 3, "vid-queued")
        work(1, 0, "img-running")
        work(1, 1, "img-done")
        work(1, 2, "img-failed")
        val main = openMain()
        click(main, "作品")
        val videos = listed<WorkVideoFragment>(main, "vid-running")
        // Rows are newest first: work() inserts at index 0, so the last work seeded is at the top.
        assertEquals(listOf("vid-queued", "vid-failed", "vid-done", "vid-running"), rows(videos).map { texts(it)[0] })
        assertEquals(listOf("视频生成中...", "删除"), state(videos, "vid-running"))
        assertEquals(listOf("保存", "删除"), state(videos, "vid-done"))
        assertEquals(listOf("生成失败", "删除"), state(videos, "vid-failed"))
        // The queued work shows only its running text, with no delete action.
        assertEquals(listOf("视频生成中..."), state(videos, "vid-queued"))

        click(main, "图片")
        val images = listed<WorkImageFragment>(main, "img-running")
        assertEquals(listOf("图片生成中...", "删除"), state(images, "img-running"))
        assertEquals(listOf("保存", "删除"), state(images, "img-done"))
        assertEquals(listOf("生成失败", "删除"), state(images, "img-failed"))

        // A new work: "我的作品" on the Mine tab brings the Works tab back, reloaded.
        work(1, 1, "img-new")
        click(main, "我的")
        click(main, "我的作品")
        listed<WorkImageFragment>(main, "img-new")
        // The three images seeded earlier plus the new one make four rows.
        assertEquals(4, rows(images).size)
    }

    @Test
    fun listPagesByTen() {
        login()
        (1..12).forEach { work(0, 1, "vid-$it") }
        val main = openMain()
        click(main, "作品")
        // Twelve done videos are seeded, and the first page shows ten of them.
        val videos = listed<WorkVideoFragment>(main, "vid-12")
        val list = videos.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        val works = { (list.adapter as WorkVideoAdapter).data.map { it.content } }
        // Scrolling to row 10 loads a second page of two, and the list stays newest first, from
        // vid-12 down to vid-1.
        list.scrollToPosition(10)
        waitUntil("the second page") { works().size == 12 }
        assertEquals((12 downTo 1).map { "vid-$it" }, works())
    }

    @Test
    fun playVideoWorkAndBrowseImageWork() {
        login()
        val video = work(0, 1, "vid-done")
        val image = work(1, 1, "img-done")
        val main = openMain()
        click(main, "作品")
        click(row(listed<WorkVideoFragment>(main, "vid-done"), "vid-done", R.id.iv_default_img))
        val player = next<PublicActivity>()
        // The player receives the work as its "item" argument and plays the work's result URL as
        // it is.
        val item = hosted<PlayVideoFragment>(player).requireArguments().getSerializable("item") as WorkEntity
        assertEquals(video.taskId, item.taskId)
        assertEquals(video.result, player.findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).playUrl)

        click(main, "图片")
        click(row(listed<WorkImageFragment>(main, "img-done"), "img-done", R.id.iv_image))
        val browser = next<PublicActivity>()
        assertTrue(hosted<Fragment>(browser) is ImageBrowserFragment)
        // The browser gets the image URL unwrapped from the JSON array held in result.
        assertEquals(url(image), hosted<Fragment>(browser).requireArguments().getString("url"))
    }

    @Test
    fun saveVideoAndImageToGallery() {
        // Gallery.install records each saved file with its content values, which later give the
        // mime type and bytes.
        val gallery = Gallery.install()
        login()
        val video = work(0, 1, "vid-done")
        val image = work(1, 1, "img-done")
        val main = openMain()
        click(main, "作品")
        // Home is pressed while each dialog says it is done: the work is still saved.
        fun downloadedInTheBackground() {
            waitUntil("the download") { latestDialog()?.let { "下载完成" in texts(it.window!!.decorView) } == true }
            // Pausing and stopping the activity leaves the screen; the toast is checked after a
            // second and the screen is then brought back.
            controller(main).pause().stop()
            pass(1000)
            assertEquals("已保存到相册", latestToast())
            controller(main).restart().resume()
        }
        click(row(listed<WorkVideoFragment>(main, "vid-done"), "vid-done", R.id.tv_save))
        downloadedInTheBackground()
        // The saved video's bytes match what the work's URL serves.
        assertArrayEquals(URL(video.result).readBytes(), gallery.saved[0].second.readBytes())

        click(main, "图片")
        val images = listed<WorkImageFragment>(main, "img-done")
        // Clearing the toasts makes latestToast report this save, not the video's.
        ShadowToast.reset()
        click(row(images, "img-done", R.id.tv_save))
        downloadedInTheBackground()
        // Again from the image browser, which reuses the downloaded file.
        ShadowToast.reset()
        click(row(images, "img-done", R.id.iv_image))
        click(next<PublicActivity>(), "保存到相册")
        waitForToast("已保存到相册")
        // There are three saves in order: the video, the image from its row, and the image again
        // from the browser.
        assertEquals(listOf("video/mp4", "image/png", "image/png"), gallery.saved.map { it.first.getAsString("mime_type") })
        gallery.saved.drop(1).forEach { assertArrayEquals(URL(url(image)).readBytes(), it.second.readBytes()) }
    }

    @Test
    fun saveRefusesMissingSourceAndReportsFailedDownload() {
        login()
        // An empty src gives a done work with no media; the gone URL gives one whose download
        // fails.
        work(0, 1, "vid-nosource", "")
        work(0, 1, "vid-gone", "${standIn.host()}/cqpublic/video/gone.mp4")
        work(1, 1, "img-nosource", "")
        val main = openMain()
        click(main, "作品")
        val videos = listed<WorkVideoFragment>(main, "vid-nosource")
        click(row(videos, "vid-nosource", R.id.tv_save))
        assertEquals("未找到视频源，请稍候再试", latestToast())
        // A missing source stops with a toast before any dialog opens.
        assertNull(latestDialog())
        click(row(videos, "vid-gone", R.id.tv_save))
        waitUntil("the failure") { latestDialog()?.let { "下载失败，请重试" in texts(it.window!!.decorView) } == true }
        // The failure dialog closes by itself within 1.5 seconds.
        pass(1500)
        assertNull(latestDialog())

        click(main, "图片")
        val images = listed<WorkImageFragment>(main, "img-nosource")
        click(row(images, "img-nosource", R.id.tv_save))
        assertEquals("未找到图片源，请稍候再试", latestToast())
        assertNull(latestDialog())
    }

    @Test
    fun deleteAsksFirstThenRemovesTheWorkOrShowsTheRefusal() {
        login()
        val keep = work(0, 1, "vid-keep")
        work(0, 1, "vid-delete")
        val image = work(1, 1, "img-delete")
        val main = openMain()
        click(main, "作品")
        val videos = listed<WorkVideoFragment>(main, "vid-delete")
        click(row(videos, "vid-delete", R.id.tv_delete))
        assertTrue("确定删除作品吗？" in texts(latestDialog()!!.window!!.decorView))
        click(main, "取消")
        // Cancelling keeps all three works on the server.
        assertEquals(3, standIn.account(PHONE)!!.works.size)

        // A new work reloads each list under the open dialog; the work confirmed is still the one deleted.
        fun deleteDuringReload(page: Fragment, name: String, type: Int): Backend.Task {
            click(row(page, name, R.id.tv_delete))
            val new = work(type, 1, "new-$name")
            // Posting WorkEvent makes the open list reload while the confirmation dialog is still
            // showing.
            RxBus.defaultInstance.post(WorkEvent())
            waitUntil("the reload") { "new-$name" in texts(page.requireView()) }
            click(main, "确定")
            waitUntil("the list without it") { name !in texts(page.requireView()) }
            return new
        }
        val newVideo = deleteDuringReload(videos, "vid-delete", 0)
        // The chosen work is gone, and the new one is first because works are stored newest first.
        assertEquals(listOf(newVideo, image, keep), standIn.account(PHONE)!!.works)
        click(main, "图片")
        val newImage = deleteDuringReload(listed<WorkImageFragment>(main, "img-delete"), "img-delete", 1)
        assertEquals(listOf(newImage, newVideo, keep), standIn.account(PHONE)!!.works)
        click(main, "视频")

        // Deleted elsewhere meanwhile: the server refuses and the row stays.
        synchronized(standIn) { standIn.account(PHONE)!!.works.clear() }
        // With the server's list emptied, deleting is refused and the test expects the "作品不存在"
        // toast.
        click(row(videos, "vid-keep", R.id.tv_delete))
        click(main, "确定")
        waitForToast("作品不存在")
        // Both rows, vid-keep and new-vid-delete, stay on screen.
        assertEquals(2, rows(videos).size)
    }

    /** A work of [PHONE] in the stand-in: type 0 video / 1 image; a done work gets media unless [src] is given. */
    private fun work(type: Int, status: Int, name: String, src: String? = null): Backend.Task = synchronized(standIn) {
        val me = standIn.backend.accountOrCreate(PHONE)
        Backend.Task(name, me.id, type, name, 0).apply {
            dataStatus = status
            aspectRatio = if (type == 0) "9:16" else "1:1"
            val media = "${standIn.host()}/media/$name." + if (type == 0) "mp4" else "png"
            // An explicit [src] wins. Otherwise only status 1 gets media: a video gets a plain
            // URL, and an image gets a one-element JSON array string, such as
            // ["…/media/img-done.png"]. Any other status gets "".
            result = src ?: if (status != 1) "" else if (type == 0) media else "[\"$media\"]"
            // The task is registered by taskId and put at the front of its owner's works, the
            // order the lists show.
            standIn.backend.tasks[taskId] = this
            me.works.add(0, this)
        }
    }

    /**
     * Strips the ["…"] wrapper from an image result; a result without both ends is returned
     * unchanged.
     */
    private fun url(image: Backend.Task) = image.result.removeSurrounding("[\"", "\"]")

    /**
     * Walks from main's hosted fragment to its single WorkFragment child, then to that fragment's
     * single child of type F. single() throws if there are none or more than one.
     */
    private inline fun <reified F : Fragment> PublicActivity.page(): F =
        hosted<Fragment>(this).childFragmentManager.fragments.filterIsInstance<WorkFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<F>().single()

    /** The list page [F] of the main screen once it shows a row of [content]. */
    private inline fun <reified F : Fragment> listed(main: PublicActivity, content: String): F =
        main.page<F>().also { page -> waitUntil("row $content") { content in texts(page.requireView()) } }

    private fun rows(page: Fragment): List<View> {
        val list = page.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // Only laid-out children that contain tv_content count as rows; other views in the list
        // are skipped.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_content) != null }
    }

    /** The shown row of [page] for the work [content], or its view [id]. */
    private fun row(page: Fragment, content: String, id: Int = 0): View =
        rows(page).first { texts(it)[0] == content }.let { if (id == 0) it else it.findViewById(id) }

    /** The state and the actions the row of [content] shows. */
    private fun state(page: Fragment, content: String) =
        texts(row(page, content)).filter { it.endsWith("...") || it in listOf("生成失败", "保存", "删除") }

    private fun assertLoggedOut(main: PublicActivity) {
        for (page in listOf(main.page<WorkVideoFragment>(), main.page<WorkImageFragment>())) {
            // For both pages, logged out means the login layout is visible and the refresh layout
            // is gone.
            assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.login_layout).visibility)
            assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.mRefreshLayout).visibility)
        }
    }
}
