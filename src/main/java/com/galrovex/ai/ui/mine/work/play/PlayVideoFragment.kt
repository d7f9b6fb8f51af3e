/*
 * Plays the video of one work passed as the "item" argument and lets the user download it.
 * setVideoPlayerConfig prefers sourceUrl, falls back to remoteUrl, then starts playback. The save
 * button picks the address the same way, pauses playback and opens a download dialog. onPause and
 * onResume pause and resume the player, and onDestroy releases every player held by
 * GSYVideoManager.
 */
package com.galrovex.ai.ui.mine.work.play

import android.text.TextUtils
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentPlayVideoBinding
import com.galrovex.ai.entity.WorkEntity
import com.galrovex.ai.ui.dialog.DownloadDialog
import com.shuyu.gsyvideoplayer.GSYVideoManager

class PlayVideoFragment : BaseFragment<FragmentPlayVideoBinding, PlayVideoViewModel>() {

    /**
     * The "item" argument must be present, or the cast fails on the first read.
     */
    private val item by lazy {
        arguments?.getSerializable("item") as WorkEntity
    }

    override fun initData() {
        super.initData()
        setVideoPlayerConfig()
    }

    override fun initListener() {
        super.initListener()
        binding.saveBtn.click {
            // This is the same choice as in setVideoPlayerConfig: an empty sourceUrl means
            // remoteUrl is offered, and the toast appears only when both are empty.
            if (TextUtils.isEmpty(item.sourceUrl)) {
                if (!TextUtils.isEmpty(item.remoteUrl)) {
                    // Playback is paused before the dialog opens, so the video does not keep
                    // playing behind it.
                    binding.videoPlayer.onVideoPause()
                    val dialog: DownloadDialog =
                        DownloadDialog.newInstance(item.remoteUrl, item.taskId)
                    dialog.setOnSelectListener {

                    }
                    dialog.show(childFragmentManager, null)
                } else {
                    toast("未找到视频源，请稍候再试")
                }
            } else {
                binding.videoPlayer.onVideoPause()
                val dialog: DownloadDialog = DownloadDialog.newInstance(item.sourceUrl, item.taskId)
                dialog.setOnSelectListener {

                }
                dialog.show(childFragmentManager, null)
            }
        }
    }


    private fun setVideoPlayerConfig() {
        // sourceUrl wins when set; otherwise remoteUrl is used, even if it is empty too.
        if (TextUtils.isEmpty(item.sourceUrl)) {
            binding.videoPlayer.setUp(item.remoteUrl, true, "")
        } else {
            binding.videoPlayer.setUp(item.sourceUrl, true, "")
        }
        binding.videoPlayer.setNeedLockFull(false)
        binding.videoPlayer.setNeedShowWifiTip(true)
        binding.videoPlayer.setAutoFullWithSize(false)
        binding.videoPlayer.setSurfaceErrorPlay(true)
        //隐藏返回、标题和全屏按键
        binding.videoPlayer.backButton.gone()
        binding.videoPlayer.titleTextView.gone()
        binding.videoPlayer.fullscreenButton.gone()
        //开始播放
        binding.videoPlayer.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
