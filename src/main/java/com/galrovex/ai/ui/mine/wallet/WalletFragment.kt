/*
 * Shows the user's wallet summary: it asks WalletViewModel for wallet data and copies each field
 * of the posted entity into the layout's text views. memberType is read once from the fragment
 * arguments. It decides whether the order, settlement and user-list entries are shown, and it is
 * passed on to the invite list screens. A withdrawal-success event on RxBus starts a fresh fetch.
 * Each click handler opens another screen inside PublicActivity, with extra arguments where
 * needed.
 */
package com.galrovex.ai.ui.mine.wallet

import androidx.core.content.ContextCompat
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.visible
import com.example.base.common.RxBus
import com.example.base.ui.BaseFragment
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.databinding.FragmentWalletBinding
import com.galrovex.ai.entity.event.WithdrawlSuccessEvent
import com.galrovex.ai.ui.mine.wallet.invite.InviteListFragment
import com.galrovex.ai.ui.mine.wallet.order.OrderFragment
import com.galrovex.ai.ui.mine.wallet.profit.ProfitFragment
import com.galrovex.ai.ui.mine.wallet.settlement.OrderSettlementFragment
import com.galrovex.ai.ui.mine.wallet.transaction.TransactionFragment
import com.galrovex.ai.ui.mine.wallet.user.UserListFragment
import com.galrovex.ai.ui.mine.wallet.withdrawal.WithdrawalFragment

class WalletFragment : BaseFragment<FragmentWalletBinding, WalletViewModel>() {
    /**
     * Read lazily from arguments on first use. It is null when the fragment has no arguments and 0
     * when the bundle lacks the key, so both cases count as not equal to 2 below.
     */
    private val memberType: Int? by lazy { arguments?.getInt("memberType") }
    override fun initView() {
        super.initView()
        binding.mTitleBar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_transparent
            )
        )
        // Only memberType 2 gets the order, order-settlement and user-list entries. The divider
        // views are toggled together with them, so no stray lines remain when the entries are
        // hidden.
        if (memberType != 2) {
            binding.tvOrder.gone()
            binding.viewLine2.gone()
            binding.viewLine3.gone()
            binding.viewLine4.gone()
            binding.tvOrderSettlement.gone()
            binding.tvUserList.gone()
        } else {
            binding.tvOrder.visible()
            binding.viewLine2.visible()
            binding.viewLine3.visible()
            binding.viewLine4.visible()
            binding.tvOrderSettlement.visible()
            binding.tvUserList.visible()
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.wallet()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.walletLiveData.observe(this) {
            // Money values are parsed as doubles and truncated toward zero for display, so 12.9
            // shows as 12 and -0.5 shows as 0. The balance below is shown exactly as received.
            binding.tvTotalMoney.text = it.totalMoney.toDouble().toInt().toString()
            binding.tvTodayPrice.text = it.todayMoney.toDouble().toInt().toString()
            binding.tvYesterdayPrice.text = it.yesterdayMoney.toDouble().toInt().toString()
            binding.tvMonthPrice.text = it.currMonthMoney.toDouble().toInt().toString()
            binding.tvSettledMoney.text = it.settledMoney.toDouble().toInt().toString()
            binding.tvWaitMoney.text = it.waitMoney.toDouble().toInt().toString()
            binding.tvBalance.text = it.balance
            binding.tvInviteNum.text = it.referralsToday
            binding.tvTotalInviteNum.text = it.referralsTotal
            // The second count is derived as referrals minus those already valid, so
            // referralsToday 5 with todayValidTotal 3 shows 2. Both values must parse as integers.
            binding.todayNum.text = "已开通：${it.todayValidTotal} 未开通：${it.referralsToday.toInt() - it.todayValidTotal.toInt()}"
            binding.totalNum.text = "已开通：${it.validTotal} 未开通：${it.referralsTotal.toInt() - it.validTotal.toInt()}"
        }
        // Any withdrawal-success event re-runs the wallet request so the amounts update. The
        // subscription is handed to addDisposable rather than kept in a field here.
        val withdrawalSuccess = RxBus.defaultInstance.toObservable(WithdrawlSuccessEvent::class.java).subscribe {
            mViewModel.wallet()
        }
        addDisposable(withdrawalSuccess)
    }

    override fun initListener() {
        super.initListener()
        binding.tvWithdrawal.onClick {
            PublicActivity.start(requireContext(), WithdrawalFragment::class.java)
        }

        binding.tvProfitDetail.onClick {
            PublicActivity.start(requireContext(), ProfitFragment::class.java, "goneSelect" to true)
        }
        binding.tvTransactionDetail.onClick {
            PublicActivity.start(requireContext(), TransactionFragment::class.java)
        }
        // Both invite icons open the same list screen and differ only in isToday. memberType is
        // forwarded as is and may be null.
        binding.ivTodayInvite.onClick {
            PublicActivity.start(
                requireContext(),
                InviteListFragment::class.java,
                "isToday" to true,
                "memberType" to memberType
            )
        }
        binding.ivTotalInvite.onClick {
            PublicActivity.start(
                requireContext(),
                InviteListFragment::class.java,
                "isToday" to false,
                "memberType" to memberType
            )
        }
        binding.tvOrder.onClick {
            PublicActivity.start(requireActivity(), OrderFragment::class.java)
        }
        binding.tvOrderSettlement.onClick {
            PublicActivity.start(requireActivity(), OrderSettlementFragment::class.java)
        }
        binding.tvUserList.click {
            PublicActivity.start(requireActivity(), UserListFragment::class.java)
        }

    }
}
