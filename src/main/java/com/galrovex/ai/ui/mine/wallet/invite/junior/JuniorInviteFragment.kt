/*
 * Shows a paged list of invited members with a tab filter by member type, a time-range and
 * purchase filter dialog, and a summary of counts. initView seeds the view model's params map,
 * initData starts the first list load and the count request and then builds the tabs, and
 * initObserve writes the counts into the header. Tab taps and dialog choices both update the
 * fields startTime, endTime, memberType and isBuy and the matching params entries, then reload the
 * list. Tabs must be built before their selection listener is attached.
 */
package com.galrovex.ai.ui.mine.wallet.invite.junior

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.gone
import com.example.base.extensions.toTimestamp
import com.example.base.extensions.visible
import com.example.base.ui.list.ListFragment
import com.google.android.material.tabs.TabLayout
import com.galrovex.ai.R
import com.galrovex.ai.databinding.FragmentJuniorInviteBinding
import com.galrovex.ai.entity.FansEntity
import com.galrovex.ai.ui.dialog.SelectTimeDialog

class JuniorInviteFragment :
    ListFragment<FragmentJuniorInviteBinding, JuniorInviteViewModel, FansEntity>() {

    private val pid by lazy {
        arguments?.getString("pid")
    }

    private val userType by lazy {
        arguments?.getInt("memberType")
    }

    /**
     * The tab order follows this array, and onTabSelected matches these exact strings, so renaming
     * an entry also changes which member type code is sent.
     */
    private var title = arrayOf("全部", "推荐主播", "推荐用户")

    /**
     * An empty string means no filter. After the dialog, startTime and endTime keep the formatted
     * text, while params keeps the converted value.
     */
    var startTime = ""
    var endTime = ""
    var memberType = ""
    var isBuy = ""

    override fun bindAdapter(): BaseQuickAdapter<FansEntity, BaseViewHolder> {
        return JuniorInviteAdapter()
    }

    override fun initView() {
        super.initView()
        // The params are filled before any load so the first request already carries pid and the
        // empty filters.
        mViewModel.params["startTime"] = startTime
        mViewModel.params["endTime"] = endTime
        mViewModel.params["memberType"] = memberType
        mViewModel.params["isBuy"] = isBuy
        mViewModel.params["pid"] = pid
        // The summary header is shown only when userType is 4 or 2.
        if (userType == 4 || userType == 2) {
            binding.topLayout.visible()
        } else {
            binding.topLayout.gone()
        }
    }

    override fun initData() {
        super.initData()
        firstLoad()
        mViewModel.getFansCount("", "$pid", startTime, endTime)
        setupTab()
    }

    override fun initListener() {
        super.initListener()
        binding.tvSelect.setOnClickListener {
            val dialog =
                SelectTimeDialog.newInstance(startTime, endTime,
                    goneSelect = false, isToday = false, isBuy, userType!!)
            // The dialog returns formatted start and end strings and the purchase flag. Non-empty
            // times are parsed with the pattern below and divided by 1000 before being stored in
            // params. An empty time is stored as-is, which clears that bound.
            dialog.setOnSelectListener { start, end, buy ->
                startTime = start
                endTime = end
                isBuy = buy
                // The current tab's memberType is written again so a time change keeps the type
                // filter.
                mViewModel.params["memberType"] = memberType
                mViewModel.params["isBuy"] = buy
                if (!TextUtils.isEmpty(startTime)) {
                    mViewModel.params["startTime"] =
                        (start.toTimestamp("yyyy-MM-dd HH:mm:ss")!! / 1000).toString()
                } else {
                    mViewModel.params["startTime"] = start
                }
                if (!TextUtils.isEmpty(endTime)) {
                    mViewModel.params["endTime"] =
                        (end.toTimestamp("yyyy-MM-dd HH:mm:ss")!! / 1000).toString()
                } else {
                    mViewModel.params["endTime"] = end
                }
                // The count request gets the formatted strings, not the converted values placed in
                // params.
                mViewModel.getFansCount("", pid.toString(), start, end)
                firstLoad()
            }
            dialog.show(childFragmentManager, "")
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Observed with the fragment as lifecycle owner; null values leave the header unchanged.
        mViewModel.countLiveData.observe(this) {
            it?.let {
                binding.tvTotalCount.text = "推荐用户：${it.memberCount}人"
                binding.tvAnchorTotalCount.text = "推荐主播：${it.anchorCount}人"
                binding.tvOrderCount.text = "已付款订单数:${it.orderCount}笔"
            }
        }
    }

    private fun setupTab() {
        title.forEach {
            binding.tablayout.addTab(binding.tablayout.newTab().setText(it))
        }
        // tabCount is three here, one tab per title.
        val tabCount = binding.tablayout.tabCount
        // Each tab gets its own try, so an error inflating one custom view does not stop the
        // others.
        for (index in 0 until tabCount) {
            // 自定义item
            try {
                val tab = binding.tablayout.getTabAt(index)
                tab?.customView = getTabView(index)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The listener is attached after the tabs are added. TabLayout's automatic selection of
        // the first tab therefore fires no callback and no extra reload.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.setBackground(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.bg_28e1f7_cor25
                    )
                );
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                memberType = when (tab?.text) {
                    "全部" -> {
                        ""
                    }
                    "推荐主播" -> {
                        "4"
                    }
                    else -> {
                        "1"
                    }
                }
                mViewModel.params["memberType"] = memberType
                // Only memberType changes here; the time and purchase entries already in params
                // stay in effect for the reload.
                firstLoad()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.setBackground(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.bg_eeeeee_cor25
                    )
                );
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
            }

            // Tapping the active tab does nothing, so no reload happens.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun getTabView(currentPosition: Int): View {
        // Inflated without a parent; the TabLayout attaches it once it is set as the tab's
        // customView.
        val v = LayoutInflater.from(requireContext()).inflate(R.layout.layout_tab, null)
        val tv = v.findViewById<TextView>(R.id.tv_tab)
        tv.text = title[currentPosition]
        v.findViewById<TextView>(R.id.tv_tab)?.setBackground(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.bg_eeeeee_cor25
            )
        );
        v.findViewById<TextView>(R.id.tv_tab)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )

        // Position 0 is styled as selected here because its initial selection happens before the
        // listener exists, so onTabSelected never styles it.
        if (currentPosition == 0) {
            v.findViewById<TextView>(R.id.tv_tab)?.setBackground(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.bg_28e1f7_cor25
                )
            );
            v.findViewById<TextView>(R.id.tv_tab)?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }

        return v
    }
}
