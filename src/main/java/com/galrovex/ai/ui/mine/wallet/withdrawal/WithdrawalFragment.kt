/*
 * Shows a withdrawal screen where the user picks Alipay or WeChat, enters an amount and submits it
 * through WithdrawalViewModel. Each onResume resets the bind flags and titles, then asks the view
 * model for the bound accounts and the wallet balance. The observers write those results back into
 * the titles, the bind flags and availablePredeposit. The submit button passes the flag that
 * matches selectWithType to addWithdrawLog. A successful submission broadcasts a
 * WithdrawlSuccessEvent over RxBus and shows a tip dialog whose select listener closes the host
 * activity.
 */
package com.galrovex.ai.ui.mine.wallet.withdrawal

import com.example.base.common.RxBus
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.ui.BaseFragment
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.databinding.FragmentWithdrawalBinding
import com.galrovex.ai.entity.event.WithdrawlSuccessEvent
import com.galrovex.ai.ui.dialog.TipDialog
import com.galrovex.ai.ui.mine.auth.ali.AliBindFragment
import java.math.RoundingMode
import java.text.DecimalFormat

class WithdrawalFragment :
    BaseFragment<FragmentWithdrawalBinding, WithdrawalViewModel>() {
    //wx支付宝是否绑定
    var aliBind = false

    var wxBind = false

    //1是支付宝 2 是微信
    var selectWithType = 1

    /**
     * Balance from the last wallet response, read by the fill-all button; it stays 0.0 until
     * walletLiveData delivers.
     */
    var availablePredeposit: Double? = 0.0

    override fun onResume() {
        super.onResume()
        binding.wxLayout.gone()
        binding.aliWithTitle.text = "支付宝"
        binding.wxWithTitle.text = "微信"
        // The flags are cleared before the refetch so that a binding missing from the fresh list
        // does not stay marked as bound.
        aliBind = false
        wxBind = false
        mViewModel.getMemberbankList()
        mViewModel.wallet()
    }

    override fun initListener() {
        super.initListener()
        binding.tvWithSet.onClick {
            PublicActivity.start(requireContext(), AliBindFragment::class.java)
        }

        binding.aliLayout.onClick {
            selectWithType = 1
            binding.ivAliSelect.setImageResource(R.mipmap.ic_gou_selected)
            binding.ivWxSelect.setImageResource(R.mipmap.ic_select_false)
        }

        binding.wxLayout.onClick {
            selectWithType = 2
            binding.ivAliSelect.setImageResource(R.mipmap.ic_select_false)
            binding.ivWxSelect.setImageResource(R.mipmap.ic_gou_selected)
        }

        binding.tvAll.onClick {
            // The pattern "#" with RoundingMode.DOWN drops the fraction, so a balance of 123.78
            // fills in "123".
            val decimalFormat = DecimalFormat("#")
            decimalFormat.roundingMode = RoundingMode.DOWN
            binding.etMoney.setText(decimalFormat.format(availablePredeposit))
        }

        binding.nextBtn.onClick {
            if (selectWithType == 1){
                mViewModel.addWithdrawLog(binding.etMoney.text.toString(), selectWithType, aliBind)
            }else{
                mViewModel.addWithdrawLog(binding.etMoney.text.toString(), selectWithType, wxBind)
            }

        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.walletLiveData.observe(this) {
            availablePredeposit = it.balance.toDouble()
            binding.tvTotalPrice.text = it.balance
        }
        mViewModel.bindListLiveData.observe(this) {
            for (entity in it) {
                // Type 1 marks Alipay and shows the real name; every other type is treated as
                // WeChat and shows the nickname.
                if (entity.memberbankType == 1) {
                    binding.aliWithTitle.text = "支付宝(${entity.memberbankTruename})"
                    aliBind = true
                } else {
                    binding.wxWithTitle.text = "微信(${entity.memberNickname})"
                    wxBind = true
                }
            }
        }
        mViewModel.addWithdrawLiveData.observe(this) {
            RxBus.getDefaultInstance().post(WithdrawlSuccessEvent())

            val tipDialog = TipDialog.newInstance("温馨提示", "已申请提现，请关注到账情况，如未到账请联系客服", "取消", "确定")
            tipDialog.setOnSelectListener {
                requireActivity().finish()
            }
            tipDialog.show(childFragmentManager,"")

        }
    }
}
