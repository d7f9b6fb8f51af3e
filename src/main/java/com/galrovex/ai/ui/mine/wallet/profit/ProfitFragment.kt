/*
 * Shows the income list with an optional date range filter. initData seeds empty time params and
 * loads the first page. Tapping the select view opens SelectTimeDialog prefilled with the last
 * chosen dates. Its callback stores the raw dates for the next opening, writes them into the
 * params as second timestamps and reloads from the first page.
 */
package com.galrovex.ai.ui.mine.wallet.profit

import android.text.TextUtils
import com.example.base.extensions.onClick
import com.example.base.extensions.toTimestamp
import com.example.base.ui.list.ListFragment
import com.galrovex.ai.databinding.FragmentProfitBinding
import com.galrovex.ai.entity.WalletProfitEntity
import com.galrovex.ai.ui.dialog.SelectTimeDialog
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * 交易记录列表
 */
class ProfitFragment : ListFragment<FragmentProfitBinding, ProfitViewModel, WalletProfitEntity>() {
    /**
     * 是否隐藏日期选择控件
     */
    private val goneSelect: Boolean? by lazy { arguments?.getBoolean("goneSelect") }
    override fun bindAdapter() = ProfitAdapter()

    var startTime = ""
    var endTime = ""

    override fun initData() {
        super.initData()
        // These keys must be set before firstLoad, since ProfitViewModel reads them with a
        // non-null cast.
        mViewModel.params["startTime"] = startTime
        mViewModel.params["endTime"] = endTime
        firstLoad()
    }

    override fun initListener() {
        super.initListener()
        binding.tvSelect.onClick {
            val selectTimeFragment: SelectTimeDialog =
                SelectTimeDialog.newInstance(if (startTime.isNullOrEmpty())  "" else startTime,
                    if (endTime.isNullOrEmpty())  "" else endTime,goneSelect!!, false, "", 0)
                selectTimeFragment.setOnSelectListener { startDate,endDate ,_->
                    startTime = startDate
                    endTime = endDate
                    // 选中的日期转换为秒级时间戳
                    if (!TextUtils.isEmpty(startDate)) {
                        // Milliseconds are divided by 1000, so 1700000000123 becomes "1700000000";
                        // an empty date is passed on as an empty string instead.
                        mViewModel.params["startTime"] = startDate.toTimestamp("yyyy-MM-dd HH:mm:ss")!!.div(1000).toString()

                    }else{
                        mViewModel.params["startTime"] = startDate
                    }
                    if (!TextUtils.isEmpty(endDate)) {
                        mViewModel.params["endTime"] = endDate.toTimestamp("yyyy-MM-dd HH:mm:ss")!!.div(1000).toString()

                    }else{
                        mViewModel.params["endTime"] = endDate
                    }
                    firstLoad()
                }

                selectTimeFragment.show(childFragmentManager, "")
        }
    }
    fun LocalDate.endOfDay(): LocalDateTime {
        return this.atTime(23, 59, 59)
    }
}
