/*
 * Builds the app's main screen as a bottom navigation bar over three child fragments: home, works
 * and mine. initData fills fragmentList and configures the bar in one builder chain, then runs an
 * update check. initObserve subscribes to WorkEvent on RxBus, which MineFragment posts, and
 * answers by selecting the works tab at index 1.
 */
package com.galrovex.ai.ui.main

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.example.base.common.RxBus
import com.example.base.ui.BaseFragment
import com.galrovex.ai.R
import com.galrovex.ai.common.AppUpdate
import com.galrovex.ai.databinding.FragmentMainBinding
import com.galrovex.ai.entity.event.WorkEvent
import com.galrovex.ai.ui.home.HomeFragment
import com.galrovex.ai.ui.mine.MineFragment
import com.galrovex.ai.ui.mine.work.WorkFragment

class MainFragment : BaseFragment<FragmentMainBinding, MainViewModel>() {

    /**
     * Titles, normal icons, selected icons and fragmentList are matched by index, so all four must
     * keep the same order and length.
     */
    private val tabText = arrayOf("首页", "作品", "我的")

    private val normalIcon = intArrayOf(
        R.mipmap.ic_home_normal,
        R.mipmap.ic_image_normal,
        R.mipmap.ic_mine_normal
    )

    private val selectIcon = intArrayOf(
        R.mipmap.ic_home_selected,
        R.mipmap.ic_image_selected,
        R.mipmap.ic_mine_seleted
    )

    /**
     * changeTab appends to this list without clearing it, so a second call would add duplicate
     * tabs.
     */
    private val fragmentList by lazy {
        arrayListOf<Fragment>()
    }

    override fun initData() {
        super.initData()
        changeTab()
        AppUpdate.checkUpdate(this, false)
    }

    override fun initObserve() {
        super.initObserve()
        //切换到作品页
        val workEvent = RxBus.getDefaultInstance().toObservable(WorkEvent::class.java).
        subscribe {
            selectTab()
        }
        addDisposable(workEvent)
    }

    private fun selectTab() {
        // Index 1 is WorkFragment because changeTab adds it second.
        binding.navigationBar.selectTab(1, false)
    }

    private fun changeTab() {
        fragmentList.add(HomeFragment())
        fragmentList.add(WorkFragment())
        fragmentList.add(MineFragment())
        // Colors are read through requireContext, so this must run while the fragment is attached.
        binding.navigationBar.titleItems(tabText)
            .fragmentManager(childFragmentManager).fragmentList(fragmentList)
            .normalIconItems(normalIcon)
            .selectIconItems(selectIcon)
            .lineHeight(0)
            .iconSize(20f)
            .tabTextSize(11)
            .tabTextTop(2)
            .normalTextColor(ContextCompat.getColor(requireContext(), R.color.color_9ba0a0))
            .selectTextColor(ContextCompat.getColor(requireContext(), R.color.color_49e6fa))
            .lineColor(ContextCompat.getColor(requireContext(), R.color.black))
            .navigationBackground(ContextCompat.getColor(requireContext(), R.color.black))
            .mode(0)
            .build()
    }
}
