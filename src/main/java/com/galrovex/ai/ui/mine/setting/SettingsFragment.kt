/*
 * Shows the logged-in user's profile and opens the screens that change it. The user comes from
 * UserGlobalManager.userLiveData; onResume asks for a fresh copy, and each copy that arrives is
 * stored in user and drawn by initUser. Changing the avatar is a chain: selectAvatar picks one
 * photo, the view model uploads it, uploadLiveData passes the result to update("avatar"), and
 * updateLiveData triggers a new getUser, which redraws the screen. Changing the phone goes through
 * sendLiveData, VerifyPhoneDialog and BindPhoneFragment. Logging out here, or a LoginOutEvent from
 * another screen, finishes the hosting activity.
 */
package com.galrovex.ai.ui.mine.setting

import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.common.AppUpdate
import com.galrovex.ai.databinding.FragmentSettingsBinding
import com.galrovex.ai.entity.UserEntity
import com.galrovex.ai.entity.event.LoginOutEvent
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.manager.UserGlobalManager
import com.galrovex.ai.ui.dialog.VerifyPhoneDialog
import com.galrovex.ai.ui.login.bind.BindPhoneFragment
import com.galrovex.ai.ui.mine.nick.UpdateNickNameFragment
import com.galrovex.ai.ui.mine.setting.about.AboutFragment
import com.galrovex.ai.ui.mine.setting.feedback.FeedbackFragment
import com.galrovex.ai.ui.mine.setting.invite.AddInviteFragment
import com.galrovex.ai.ui.mine.setting.related.RelatedFragment
import com.galrovex.ai.ui.mine.setting.unsubscribe.UnsubscribeFragment
import com.galrovex.ai.utils.GlideEngine

/**
 * Account settings: profile (avatar, nickname, phone, inviter), app information and the account
 * actions (log out, delete).
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingViewModel>() {

    /**
     * Null until userLiveData first emits; clicks made before then pass an empty or null phone
     * number.
     */
    private var user: UserEntity? = null

    override fun initView() {
        super.initView()
        // The avatar upload needs the STS credentials this fetches.
        mViewModel.stsToken(requireContext())
        val context = requireContext()
        // Flags 0 ask only for basic package data, which includes versionName.
        binding.tvAppVersion.text =
            "v${context.packageManager.getPackageInfo(context.packageName, 0).versionName}"
    }

    /**
     * Refetched on every resume, so changes made on the screens opened from here show on return.
     */
    override fun onResume() {
        super.onResume()
        UserGlobalManager.getUser()
    }

    override fun initListener() {
        super.initListener()
        binding.ivAvatar.click {
            selectAvatar()
        }
        binding.tvNickName.click {
            PublicActivity.start(requireContext(), UpdateNickNameFragment::class.java)
        }
        binding.tvPhone.click {
            // A code goes to the current phone first; the dialog checks it on the server.
            mViewModel.sendCode(user?.mobile.orEmpty())
        }
        binding.bindLayout.click {
            PublicActivity.start(requireContext(), AddInviteFragment::class.java)
        }
        binding.tvAboutUs.click {
            PublicActivity.start(requireContext(), AboutFragment::class.java)
        }
        binding.tvFeedback.click {
            PublicActivity.start(requireContext(), FeedbackFragment::class.java)
        }
        binding.tvRelate.click {
            PublicActivity.start(requireContext(), RelatedFragment::class.java)
        }
        binding.tvUpdate.click {
            AppUpdate.checkUpdate(this, true)
        }
        binding.tvUnsubscribe.click {
            // Passed as it is, so this is null if the user has not loaded yet.
            PublicActivity.start(requireContext(), UnsubscribeFragment::class.java, "phone" to user?.mobile)
        }
        binding.tvLogout.click {
            // Other screens subscribed to LoginOutEvent receive it, and then the hosting activity
            // closes.
            LoginGlobalManager.logout()
            RxBus.defaultInstance.post(LoginOutEvent())
            requireActivity().finish()
        }
    }

    override fun initObserve() {
        super.initObserve()
        UserGlobalManager.userLiveData.observe(this) {
            user = it
            initUser()
        }
        // The verified code of the old phone lets BindPhoneFragment change the number.
        mViewModel.sendLiveData.observe(this) {
            // The same value 3 goes to the dialog and, as smsType, to BindPhoneFragment.
            VerifyPhoneDialog.newInstance(user?.mobile.orEmpty(), 3).apply {
                // Inside this listener, it is the listener's own argument, not the value from
                // sendLiveData.
                setOnSelectListener {
                    PublicActivity.start(
                        requireContext(), BindPhoneFragment::class.java,
                        "oldCode" to it, "smsType" to 3
                    )
                }
            }.show(childFragmentManager, null)
        }
        mViewModel.uploadLiveData.observe(this) {
            // The upload result is saved as the avatar field; this is the step between picking the
            // photo and refreshing the profile.
            mViewModel.update("avatar", it)
        }
        mViewModel.updateLiveData.observe(this) {
            // Refetches the user so the saved change comes back through userLiveData to initUser.
            UserGlobalManager.getUser()
        }
        // A phone change or account deletion opened from here logs out too; this screen closes then.
        addDisposable(RxBus.defaultInstance.toObservable(LoginOutEvent::class.java).subscribe {
            requireActivity().finish()
        })
    }

    private fun initUser() {
        // The placeholder shows while the image loads, and the same image is shown when the load
        // fails.
        binding.ivAvatar.load(user?.avatar) {
            transformations(CircleCropTransformation())
            scale(Scale.FIT)
            placeholder(R.mipmap.ic_default_avatar2)
            error(R.mipmap.ic_default_avatar2)
        }
        binding.tvNickName.text = user?.nickname
        binding.tvPhone.text = user?.mobile
        binding.tvCode.text = user?.code
        // pid "0" means no inviter is bound yet.
        binding.tvBindStatus.text = if (user?.pid == "0") "未绑定" else "已绑定"
    }

    private fun selectAvatar() {
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.galrovex.ai.fileprovider")
            .setCount(1)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    // setCount(1) allows a single pick, so only the first photo is read.
                    mViewModel.asyncUpLoad(photos[0].path)
                }

                // Cancelling leaves the current avatar unchanged.
                override fun onCancel() {

                }
            })
    }
}
