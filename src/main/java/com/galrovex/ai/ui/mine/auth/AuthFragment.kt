/*
 * Displays whether the ali and wx accounts are bound and lets the user bind or unbind each one.
 * Every change ends by calling getMemberbankList on AuthViewModel, whose bindListLiveData then
 * updates the labels and the wx avatar. The text in tvAliNickName and tvWxNickName also serves as
 * binding state: the click handlers compare it with the literal labels to choose between binding
 * and unbinding, so changing those strings breaks the checks.
 */
package com.galrovex.ai.ui.mine.auth

import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation

import com.example.base.common.RxBus
import com.example.base.extensions.onClick
import com.example.base.ui.BaseFragment
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.databinding.FragmentAuthBinding
import com.galrovex.ai.entity.LoginBody
import com.galrovex.ai.entity.event.EmpowerEvent
import com.galrovex.ai.manager.LoginUtil
import com.galrovex.ai.ui.dialog.TipDialog
import com.galrovex.ai.ui.mine.auth.ali.AliBindFragment

class AuthFragment : BaseFragment<FragmentAuthBinding, AuthViewModel>() {

    override fun initData() {
        super.initData()
        // Fills the labels from the server before the user can interact with them.
        mViewModel.getMemberbankList()
    }

    override fun initListener() {
        super.initListener()
        binding.aliLayout.onClick {
            // Ali binding is done on a separate screen hosted by PublicActivity.
            PublicActivity.start(requireContext(), AliBindFragment::class.java)
        }
        binding.tvAliNickName.onClick {
            // Only a bound ali account can be unbound from here. A tap on the unbound label does
            // nothing.
            if (binding.tvAliNickName.text.toString() == "已绑定") {
                relieveDialog(1)
            }
        }
        binding.wxLayout.onClick {
            // The label text picks the action: the unbound label starts wx login, and any other
            // text (a nickname) offers unbinding as type 2.
            if (binding.tvWxNickName.text.toString() == "未绑定") {
                wxAuth()
            } else {
                relieveDialog(2)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // A successful save has no payload. It only triggers a refetch.
        mViewModel.wxAuthLiveData.observe(this) {
            mViewModel.getMemberbankList()
        }
        mViewModel.bindListLiveData.observe(this) {
            it.forEach {
                // Type 1 is ali and every other type is treated as wx. Entries only set the bound
                // state, so a type missing from the list keeps its old label. Resetting to unbound
                // happens in the relieve observer.
                if (it.memberbankType == 1) {
                    binding.tvAliNickName.text = "已绑定"
                } else {
                    binding.tvWxNickName.text = it.memberNickname
                    binding.ivWxAvatar.load(it.memberAvatar) {
                        transformations(CircleCropTransformation())
                        scale(Scale.FILL)
                    }
                }
            }
        }
        mViewModel.relieveLiveData.observe(this) {
            if (it == 1) {
                binding.tvAliNickName.text = "未绑定"
            } else {
                binding.tvWxNickName.text = "未绑定"
                // Loading an empty string replaces the avatar that was shown before.
                binding.ivWxAvatar.load("")
            }
            mViewModel.getMemberbankList()
        }

        // Bindings changed elsewhere arrive as EmpowerEvent. The subscription is registered
        // through addDisposable.
        addDisposable(RxBus.defaultInstance.toObservable(EmpowerEvent::class.java).subscribe {
            mViewModel.getMemberbankList()
        })
    }

    private fun wxAuth() {
        // The login callback supplies a map keyed by field name. A key that is missing yields null
        // for that field.
        LoginUtil.login(requireActivity()) {
            val body: LoginBody = LoginBody(
                it["gender"],
                it["openid"],
                it["province"],
                it["city"],
                it["iconurl"],
                it["name"],
                it["accesstoken"],
                it["unionid"],
                3
            )
            // The view model sends only the avatar, name and openid from this body.
            mViewModel.saveMemberbank(body)
        }
    }

    /**
     * 1 means ali and any other value means wx, which matches how both observers read the type.
     */
    private fun relieveDialog(memberbankType: Int) {
        TipDialog.newInstance(
            titleTxt = "温馨提示",
            contentTxt = if (memberbankType == 1) {
                getString(R.string.relieve_ali_content)
            } else {
                getString(R.string.relieve_wx_content)
            },
            cancelTxt = "取消",
            okTxt = "确定"
        ).apply {
            // Unbinding is requested only after the user confirms the dialog.
            setOnSelectListener {
                mViewModel.relieveMemberbank(memberbankType)
            }
        }.show(childFragmentManager, null)
    }
}
