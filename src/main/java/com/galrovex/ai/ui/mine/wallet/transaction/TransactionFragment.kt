/*
 * Shows the withdrawal records on the generic list screen: it supplies TransactionAdapter for the
 * rows and sets the title, and TransactionViewModel fetches each page through getWithdrawLog.
 */
package com.galrovex.ai.ui.mine.wallet.transaction

import com.example.base.databinding.MvvmListTitleBarBinding
import com.example.base.ui.list.ListFragment
import com.galrovex.ai.entity.WithdrawalRecordEntity

class TransactionFragment : ListFragment<MvvmListTitleBarBinding, TransactionViewModel, WithdrawalRecordEntity>() {
    override fun bindAdapter() = TransactionAdapter()
    override fun initView() {
        super.initView()
        binding.mTitleBar.setTitle("提现记录")
    }

    override fun initData() {
        super.initData()
        // This runs after the base class's own data setup.
        firstLoad()
    }
}
