/*
 * Lets the user bind a referrer invite code, or shows the details of a referrer already bound.
 * addParentCode in the view model emits on addInviteCodeLiveData when the server accepts the code.
 * The fragment then either finishes the activity, if opened with a createOrder argument, or
 * re-fetches the user. Each user emission picks the referrer-info layout or the code-entry layout
 * by the user's pid.
 */
package com.galrovex.ai.ui.mine.setting.invite

import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.galrovex.ai.R
import com.galrovex.ai.databinding.FragmentAddInviteBinding
import com.galrovex.ai.manager.UserGlobalManager

class AddInviteFragment :
    BaseFragment<FragmentAddInviteBinding, InviteViewModel>() {

    /**
     * Only presence matters: any non-null createOrder argument makes a successful bind close the
     * activity instead of refreshing the page.
     */
    private val isCreateOrder by lazy { arguments?.getString("createOrder") }

    override fun initView() {
        super.initView()
        // The fetched user arrives through userLiveData, whose observer in initObserve decides
        // which layout is shown.
        UserGlobalManager.getUser()
    }

    override fun initListener() {
        super.initListener()
        binding.nextBtn.onClick {
            // Empty input is rejected inside the view model, not here.
            mViewModel.addParentCode(binding.etInvite.text.toString())
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.addInviteCodeLiveData.observe(this) {
            if (isCreateOrder != null) {
                toast("绑定成功")
                requireActivity().finish()
            } else {
                // Re-fetching makes userLiveData emit the updated user, so the observer below can
                // switch to the referrer-info layout.
                UserGlobalManager.getUser()
            }
        }
        UserGlobalManager.userLiveData.observe(this) {
            // pid "0" means no referrer is bound yet
            if (it?.pid != "0") {
                binding.apply {
                    mTitleBar.setTitle("推荐人信息")
                    inviteLayout.visible()
                    addInviteLayout.gone()
                    // The same default image is used while loading and on load failure.
                    ivAvatar.load(it?.parentAvatar) {
                        transformations(CircleCropTransformation())
                        scale(Scale.FILL)
                        placeholder(R.mipmap.ic_default_avatar2)
                        error(R.mipmap.ic_default_avatar2)
                    }
                    tvNickName.text = "昵称：${it?.parentNickname}"
                    tvPhone.text = "手机号：${it?.parentMobile}"
                    tvInviteCode.text = "邀请码：${it?.parentCode}"
                }
            } else {
                binding.apply {
                    mTitleBar.setTitle("添加邀请码")
                    inviteLayout.gone()
                    addInviteLayout.visible()
                }
            }
        }
    }
}
