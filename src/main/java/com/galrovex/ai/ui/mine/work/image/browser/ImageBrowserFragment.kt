/*
 * Shows one image from the "url" argument in a photo view. The save button opens a download dialog
 * for that address, or shows a toast when no address was passed.
 */
package com.galrovex.ai.ui.mine.work.image.browser

import android.text.TextUtils
import coil.load
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentImageBrowserBinding
import com.galrovex.ai.ui.dialog.DownLoadImageDialog

class ImageBrowserFragment : BaseFragment<FragmentImageBrowserBinding, ImageBrowserViewModel>() {

    /**
     * Read once on first use; null when the fragment was opened without a "url" argument.
     */
    private val url by lazy {
        arguments?.getString("url")
    }

    override fun initData() {
        super.initData()
        binding.photoView.load(url)
    }

    override fun initListener() {
        super.initListener()
        binding.saveBtn.click {
            if (!TextUtils.isEmpty(url)) {
                DownLoadImageDialog.newInstance(url.toString()).show(childFragmentManager, null)
            } else {
                toast("未找到图片源，请稍候再试")
            }
        }
    }
}
