/*
 * Settings screen that opens one of four agreement pages in BrowserActivity when the matching text
 * view is tapped. Its view model holds no state.
 */
package com.galrovex.ai.ui.mine.setting.related

import com.example.base.browser.BrowserActivity
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentRelatedBinding

class RelatedFragment : BaseFragment<FragmentRelatedBinding,RelatedViewModel>(){

    /**
     * The base listener setup runs first. Each tap handler then starts BrowserActivity with a
     * fixed page address, with no state kept in between.
     */
    override fun initListener() {
        super.initListener()
        binding.tvAgreement.click {
            //用户协议
            BrowserActivity.start(requireContext(),"", "https://www.agreements.example/agreement/user.html",false)
        }
        binding.tvPrivacy.click {
            //隐私协议
            BrowserActivity.start(requireContext(), "", "https://www.agreements.example/agreement/privacy.html",false)

        }

        // tvFfxy opens the renew agreement page, starting it from the hosting activity instead of
        // the fragment's context.
        binding.tvFfxy.click {
            BrowserActivity.start(requireActivity(),"","https://www.agreements.example/agreement/renew.html",false)
        }

        // tvSyxz opens the vipServer page, also started from the activity.
        binding.tvSyxz.click {
            BrowserActivity.start(requireActivity(),"","http://www.agreements.example/agreement/vipServer.html",false)

        }

    }


}
