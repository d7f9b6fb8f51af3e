/*
 * Shows the settlement rows for a date range, with the order count and amount totals above them.
 * The range starts as the pair from LastWeekRange and is requested in initData. tvSelect opens
 * DateSelectDialog and asks for the data again when the dialog confirms. The observer fills the
 * adapter and sums the rows. Times are sent as epoch seconds, or as an empty string when a bound
 * is blank.
 */
package com.galrovex.ai.ui.mine.wallet.settlement

import android.text.TextUtils
import com.example.base.extensions.onClick
import com.example.base.extensions.toTimestamp
import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentOrderSettlementBinding
import com.galrovex.ai.utils.LastWeekRange

class OrderSettlementFragment :
    BaseFragment<FragmentOrderSettlementBinding, OrderSettlementViewModel>() {


    private val adapter by lazy {
        OrderSettlementAdapter()
    }
     /**
      * Held as "yyyy-MM-dd HH:mm:ss" text, the form the dialog writes and the requests parse.
      */
     var startTime = ""
     var endTime = ""
    override fun initView() {
        super.initView()
        startTime=LastWeekRange.getLastWeekRangeLegacy().first
        endTime=LastWeekRange.getLastWeekRangeLegacy().second
        binding.mRecyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        // toTimestamp gives milliseconds, and dividing by 1000 gives seconds, so 1700000000000
        // becomes "1700000000". The !! throws if toTimestamp returns null.
        mViewModel.getPresenterOrderSettlement(if (TextUtils.isEmpty(startTime)) "" else (startTime.toTimestamp("yyyy-MM-dd HH:mm:ss")!! / 1000).toString(),
            if (TextUtils.isEmpty(endTime)) "" else (endTime.toTimestamp("yyyy-MM-dd HH:mm:ss")!! / 1000).toString()
        )
    }

    override fun initListener() {
        super.initListener()
        binding.tvSelect.onClick {
            val dialog = DateSelectDialog.newInstance(startTime, endTime)
            dialog.setOnSelectListener { start, end ->
                startTime = start
                endTime = end
                mViewModel.getPresenterOrderSettlement(
                    if (TextUtils.isEmpty(start)) "" else (start.toTimestamp("yyyy-MM-dd HH:mm:ss")!! / 1000).toString(),
                    if (TextUtils.isEmpty(end)) "" else (end.toTimestamp("yyyy-MM-dd HH:mm:ss")!! / 1000).toString()
                )
            }
            // Showing it with childFragmentManager ties the dialog to this fragment.
            dialog.show(childFragmentManager, null)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.orderSettlementLiveData.observe(this) {
            // setList replaces the rows shown before.
            adapter.setList(it)
            // A null orderCount or settlementAmount, or an amount that does not parse, stops the
            // loop here, and the totals keep their previous text.
            try {
                var total = 0
                var totalPrice = 0
                it.forEach { item ->
                    total += item.orderCount!!
                    // Each amount is cut to an Int before it is added, so 1.6 plus 1.6 gives 2,
                    // not 3.
                    totalPrice += item.settlementAmount!!.toDouble().toInt()
                }
                binding.tvOrderNum.text = total.toString()
                binding.tvOrderAmout.text = totalPrice.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
