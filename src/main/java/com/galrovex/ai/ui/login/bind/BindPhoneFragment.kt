/*
 * Runs a phone-number screen in one of two modes, chosen by whether the "oldCode" argument is
 * non-empty: changing an existing number, or binding a number during third-party login. Clicks
 * pass the typed phone and code to the view model, and its LiveData results come back through the
 * observers. A successful send starts the view model's timer, whose ticks drive the send button's
 * countdown. A finished change logs the user out, and a finished login with smsType 2 saves the
 * session; both then close the activity.
 */
package com.galrovex.ai.ui.login.bind

import android.os.Build
import android.text.TextUtils
import com.example.base.common.RxBus
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentBindPhoneBinding
import com.galrovex.ai.entity.LoginBody
import com.galrovex.ai.entity.LoginEntity
import com.galrovex.ai.entity.event.LoginOutEvent
import com.galrovex.ai.entity.event.LoginSuccessEvent
import com.galrovex.ai.manager.LoginGlobalManager

class BindPhoneFragment : BaseFragment<FragmentBindPhoneBinding, BindPhoneViewModel>() {

    private val oldCode: String? by lazy { arguments?.getString("oldCode") }
    private val smsType: Int? by lazy { arguments?.getInt("smsType") }


    /**
     * Android 13 and later use the typed getParcelable overload, and older versions use the
     * deprecated untyped one.
     */
    private val loginBody: LoginBody? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("loginBody", LoginBody::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("loginBody")
        }
    }

    override fun initListener() {
        super.initListener()

        binding.tvSendCode.onClick {
            // A non-empty oldCode selects the change-number request, and anything else selects the
            // bind request.
            if (!TextUtils.isEmpty(oldCode)) {
                mViewModel.sendCode(binding.edPhone.text.toString(), smsType.toString())
            } else
                mViewModel.bindSendCode(binding.edPhone.text.toString(), smsType.toString())
        }

        binding.nextBtn.onClick {

            if (!TextUtils.isEmpty(oldCode)) {
                mViewModel.updateMobile(
                    binding.edCode.text.toString(),
                    binding.edPhone.text.toString(), oldCode!!
                )
            } else
                mViewModel.getThirdPartyLogin(
                    binding.edPhone.text.toString(),
                    binding.edCode.text.toString(), loginBody!!
                )

        }

    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.sendLiveData.observe(this) {
            mViewModel.startTimer()
        }


        // A count above zero shows the seconds left (42 shows "42s") and disables and dims the
        // button, while zero or below re-enables it for resending.
        fun showCountdown(it: Long) {
            if (it > 0) {
                binding.tvSendCode.text = "${it}s"
                binding.tvSendCode.isEnabled = false
                binding.tvSendCode.alpha = 0.5f
            } else {
                binding.tvSendCode.text = "重新发送"
                binding.tvSendCode.isEnabled = true
                binding.tvSendCode.alpha = 1.0f
            }
        }

        mViewModel.countLiveEvent.observe(this) {
            showCountdown(it)
        }


        mViewModel.changePhoneLiveData.observe(this) {
            toast("修改成功")
            // After a number change, the local session is cleared and a logout event is posted, so
            // the user must sign in again.
            LoginGlobalManager.logout()
            RxBus.defaultInstance.post(LoginOutEvent())
            requireActivity().finish()
        }

        fun finishLogin(it: LoginEntity?) {
            // Login results are ignored unless smsType is 2, and in that case the entity must be
            // non-null.
            if (smsType == 2) {
                LoginGlobalManager.saveLogin(it!!)
                RxBus.defaultInstance.post(LoginSuccessEvent())
                requireActivity().finish()
            }
        }
        mViewModel.loginLiveData.observe(this) {
            finishLogin(it)
        }

    }


}
