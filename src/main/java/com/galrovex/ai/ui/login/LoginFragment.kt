/*
 * Runs a login screen with phone plus SMS code login and a third-party login, and both paths are
 * gated behind agreement consent. initListener forwards user input to the view model, and
 * initObserve reacts to the countdown, the login results and a broadcast LoginSuccessEvent. On
 * success the result is saved through LoginGlobalManager, the event is posted and the host
 * activity finishes. A third-party result marked as a new user opens BindPhoneFragment with
 * loginBody instead.
 */
package com.galrovex.ai.ui.login

import com.example.base.browser.BrowserActivity
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.onClick
import com.example.base.ui.BaseFragment
import com.example.base.utils.L
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.databinding.FragmentLoginBinding
import com.galrovex.ai.entity.LoginBody
import com.galrovex.ai.entity.event.LoginSuccessEvent
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.manager.LoginUtil
import com.galrovex.ai.ui.dialog.TipDialog
import com.galrovex.ai.ui.login.bind.BindPhoneFragment

class LoginFragment : BaseFragment<FragmentLoginBinding, LoginViewModel>() {

    /**
     * Starts false, so the first login attempt by either path shows the consent dialog; the icon
     * mirrors it through changeAgree.
     */
    private var isAgree:Boolean = false

    /**
     * Filled by wxLogin from the third-party result map, and handed to BindPhoneFragment when the
     * result marks a new user.
     */
    var loginBody: LoginBody? =null

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()

        binding.tvSendCode.onClick {
            mViewModel.sendCode(binding.edPhone.text.toString())
        }

        binding.nextBtn.click {
            // The dialog's select listener sets consent, refreshes the icon and then logs in, so
            // one accept both agrees and submits.
            if (!isAgree) {
                TipDialog.newInstance("提示","请阅读并同意《用户协议》和《隐私政策》","拒绝","同意")
                    .apply {
                        setOnSelectListener(
                            {
                                isAgree = true
                                changeAgree()
                                mViewModel.login(binding.edPhone.text.toString(),binding.edCode.text.toString())
                            }
                        )
                    }.show(childFragmentManager,null)
            }else{
                mViewModel.login(binding.edPhone.text.toString(),binding.edCode.text.toString())
            }
        }

        binding.tvAgreement.click {
            BrowserActivity.start(requireActivity(), "", "https://app-site.example/agreement/user.html")
        }

        binding.privacy.click {
            BrowserActivity.start(requireActivity(), "", "https://app-site.example/agreement/privacy.html")
        }

        binding.wxLoginBtn.click {
            thirdLogin()
        }

        binding.ivAgree.click {
            isAgree = !isAgree
            changeAgree()
        }

        binding.tvAgree.click {
            isAgree = !isAgree
            changeAgree()
        }


    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.countLiveEvent.observe(this){
            // A positive count such as 30 shows "30s" and disables the button at half opacity,
            // while zero or less re-enables it.
            if (it > 0){
                binding.tvSendCode.text = "${it}s"
                binding.tvSendCode.isEnabled = false
                binding.tvSendCode.alpha = 0.5f
            }else{
                binding.tvSendCode.text = "重新发送"
                binding.tvSendCode.isEnabled = true
                binding.tvSendCode.alpha = 1.0f
            }
        }
        mViewModel.loginLiveData.observe(this){
            LoginGlobalManager.saveLogin(it!!)
            RxBus.getDefaultInstance().post(LoginSuccessEvent())
            requireActivity().finish()
        }
        mViewModel.wxLoginLiveData.observe(this){
            // An isNewUser of 1 opens phone binding with smsType 2 and leaves this activity open;
            // any other value saves the login and finishes.
            if (it?.isNewUser == 1) {
                PublicActivity.start(requireContext(),BindPhoneFragment::class.java,
                    Pair("smsType",2),Pair("loginBody",loginBody))
            }else{
                LoginGlobalManager.saveLogin(it!!)
                RxBus.getDefaultInstance().post(LoginSuccessEvent())
                requireActivity().finish()
            }
        }
        // Finishes this activity when any LoginSuccessEvent is posted, including one from the
        // binding screen; the subscription is registered through addDisposable.
        RxBus.getDefaultInstance().toObservable(LoginSuccessEvent::class.java)
            .subscribe({
                requireActivity().finish()
            })
            .apply { addDisposable(this) }
    }

    /**
     * Called after every change to isAgree so the checkbox image matches it.
     */
    private fun changeAgree() {
        if (!isAgree) {
            binding.ivAgree.setImageResource(R.mipmap.ic_select_false)
        } else {
            binding.ivAgree.setImageResource(R.mipmap.ic_gou_selected)
        }
    }

    private fun thirdLogin() {
        if (!isAgree) {
            TipDialog.newInstance("提示","请阅读并同意《用户协议》和《隐私政策》","拒绝","同意")
                .apply {
                    setOnSelectListener(
                        {
                            isAgree = true
                            changeAgree()
                            wxLogin()
                        }
                    )
                }.show(childFragmentManager,null)
        }else{
            wxLogin()
        }
    }

    private fun  wxLogin(){
        // LoginUtil.login hands back a result map, and each LoginBody field is read by key, so a
        // missing key yields null.
        requireActivity().let { context->
            LoginUtil.login(context) { map ->
                loginBody = LoginBody(
                    map["gender"],
                    map["openid"],
                    map["province"],
                    map["city"],
                    map["iconurl"],
                    map["name"],
                    map["accesstoken"],
                    map["unionid"],
                    3)
                L.d("map=$map")
                // loginBody was assigned just above in the same callback, so the non-null
                // assertion holds here.
                mViewModel.getThirdPartyLogin(loginBody!!)
            }
        }
    }
}
