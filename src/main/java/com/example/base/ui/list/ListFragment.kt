package com.example.base.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.R
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.example.base.viewmodel.ListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Paged list in the views R.id.mRecyclerView and R.id.mRefreshLayout of the binding. Nothing is
 * loaded until the subclass calls [firstLoad]; pulling down reloads the first page, and the
 * adapter's load-more footer (when it has LoadMoreModule) loads the next one.
 */
abstract class ListFragment<VB : ViewBinding, VM : ListViewModel, T> : BaseFragment<VB, VM>() {

    // Made once by bindAdapter and kept, also across view recreation.
    private var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null
    /**
     * Rebound in every initView, since each view creation has a new refresh layout.
     */
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * null unless the adapter implements LoadMoreModule, in which case every load-more step below
     * is skipped.
     */
    private val loadMoreModule: BaseLoadMoreModule?
        get() = adapter?.takeIf { it is LoadMoreModule }?.loadMoreModule

    abstract fun bindAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    override fun initView() {
        super.initView()
        // Made only once, so a recreated view gets the same adapter with its rows.
        val listAdapter = adapter ?: bindAdapter().also {
            adapter = it
            if (it is LoadMoreModule) {
                // false asks for the page after the last one loaded.
                it.loadMoreModule.setOnLoadMoreListener { mViewModel.load(false) }
                // Load-more starts with the first page that arrives.
                it.loadMoreModule.isEnableLoadMore = false
            }
        }
        // The binding's layout must contain both ids, or the null views make these calls fail.
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.mRecyclerView)
        // A layout manager already set in XML or by the subclass is kept.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        recyclerView.adapter = listAdapter
        refreshLayout = binding.root.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).apply {
            setOnRefreshListener { firstLoad() }
        }
    }

    /**
     * Requests the first page with the current params; its rows replace the list when it arrives.
     */
    fun firstLoad() {
        // No load-more while the first page is pending.
        loadMoreModule?.isEnableLoadMore = false
        mViewModel.load(true)
    }

    override fun initObserve() {
        super.initObserve()
        // Each page is delivered once, so a recreated view does not apply the same page again.
        mViewModel.pageLiveEvent.observe(viewLifecycleOwner) { (first, result) ->
            if (first) refreshLayout?.finishRefresh(result.isSuccess)
            if (!result.isSuccess) {
                // A failed first page leaves load-more off, as firstLoad set it; only next-page
                // failures show the retry footer.
                if (!first) loadMoreModule?.loadMoreFail()
                // Thrown failures arrive without a message and show no toast here.
                if (!result.message.isNullOrEmpty()) toast(result.message)
                return@observe
            }
            @Suppress("UNCHECKED_CAST")
            val list = result.list as List<T>
            // The first page replaces the rows; later pages are appended.
            if (first) adapter?.setList(list) else adapter?.addData(list)
            loadMoreModule?.run {
                isEnableLoadMore = true
                // A short page is the last one.
                if (list.size < ListViewModel.PAGE_SIZE) loadMoreEnd() else loadMoreComplete()
            }
        }
    }
}
