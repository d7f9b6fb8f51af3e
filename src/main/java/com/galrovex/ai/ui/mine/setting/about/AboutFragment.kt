/*
 * Shows a fixed version label above a contact list. The fragment attaches the adapter, asks the
 * view model to load, and fills the list when data arrives.
 */
package com.galrovex.ai.ui.mine.setting.about

import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentAboutBinding

class AboutFragment : BaseFragment<FragmentAboutBinding, AboutViewModel>() {
    private val adapter by lazy { AboutAdapter() }

    override fun initData() {
        super.initData()
        binding.tvAppVersion.text = "v1.0.0"
        binding.mRecyclerView.adapter = adapter
        mViewModel.contact()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.contactLiveData.observe(this) {
            // setList replaces the whole list, so a second load shows the newest result instead of
            // adding to the old one.
            adapter.setList(it)
        }
    }
}
