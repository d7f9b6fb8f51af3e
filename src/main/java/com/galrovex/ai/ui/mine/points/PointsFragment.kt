/*
 * Shows the points balance and a paged log of point changes, filtered by type and by month. Both
 * filters live in the view model's shared params map, so they combine; each change rewrites its
 * keys and then calls firstLoad.
 */
package com.galrovex.ai.ui.mine.points

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.dialog.YearMonthDialogFragment
import com.example.base.extensions.click
import com.example.base.ui.list.ListFragment
import com.galrovex.ai.databinding.FragmentPointsBinding
import com.galrovex.ai.entity.PointsEntity
import com.galrovex.ai.utils.DateUtils

class PointsFragment :
    ListFragment<FragmentPointsBinding, PointsViewModel, PointsEntity>() {

    private val points: Int? by lazy { arguments?.getInt("points") }
    var type = ""

    private val adapter: PointsAdapter by lazy { PointsAdapter() }

    override fun bindAdapter(): BaseQuickAdapter<PointsEntity, BaseViewHolder> {
        return adapter
    }

    override fun initData() {
        super.initData()
        binding.tvPoints.text = points.toString()
        // All three filter keys are seeded with empty strings before the first load, because the
        // view model converts each value with toString, which would turn a missing key into the
        // text "null".
        mViewModel.params["startTime"] = ""
        mViewModel.params["endTime"] = ""
        mViewModel.params["type"] = ""
        firstLoad()
    }

    override fun initListener() {
        super.initListener()
        binding.radioGroup.setOnCheckedChangeListener { group, i ->
            if (i == binding.radioButton1.id) {
                mViewModel.params["type"] = ""
                firstLoad()

            } else if (i == binding.radioButton2.id) {
                // "1" and "0" match the adapter's rule that type 0 is a deduction, so this button
                // lists gains and the next one lists deductions.
                mViewModel.params["type"] = "1"
                firstLoad()
            } else if (i == binding.radioButton3.id) {
                mViewModel.params["type"] = "0"
                firstLoad()
            }
        }
        binding.tvSelect.click {
            YearMonthDialogFragment.newInstance().apply {
                setOnSelectedListener { timestamp ->
                    // The listener's value is the chosen month's start in epoch milliseconds.
                    binding.tvSelect.text = DateUtils.formatTimestampToYearMonth(timestamp)
                    // The month becomes start and end bounds in seconds, the same unit the adapter
                    // assumes for entry times.
                    val pair = DateUtils.getMonthStartAndEndSeconds(timestamp)
                    mViewModel.params["startTime"] = pair.first.toString()
                    mViewModel.params["endTime"] = pair.second.toString()
                    firstLoad()
                }
            }.show(childFragmentManager, null)
        }
    }

}
