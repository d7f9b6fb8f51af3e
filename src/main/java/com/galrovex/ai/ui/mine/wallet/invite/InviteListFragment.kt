/*
 * Shows the current user's referrals, either today's or the total, with summary counts,
 * member-type tabs and a time and purchase filter dialog. The "isToday" and "memberType" arguments
 * decide the first query params and whether the filter button, summary and tabs appear. Every
 * filter change writes into mViewModel.params and then calls firstLoad() to reload the list.
 * getFansCount refreshes the numbers that initObserve renders from countLiveData. initView must
 * seed params before initData triggers the first load.
 */
package com.galrovex.ai.ui.mine.wallet.invite

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.example.base.extensions.gone
import com.example.base.extensions.toTimestamp
import com.example.base.extensions.visible
import com.example.base.ui.list.ListFragment
import com.google.android.material.tabs.TabLayout
import com.galrovex.ai.R
import com.galrovex.ai.databinding.FragmentInviteListBinding
import com.galrovex.ai.entity.FansEntity
import com.galrovex.ai.ui.dialog.SelectTimeDialog

/**
 * 我的推荐
 */
class InviteListFragment :
    ListFragment<FragmentInviteListBinding, InviteListViewModel, FansEntity>() {

    /**
     * This is null when the fragment has no arguments; only an explicit true selects today mode.
     */
    private val isToday by lazy {
        arguments?.getBoolean("isToday")
    }

    /**
     * The later `!!` uses require this argument to be present whenever a Bundle is attached.
     */
    private val userType by lazy {
        arguments?.getInt("memberType")
    }

    /**
     * onTabSelected compares tab text against these exact strings, so renaming one changes which
     * memberType gets sent.
     */
    private val title = arrayOf("全部", "推荐主播", "推荐用户")

    private val adapter by lazy { InviteAdapter() }
    override fun bindAdapter(): InviteAdapter = adapter

    /**
     * Filter state survives dialog and tab changes. startTime and endTime keep the dialog's
     * formatted strings, while params hold epoch seconds.
     */
    var startTime = ""
    var endTime = ""
    var memberType = ""
    var isBuy = ""
    override fun initView() {
        super.initView()
        // Today mode sends days=0 and an empty range. Total mode sends days empty plus the current
        // range, which is empty on first open.
        if (isToday == true) {
            mViewModel.params.put("days", "0")
            binding.mTitleBar.setTitle("今日推荐")

            mViewModel.params.put("startTime", "")
            mViewModel.params.put("endTime", "")
            // The filter button is shown only for types 4 or 2 in today mode. Total mode leaves
            // its layout visibility as it is.
            if (userType == 4) {
                binding.tvSelect.visible()
            } else if (userType == 2) {
                binding.tvSelect.visible()
            } else {
                binding.tvSelect.gone()
            }
        } else {
            mViewModel.params.put("days", "")
            binding.mTitleBar.setTitle("总推荐")
            mViewModel.params.put("startTime", startTime)
            mViewModel.params.put("endTime", endTime)
        }
        mViewModel.params.put("memberType", memberType)
        mViewModel.params.put("isBuy", isBuy)
        // The summary block and the tabs appear only for types 4 or 2.
        if (userType == 4 || userType == 2) {
            binding.topLayout.visible()
            binding.tablayout.visible()
        } else {
            binding.topLayout.gone()
            binding.tablayout.gone()
        }

    }

    override fun initData() {
        super.initData()
        firstLoad()
        // Rows bound by firstLoad may already carry the adapter's default type of 1, so the type
        // is set here and everything is rebound.
        adapter.userType = userType!!
        adapter.notifyDataSetChanged()
        mViewModel.getFansCount(if (isToday == true) "0" else "", "", startTime = startTime, endTime = endTime)
        setupTab()
    }

    override fun initListener() {
        super.initListener()
        binding.tvSelect.setOnClickListener {
            val dialog = SelectTimeDialog.newInstance(
                startTime,
                endTime,
                goneSelect = false,
                isToday!!,
                isBuy,
                userType!!
            )
            // Non-empty times in "yyyy-MM-dd HH:mm:ss" format are parsed to milliseconds and
            // divided by 1000. For example, 1700000000000 becomes "1700000000". An empty string
            // clears that bound. getFansCount receives the raw strings, not seconds.
            dialog.setOnSelectListener { pStartTime, pEndTime, pIsBuy ->
                startTime = pStartTime
                endTime = pEndTime
                isBuy = pIsBuy
                mViewModel.params.put("isBuy", isBuy)
                if (!TextUtils.isEmpty(startTime)) {
                    mViewModel.params.put(
                        "startTime",
                        (pStartTime.toTimestamp("yyyy-MM-dd HH:mm:ss")!! / 1000).toString()
                    )
                } else {
                    mViewModel.params.put("startTime", pStartTime)
                }
                if (!TextUtils.isEmpty(endTime)) {
                    mViewModel.params.put(
                        "endTime",
                        (pEndTime.toTimestamp("yyyy-MM-dd HH:mm:ss")!! / 1000).toString()
                    )
                } else {
                    mViewModel.params.put("endTime", pEndTime)
                }
                mViewModel.getFansCount(
                    if (isToday == true) "0" else "",
                    "",
                    startTime = pStartTime,
                    endTime = pEndTime
                )
                // The current tab's memberType is written again so the time filter keeps the tab
                // filter.
                mViewModel.params.put("memberType", memberType)

                firstLoad()
            }
            dialog.show(childFragmentManager, "")
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.countLiveData.observe(this) {
            if (it != null) {
                binding.tvTotalCount.text =
                    "推荐用户：" + it.memberCount + "人"
                binding.tvAnchorTotalCount.text = "推荐主播：" + it.anchorCount + "人"
                binding.tvOrderCount.text = "已付款订单数:" + it.orderCount + "笔"
            }
        }
    }

    /**
     * The first tab added becomes selected before the listener is attached, so onTabSelected never
     * styles it or reloads for it. getTabView styles it, and the firstLoad in initData covers its
     * data.
     */
    private fun setupTab() {
        title.forEach {
            binding.tablayout.addTab(binding.tablayout.newTab().setText(it))
        }
        for (i in 0 until binding.tablayout.tabCount) {
            try {
                binding.tablayout.getTabAt(i)?.customView = getTabView(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_28e1f7_cor25)
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                // "全部" clears the filter, "推荐主播" sends "4", and any other tab sends "1". isBuy is
                // then reset to "0", which replaces the "" default or a dialog choice.
                memberType = if (tab?.text == "全部") {
                    ""
                } else if (tab?.text == "推荐主播") {
                    "4"
                } else {
                    "1"
                }
                isBuy = "0"
                mViewModel.params.put("memberType", memberType)
                mViewModel.params.put("isBuy", isBuy)
                firstLoad()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_eeeeee_cor25)
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
            }

            // Tapping the current tab does nothing, so it triggers no reload.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    /**
     * Each tab view starts with the unselected grey style, and position 0 alone gets the selected
     * cyan style to match TabLayout's automatic selection of the first tab.
     */
    private fun getTabView(position: Int): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_tab, null)
        view.findViewById<TextView>(R.id.tv_tab).text = title[position]
        view.findViewById<TextView>(R.id.tv_tab)?.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.bg_eeeeee_cor25)
        view.findViewById<TextView>(R.id.tv_tab)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        if (position == 0) {
            view.findViewById<TextView>(R.id.tv_tab)?.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.bg_28e1f7_cor25)
            view.findViewById<TextView>(R.id.tv_tab)?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }

        return view
    }
}
