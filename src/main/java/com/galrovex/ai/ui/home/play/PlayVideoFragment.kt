/*
 * Plays one case entry's video. The entry comes from the fragment arguments. initData configures
 * and starts the player, which then pauses and resumes with the fragment. On destroy, all players
 * are released.
 */
package com.galrovex.ai.ui.home.play

import com.example.base.extensions.gone
import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentPlayVideoBinding
import com.galrovex.ai.entity.CaseEntity
import com.shuyu.gsyvideoplayer.GSYVideoManager

class PlayVideoFragment : BaseFragment<FragmentPlayVideoBinding, PlayVideoViewModel>() {

    /**
     * The entry is read lazily on its first use in setVideoPlayerConfig. If the argument is
     * missing, the cast throws.
     */
    private val item: CaseEntity by lazy { arguments?.getSerializable("item") as CaseEntity }

    override fun initData() {
        super.initData()
        setVideoPlayerConfig()
    }

    override fun initListener() {
        super.initListener()
        binding.saveBtn.gone()
    }

    private fun setVideoPlayerConfig() {
        // In setUp, the second argument turns on caching while playing, and the title is left
        // empty.
        binding.videoPlayer.setUp(item.videoUrl, true, "")
        binding.videoPlayer.setNeedLockFull(false)
        binding.videoPlayer.isNeedShowWifiTip = true
        binding.videoPlayer.isAutoFullWithSize = false
        binding.videoPlayer.isSurfaceErrorPlay = true
        binding.videoPlayer.backButton.gone()
        binding.videoPlayer.titleTextView.gone()
        binding.videoPlayer.fullscreenButton.gone()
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
        // This releases every player held by GSYVideoManager, not only this view's player.
        GSYVideoManager.releaseAllVideos()
    }

}
