/*
 * Builds the home screen: a collapsing header with four icons, each opening a creation screen,
 * above a three-column grid of case videos loaded page by page through HomeViewModel and
 * CaseAdapter. One colour animator is never started. Instead, it is moved to the app bar's
 * collapse fraction, so the title bar and the case heading blend from transparent to the
 * background colour. initView prepares the grid, initData adjusts for the status bar and starts
 * the first load, and initListener wires the scroll and click handlers.
 */
package com.galrovex.ai.ui.home

import android.animation.ValueAnimator
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.example.base.extensions.click
import com.example.base.extensions.dp2px
import com.example.base.ui.list.ListFragment
import com.example.base.utils.DensityUtils
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.databinding.FragmentHomeBinding
import com.galrovex.ai.entity.CaseEntity
import com.galrovex.ai.ui.create.image.ImageFragment
import com.galrovex.ai.ui.create.product.ProductFragment
import com.galrovex.ai.ui.create.store.StoreFragment
import com.galrovex.ai.ui.create.video.VideoFragment
import com.galrovex.ai.utils.UIUtils
import kotlin.math.abs

class HomeFragment : ListFragment<FragmentHomeBinding, HomeViewModel, CaseEntity>() {

    /**
     * This is lazy so that requireContext runs only after the fragment is attached. It is first
     * used from the offset listener.
     */
    private val colorAnimator: ValueAnimator by lazy {
        ValueAnimator.ofArgb(
            Color.TRANSPARENT, ContextCompat.getColor(requireContext(), R.color.background)
        )
    }

    override fun bindAdapter(): CaseAdapter {
        return CaseAdapter()
    }

    override fun initView() {
        super.initView()
        setHomeAsUp(false)
        UIUtils.setTextViewStyles(requireActivity(), R.color.color_28e1f7, R.color.white, binding.tvHomeTitle)
        // The title bar starts transparent, matching the animator's colour at zero offset before
        // any scroll event arrives.
        binding.mTitleBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_transparent))
        binding.mRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
    }

    override fun initData() {
        super.initData()
        // The params are rebuilt as CollapsingToolbarLayout params so the top margin applies. This
        // pushes the second title bar below the status bar.
        binding.mTitleBar2.layoutParams = CollapsingToolbarLayout.LayoutParams(binding.mTitleBar2.layoutParams).apply {
            setMargins(0, DensityUtils.getStatusBarHeight(requireContext()), 0, 0)
        }
        binding.emptyView.layoutParams = binding.emptyView.layoutParams.apply {
            // The height is the status bar height plus 50dp, recomputed from the current context
            // each time initData runs.
            height = DensityUtils.getStatusBarHeight(requireContext()) + 50.dp2px()
        }
        firstLoad()
    }

    override fun initListener() {
        super.initListener()
        binding.appbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 监测开始渐变和渐变比例
            val scrollRange: Int = appBarLayout.totalScrollRange
            // verticalOffset is 0 when the bar is expanded and minus totalScrollRange when it is
            // collapsed, so the fraction runs from 0 to 1. For example, an offset of -150 with a
            // range of 300 gives 0.5, a half-blended colour.
            val fraction: Float = abs(verticalOffset).toFloat() / scrollRange
            colorAnimator.setCurrentFraction(fraction) // 当前进度 = 折叠进度
            // animatedValue is read after setCurrentFraction so that it reflects this offset.
            binding.mTitleBar.setBackgroundColor(colorAnimator.animatedValue as Int) // 获取渐变颜色
            binding.tvCase.setBackgroundColor(colorAnimator.animatedValue as Int)
        }
        binding.ivIco1.click {
            PublicActivity.start(requireActivity(), VideoFragment::class.java)
        }
        binding.ivIco2.click {
            PublicActivity.start(requireActivity(), ImageFragment::class.java)
        }
        binding.ivIco3.click {
            PublicActivity.start(requireActivity(), StoreFragment::class.java)
        }
        binding.ivIco4.click {

            PublicActivity.start(requireActivity(), ProductFragment::class.java)
        }
    }
}
