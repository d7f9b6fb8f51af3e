/*
 * Shows the signed-in user's video works as a paged list, or a login prompt when no one is signed
 * in. initData uses LoginGlobalManager to choose between loginLayout and mRefreshLayout, and it
 * starts firstLoad only when the user is logged in. Later, RxBus login-success and logout events
 * switch the same two views, while WorkEvent and a successful delete reload the list from the
 * first page. The adapter reports row actions to onResult, which opens DownloadDialog or asks for
 * confirmation through TipDialog before calling the view model's deleteByTaskId. Every RxBus
 * subscription is handed to addDisposable.
 */
package com.galrovex.ai.ui.mine.work.video

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.visible
import com.example.base.ui.list.ListFragment
import com.galrovex.ai.activity.LoginActivity
import com.galrovex.ai.databinding.FragmentWorkVideoBinding
import com.galrovex.ai.entity.WorkEntity
import com.galrovex.ai.entity.event.LoginOutEvent
import com.galrovex.ai.entity.event.LoginSuccessEvent
import com.galrovex.ai.entity.event.WorkEvent
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.ui.dialog.DownloadDialog
import com.galrovex.ai.ui.dialog.TipDialog

class WorkVideoFragment :
    ListFragment<FragmentWorkVideoBinding, WorkVideoViewModel, WorkEntity>(),
    WorkVideoAdapter.OnItemClick {

    /**
     * Created lazily on first use; the same instance is given to the base list by bindAdapter and
     * is asked for item callbacks, so both work on one set of rows.
     */
    private val adapter: WorkVideoAdapter by lazy { WorkVideoAdapter() }

    companion object {
        /**
         * Builds the fragment with an empty arguments Bundle, so no parameters are passed in.
         */
        fun newInstance(): WorkVideoFragment {
            val args = Bundle()
            val fragment = WorkVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        super.initView()

    }

    override fun bindAdapter(): BaseQuickAdapter<WorkEntity, BaseViewHolder> {
        return adapter
    }


    /**
     * Sets the starting screen: when logged in, the list is shown and the first page is requested;
     * when logged out, only the login layout is shown and no request is made.
     */
    override fun initData() {
        super.initData()
        if (LoginGlobalManager.isLogin()) {
            binding.loginLayout.gone()
            binding.mRefreshLayout.visible()
            firstLoad()
        } else {
            binding.loginLayout.visible()
            binding.mRefreshLayout.gone()
        }
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClick(this)
        // Opening LoginActivity does not change the views here; they switch only when
        // LoginSuccessEvent arrives on RxBus.
        binding.loginBtn.click {
            LoginActivity.start(requireActivity())
        }
    }

    /**
     * type chooses the action for the row at position: 2 opens the download dialog, 3 asks before
     * deleting, and any other value does nothing.
     */
    override fun onResult(type: Int, position: Int) {
        if (type == 2) {
            // remoteUrl and taskId are read from the row at position at the moment of the click.
            DownloadDialog.newInstance(adapter.getItem(position).remoteUrl, adapter.getItem(position).taskId)
                .apply {
                    setOnSelectListener { date ->

                    }
                }
                .show(childFragmentManager, null)
        } else if (type == 3) {
            // The work is taken now: a reload while the dialog is open may move the rows.
            val taskId = adapter.getItem(position).taskId
            TipDialog.newInstance(
                "提示",
                "确定删除作品吗？",
                "取消",
                "确定"
            ).apply {
                // The delete request is sent from the dialog's select callback, using the taskId
                // captured before the dialog opened.
                setOnSelectListener {
                    mViewModel.deleteByTaskId(taskId)
                }
            }.show(childFragmentManager, null)
        }
    }

    override fun initObserve() {
        super.initObserve()
        // deleteByTaskId posts here only when the server reports success, and the reload from the
        // first page removes the deleted work from the list.
        mViewModel.deleteLiveData.observe(this) {
            firstLoad()
        }
        val workDisposable = RxBus.defaultInstance.toObservable(WorkEvent::class.java).subscribe {
            firstLoad()
        }
        // A login that happens while this fragment exists shows the list and loads it, matching
        // the logged-in branch of initData.
        val loginSuccessDisposable = RxBus.defaultInstance.toObservable(LoginSuccessEvent::class.java).subscribe {
            binding.loginLayout.gone()
            binding.mRefreshLayout.visible()
            firstLoad()
        }
        // Logout only swaps the visible layouts; rows that are already loaded stay in the adapter.
        val loginOutDisposable = RxBus.defaultInstance.toObservable(LoginOutEvent::class.java).subscribe {
            binding.loginLayout.visible()
            binding.mRefreshLayout.gone()
        }
        addDisposable(loginOutDisposable)
        addDisposable(loginSuccessDisposable)
        addDisposable(workDisposable)
        addDisposable(workDisposable)
    }
}
