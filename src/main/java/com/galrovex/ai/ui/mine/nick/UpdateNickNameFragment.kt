/*
 * Lets the user edit their nickname: the field is prefilled from the cached user, and the button
 * hands the raw text to the view model for validation and upload.
 */
package com.galrovex.ai.ui.mine.nick

import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentUpdateNicknameBinding
import com.galrovex.ai.manager.UserGlobalManager

class UpdateNickNameFragment :
    BaseFragment<FragmentUpdateNicknameBinding, UpdateNickNameViewModel>() {


    override fun initData() {
        super.initData()
        binding.etNickname.setText(UserGlobalManager.user?.nickname)
    }

    override fun initObserve() {
        super.initObserve()
        // The posted value is ignored; any emission closes the host activity.
        mViewModel.updateNickLiveData.observe(this) {
            requireActivity().finish()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.nextBtn.setOnClickListener {
            mViewModel.updateNickName(binding.etNickname.text.toString())
        }
    }
}
