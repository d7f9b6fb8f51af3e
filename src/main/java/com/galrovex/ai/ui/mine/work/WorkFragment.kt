/*
 * Shows two child list pages in a ViewPager, videos at index 0 and images at index 1, and keeps a
 * two-button radio group in step with the pager in both directions. Each direction maps index 0 to
 * radioButton1 and every other index to radioButton2.
 */
package com.galrovex.ai.ui.mine.work

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentWorkBinding
import com.galrovex.ai.ui.mine.work.image.WorkImageFragment
import com.galrovex.ai.ui.mine.work.video.WorkVideoFragment

class WorkFragment : BaseFragment<FragmentWorkBinding, WorkViewModel>(),
    ViewPager.OnPageChangeListener {

    private val position by lazy {
        arguments?.getInt("position", 0)
    }
    private val list by lazy { arrayListOf<Fragment>() }

    override fun initData() {
        super.initData()
        setHomeAsUp(false)
        list.add(WorkVideoFragment.newInstance())
        list.add(WorkImageFragment.newInstance())
        val adapter = PageAdapter(childFragmentManager, list)
        binding.viewPager.adapter = adapter
        // A limit of 5 is more than the two pages, so neither child page is destroyed when it goes
        // off screen, and each keeps its loaded data.
        binding.viewPager.offscreenPageLimit = 5
    }

    override fun initListener() {
        super.initListener()
        binding.viewPager.addOnPageChangeListener(this)
        // Any checked id other than radioButton1 selects page 1.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.radioButton1.id) {
                binding.viewPager.setCurrentItem(0)
            } else {
                binding.viewPager.setCurrentItem(1)
            }
        }
    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        if (position == 0) {
            binding.radioButton1.isChecked = true
        } else {
            binding.radioButton2.isChecked = true
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
