package com.galrovex.ai.ui.mine.auth.ali

import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentAliAuthBinding
import com.galrovex.ai.entity.event.EmpowerEvent

/**
 * Binds an Alipay account for withdrawals; on success the account lists reload through
 * EmpowerEvent and the screen closes.
 */
class AliBindFragment : BaseFragment<FragmentAliAuthBinding, AliBindViewModel>() {

    override fun initListener() {
        super.initListener()
        // Fields are passed as typed. Only the view model checks that they are empty.
        binding.nextBtn.click {
            mViewModel.saveMemberbank(
                binding.etAccount.text.toString(),
                binding.etName.text.toString()
            )
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Only a successful save posts here. On failure the screen stays open with the server's
        // message.
        mViewModel.bindLiveData.observe(this) {
            RxBus.defaultInstance.post(EmpowerEvent())
            requireActivity().finish()
        }
    }
}
