package com.galrovex.ai.ui.mine.work

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per fragment of the list, in list order.
 */
class PageAdapter(fm: FragmentManager, private val list: ArrayList<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = list.size

    /**
     * Called only when the FragmentManager holds no fragment for this position; pages not shown
     * stay STARTED, never RESUMED.
     */
    override fun getItem(position: Int): Fragment = list[position]
}
