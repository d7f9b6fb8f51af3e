/*
 * Account-deletion screen. A countdown from the view model keeps the button disabled at first.
 * Tapping the button and confirming a TipDialog asks for an SMS code for the phone passed in the
 * arguments. When sendLiveData fires, a VerifyPhoneDialog collects the code and passes it to the
 * view model's unsubscribe call. When that succeeds, the screen logs the user out, posts
 * LoginOutEvent on RxBus and finishes the activity. The order is fixed: code request, then
 * verification dialog, then deletion.
 */
package com.galrovex.ai.ui.mine.setting.unsubscribe

import android.graphics.Color
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.galrovex.ai.databinding.FragmentUnsubscribeBinding
import com.galrovex.ai.entity.event.LoginOutEvent
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.ui.dialog.TipDialog
import com.galrovex.ai.ui.dialog.VerifyPhoneDialog

class UnsubscribeFragment : BaseFragment<FragmentUnsubscribeBinding,UnsubscribeViewModel>(){

    /**
     * Read lazily from the fragment arguments under the key "phone"; it is null if that key is
     * missing.
     */
    private val phone:String? by lazy {
        arguments?.getString("phone")
    }

    override fun initView() {
        super.initView()
        // Starts the countdown while the view is built, so the button is locked until the timer
        // reaches zero.
        mViewModel.startTimer()
    }

    override fun initListener() {
        super.initListener()
        binding.unsubscribeBtn.click {
            val dialog = TipDialog.newInstance("提示","确定注销账号？","取消","确认")
            dialog.setOnSelectListener {
                mViewModel.sendCode(phone.toString())
            }
            dialog.show(childFragmentManager,"")
        }
    }

    private fun verifyPhoneDialog(){
        // The code from the dialog, or an empty string if it is null, is passed to unsubscribe.
        val dialog = VerifyPhoneDialog.newInstance(phone!!, 5)
        dialog.setOnSelectListener {
            mViewModel.unsubscribe(it.orEmpty())
        }
        dialog.show(childFragmentManager,"")
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.sendLiveData.observe(this){
            verifyPhoneDialog()
        }
        mViewModel.unsubscribeLiveData.observe(this){
            LoginGlobalManager.logout()
            RxBus.defaultInstance.post(LoginOutEvent())
            requireActivity().finish()
        }

        /**
         * 计时器监听
         */
        mViewModel.timerLiveEvent.observe(this) {
            // A value above zero puts the remaining seconds in the label and disables the button.
            // Zero restores the plain label and re-enables it. For example, 7 shows 申请注销（7s）.
            if (it>0L){
                binding.unsubscribeBtn.text = "申请注销（"+it+"s）"
                binding.unsubscribeBtn.isEnabled = false
                binding.unsubscribeBtn.setTextColor(Color.parseColor("#909090"))
            }else{
                binding.unsubscribeBtn.text = "申请注销"
                binding.unsubscribeBtn.isEnabled = true
                binding.unsubscribeBtn.setTextColor(Color.parseColor("#f9feff"))
            }
        }
    }

}
