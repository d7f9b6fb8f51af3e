/*
 * Shows the mine tab: avatar, nickname, ID and points, plus entries to settings, redeem, VIP,
 * points detail, wallet, auth, customer service and sharing. User data is not returned directly:
 * onResume and the login-success and create-success events call UserGlobalManager.getUser(), and
 * the result arrives through userLiveData, which stores userEntity and redraws the header. The
 * logout event, or resuming while logged out, puts the header back in its guest state through
 * notLogin. Most click handlers first check LoginGlobalManager.isLogin and open LoginActivity
 * instead when logged out.
 */
package com.galrovex.ai.ui.mine

import android.text.TextUtils
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.galrovex.ai.R
import com.galrovex.ai.activity.LoginActivity
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.databinding.FragmentMineBinding
import com.galrovex.ai.entity.ShareEntity
import com.galrovex.ai.entity.UserEntity
import com.galrovex.ai.entity.event.CreateSuccessEvent
import com.galrovex.ai.entity.event.LoginOutEvent
import com.galrovex.ai.entity.event.LoginSuccessEvent
import com.galrovex.ai.entity.event.WorkEvent
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.manager.ShareUtils
import com.galrovex.ai.manager.UserGlobalManager
import com.galrovex.ai.ui.mine.auth.AuthFragment
import com.galrovex.ai.ui.mine.change.ExchangeFragment
import com.galrovex.ai.ui.mine.customer.CustomerFragment
import com.galrovex.ai.ui.mine.points.PointsFragment
import com.galrovex.ai.ui.mine.setting.SettingsFragment
import com.galrovex.ai.ui.mine.vip.VipFragment
import com.galrovex.ai.ui.mine.wallet.WalletFragment
import com.galrovex.ai.utils.UIUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation

class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * Null until userLiveData first emits; notLogin does not reset it, so handlers reading it keep
     * the last stored values.
     */
    var userEntity: UserEntity? = null


    override fun initView() {
        super.initView()
        setHomeAsUp(false)
    }

    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so changes made on other screens show on return; the fresh user
        // comes back through userLiveData.
        if (LoginGlobalManager.isLogin()) {
            UserGlobalManager.getUser()
        } else {
            notLogin()
        }
    }

    override fun initListener() {
        super.initListener()
        // The avatar and the settings icon both open SettingsFragment.
        binding.ivAvatar.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            PublicActivity.start(requireContext(), SettingsFragment::class.java)
        }
        binding.tvKey.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            PublicActivity.start(requireContext(), ExchangeFragment::class.java)
        }
        binding.ivSetting.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            PublicActivity.start(requireContext(), SettingsFragment::class.java)
        }
        binding.tvWork.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            // Opens no screen itself; MainFragment receives WorkEvent and switches to the works
            // tab.
            RxBus.getDefaultInstance().post(WorkEvent())
        }
        binding.polishBtn.click {
            //去开通会员
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            PublicActivity.start(requireContext(), VipFragment::class.java)
        }
        binding.tvPointsDetail.click {
            //查看积分明细
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            // The points extra is null if no user has been loaded yet.
            PublicActivity.start(requireContext(), PointsFragment::class.java, "points" to userEntity?.points)
        }
        binding.tvShare.click {
            //分享给好友
            val shareEntity = ShareEntity(
                "示例应用",
                "一键创作原创短视频",
                "http://share.example",
                ""
            )
            // Unlike most entries, sharing has no login check.
            ShareUtils.shareUrl(requireActivity(), SHARE_MEDIA.WEIXIN, shareEntity)
        }
        binding.tvCustomer.click {
            //客服
            PublicActivity.start(requireActivity(), CustomerFragment::class.java)
        }
        binding.tvUserId.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            // isEmpty is true for null, so the !! below only runs with a non-null id.
            if (!TextUtils.isEmpty(userEntity?.id)) {
                UIUtils.copy(requireActivity(), userEntity?.id!!)
                toast("复制成功")
            }
        }
        binding.tvAuth.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            PublicActivity.start(requireActivity(), AuthFragment::class.java)
        }
        binding.tvWallet.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            // memberType is passed through as is and is null before the user loads.
            PublicActivity.start(requireActivity(), WalletFragment::class.java, "memberType" to userEntity?.memberType)
        }
    }

    override fun initObserve() {
        super.initObserve()
        // The only place userEntity is set; each emission replaces it and redraws the header.
        UserGlobalManager.userLiveData.observe(this) {
            userEntity = it
            initUserInfo()
        }
        //退出登录
        val loginOut = RxBus.getDefaultInstance().toObservable(LoginOutEvent::class.java).subscribe {
            notLogin()
        }

        //重新登录
        val loginSuccess = RxBus.getDefaultInstance().toObservable(LoginSuccessEvent::class.java).subscribe {
            // A new login fetches the user again so the header leaves its guest state.
            UserGlobalManager.getUser()
        }

        val createSuccess = RxBus.getDefaultInstance().toObservable(CreateSuccessEvent::class.java).subscribe {
            // After CreateSuccessEvent the user is fetched again so the header shows fresh data.
            UserGlobalManager.getUser()
        }

        // All three RxBus subscriptions are handed to addDisposable.
        addDisposable(loginSuccess)
        addDisposable(loginOut)
        addDisposable(createSuccess)
    }

    private fun initUserInfo() {
        binding.ivAvatar.load(userEntity?.avatar) {
            transformations(CircleCropTransformation())
            scale(Scale.FIT)
            placeholder(R.mipmap.ic_default_avatar2)
            error(R.mipmap.ic_default_avatar2)
        }
        binding.tvNickName.text = userEntity?.nickname
        // String concatenation keeps null as text, so a missing id shows "ID:null"; the points
        // line below likewise shows "null".
        binding.tvUserId.text = "ID:" + userEntity?.id
        binding.tvPoints.text = userEntity?.points.toString()
        // Shown again here because notLogin hides it.
        binding.tvUserId.visible()
    }

    private fun notLogin() {
        binding.ivAvatar.setImageResource(R.mipmap.ic_default_avatar2)
        binding.tvNickName.text = "欢迎登录"
        // Hidden while logged out; its copy handler is also behind the login check.
        binding.tvUserId.gone()
        binding.tvPoints.text = "0"
    }


}
