package com.example.base.ui.list

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Adapter with BRVAH's load-more footer. The footer stays hidden until a load-more listener is
 * set, which ListFragment does, so the adapter also works as a plain list.
 */
abstract class LoadMoreAdapter<T>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId), LoadMoreModule
