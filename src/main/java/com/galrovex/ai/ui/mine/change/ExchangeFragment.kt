/*
 * Lets the user redeem a typed code: the button hands the raw text to the view model, and each
 * order entity posted to changeLiveData opens a tip dialog showing the points gained.
 */
package com.galrovex.ai.ui.mine.change

import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentExchangeBinding
import com.galrovex.ai.ui.dialog.TipDialog

class ExchangeFragment : BaseFragment<FragmentExchangeBinding, ExchangeViewModel>() {

    override fun initListener() {
        super.initListener()
        binding.nextBtn.click {
            mViewModel.createPointsOrder(binding.edKey.text.toString())
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.changeLiveData.observe(this) {
          dialog(it.points!!)
        }
    }

    private fun dialog(points: String) {
        val dialog = TipDialog.newInstance("提示", "成功兑换$points" + "积分", "取消", "确定")
        dialog.setOnSelectListener {
            // Finishes the whole host activity, not only this fragment, once the tip's select
            // listener runs.
            requireActivity().finish()
        }
        dialog.show(childFragmentManager, null)
    }

}
