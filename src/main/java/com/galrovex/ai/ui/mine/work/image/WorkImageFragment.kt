/*
 * Shows the signed-in user's image works as a paged list, or a login prompt when signed out.
 * initData and the login and logout bus events decide which of the two layouts is visible; only
 * the logged-in paths call firstLoad. Item actions from the adapter come back through onResult,
 * which opens either a download dialog or a delete confirmation. A successful delete in the view
 * model, or any WorkEvent, reloads the list from the first page.
 */
package com.galrovex.ai.ui.mine.work.image

import android.os.Bundle
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.list.ListFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrovex.ai.activity.LoginActivity
import com.galrovex.ai.databinding.FragmentWorkImageBinding
import com.galrovex.ai.entity.WorkEntity
import com.galrovex.ai.entity.event.LoginOutEvent
import com.galrovex.ai.entity.event.LoginSuccessEvent
import com.galrovex.ai.entity.event.WorkEvent
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.ui.dialog.DownLoadImageDialog
import com.galrovex.ai.ui.dialog.TipDialog
import kotlin.text.trimIndent

class WorkImageFragment : ListFragment<FragmentWorkImageBinding, WorkImageViewModel, WorkEntity>(), WorkImageAdapter.OnItemClick {

    companion object
    {
        fun newInstance(): WorkImageFragment
        {
            val args = Bundle()
            val fragment = WorkImageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The single lazy adapter is both the list's adapter, through bindAdapter, and the source of
     * item callbacks, so the positions in onResult index the same data that is shown.
     */
    private val adapter by lazy { WorkImageAdapter() }

    override fun initView(){
        super.initView()
    }


    override fun bindAdapter(): BaseQuickAdapter<WorkEntity, BaseViewHolder>
    {
        return adapter
    }

    override fun initData(){
        super.initData()

        // When signed out, no first load is started, so no list request is made until
        // LoginSuccessEvent arrives.
        if (LoginGlobalManager.isLogin())
        {
            binding.loginLayout.gone()
            binding.mRefreshLayout.visible()
            firstLoad()
        }
        else
        {
            binding.loginLayout.visible()
            binding.mRefreshLayout.gone()
        }
    }

    override fun initListener()
    {
        super.initListener()
        adapter.setOnItemClick(this)

        binding.loginBtn.click {
            LoginActivity.start(requireActivity())
        }

    }


    /**
     * Only action 2 (download) and action 3 (delete) are handled; any other value does nothing.
     */
    override fun onResult(action: Int, position: Int) {
        if (action ==2)
        {
            if (!TextUtils.isEmpty( adapter.getItem(position).remoteUrl )) {
                // remoteUrl is parsed as a JSON array of strings after trimIndent strips common
                // leading whitespace, and only the first entry is used: ["a","b"] opens the dialog
                // with "a", while [] shows the toast.
                val mTypeToken = object : TypeToken<List<String>>() {}.type
                val urlList = Gson().fromJson<List<String>>(adapter.getItem(position).remoteUrl.trimIndent() , mTypeToken)
                if (urlList.isNotEmpty())
                {
                    DownLoadImageDialog.newInstance(urlList[0]).show(childFragmentManager,null)
                }
                else
                {
                    toast("未找到图片源，请稍候再试")
                }


            } else {
                toast("未找到图片源，请稍候再试")
            }
        }
        if (action == 3) {
            // The work is taken when the dialog opens, so a reload meanwhile cannot change it.
            val taskId = adapter.getItem(position).taskId
            val tipDialog = TipDialog.newInstance("提示", "确定删除作品吗？", "取消", "确定")
            // The delete request is sent only from the dialog's select callback, with the task id
            // captured above.
            tipDialog.setOnSelectListener {
                mViewModel.deleteByTaskId(taskId)
            }
            tipDialog.show(childFragmentManager, null)
        }
    }


    override fun initObserve() {
        super.initObserve()
        // The view model posts here only when the server reports success, so a full reload drops
        // the deleted work.
        mViewModel.deleteLiveData.observe(this){
            firstLoad()
        }
        addDisposable(RxBus.defaultInstance.toObservable(WorkEvent::class.java).subscribe {
            firstLoad()
        })
        // Mirrors the logged-in branch of initData, so a login while this screen exists swaps in
        // the list and loads it.
        addDisposable(RxBus.defaultInstance.toObservable(LoginSuccessEvent::class.java).subscribe {
            binding.loginLayout.gone()
            binding.mRefreshLayout.visible()
            firstLoad()
        })
        // Logout only swaps the visible layout and leaves the adapter's items as they were.
        addDisposable(RxBus.defaultInstance.toObservable(LoginOutEvent::class.java).subscribe {
            binding.loginLayout.visible()
            binding.mRefreshLayout.gone()
        })
    }




}
