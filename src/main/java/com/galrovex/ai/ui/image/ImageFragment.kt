package com.galrovex.ai.ui.image

import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentImageBinding
import com.galrovex.ai.ui.dialog.SelectImageDialog

class ImageFragment : BaseFragment<FragmentImageBinding, ImageViewModel>() {

    override fun initView() {
        super.initView()

        setHomeAsUp(false)
    }
    override fun initListener() {
        super.initListener()
        binding.run {
            tvResolution.click {
                // The dialog is hosted by childFragmentManager, so it is tied to this fragment's
                // lifecycle. It is shown with a null tag, so repeated taps can stack several
                // dialogs.
                SelectImageDialog.newInstance().show(childFragmentManager, null)
            }

            // This opens the same dialog as the resolution option, with no argument telling it
            // which setting is being chosen.
            tvProportion.click {
                SelectImageDialog.newInstance().show(childFragmentManager, null)
            }

            tvFormat.click {
                SelectImageDialog.newInstance().show(childFragmentManager, null)
            }
        }
    }
}
