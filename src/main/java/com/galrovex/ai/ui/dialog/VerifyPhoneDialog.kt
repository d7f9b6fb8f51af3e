/*
 * Shows a phone number in a dialog, lets the user request an SMS code and type it, then hands the
 * code back through mOnBackListener. newInstance puts phone and smsType into the arguments, which
 * are read lazily. onCreateDialog builds the view and starts a countdown at once. The send button
 * restarts that countdown after a successful sendCode. For smsType 3, OK first verifies the code
 * with checkPhoneCode; any other value returns the typed code directly. The countdown subscription
 * is disposed on dismiss, on destroy and before each restart.
 */
package com.galrovex.ai.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.common.RxCountDown
import com.example.base.dialog.LoadingDialog
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.utils.ScreenUtils
import com.galrovex.ai.R
import com.galrovex.ai.databinding.DialogVerifyPhoneBinding
import com.galrovex.ai.net.ApiFactory
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyPhoneDialog : DialogFragment() {
    lateinit var binding: DialogVerifyPhoneBinding
    /**
     * Read once from the arguments; null when the fragment was created without arguments.
     */
    private val phone: String? by lazy {
        arguments?.getString("phone")
    }

    /**
     * getInt yields 0 for a missing key, so this is null only when there are no arguments at all.
     */
    private val smsType: Int? by lazy {
        arguments?.getInt("smsType")
    }


    /**
     * Holds the one live countdown subscription; startTimer replaces it.
     */
    private var disposable: Disposable? = null
    /**
     * Receives the entered code; it can be set directly or through setOnSelectListener.
     */
    var mOnBackListener: ((code: String?) -> Unit)? = null
    var loadingDialog: LoadingDialog? = null

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.7f
        // Sets the width to 80% of the screen, e.g. 864 px on a 1080 px screen.
        params?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the view is placed into the Dialog built below, not into
        // a fragment container.
        val view = layoutInflater.inflate(R.layout.dialog_verify_phone, null)
        binding = DialogVerifyPhoneBinding.bind(view)
        loadingDialog = LoadingDialog(requireContext())
        if (!TextUtils.isEmpty(phone)) {
            binding.tvPhone.text = phone
        }
        // Any value other than 3, including null, takes the first title.
        if (smsType != 3) {
            binding.tvTitle.text = "验证手机号"
        } else {
            binding.tvTitle.text = "验证原手机"
        }
        binding.tvCancel.onClick {
            dismiss()
        }
        // Once the countdown ends, the code is sent again to the same phone and the countdown
        // restarts.
        binding.tvSendCode.onClick {
            GlobalScope.launch {
                try {
                    val map = HashMap<String, String>()
                    // A null smsType becomes the text "null" here.
                    map["smsType"] = smsType.toString()
                    map["phone"] = phone.orEmpty()
                    map["smsTypeUpdate"] = "2"
                    val response = ApiFactory.apiService.sendCode(map)
                    // The request runs on a background thread, but the timer and the toast touch
                    // views, so they run on the main thread.
                    withContext(Dispatchers.Main) {
                        if (response.status) startTimer() else toast(response.message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.tvOk.onClick {
            if (smsType != 3) {
                // The code goes back unchecked, even when the field is empty.
                mOnBackListener?.invoke(binding.edCode.text.toString())
                dismiss()
            } else {
                checkPhone(binding.edCode.text.toString())
            }
        }
        // The send button starts out disabled because the countdown begins as soon as the dialog
        // is built.
        startTimer()
        val builder = Dialog(requireContext())
        // Back and outside touches are ignored, so the dialog closes only through Cancel, OK or a
        // successful check.
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        builder.setContentView(view)
        return builder
    }

    override fun dismiss() {
        super.dismiss()
        disposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog closed without dismiss(), e.g. with its activity, stops its countdown too.
        disposable?.dispose()
    }

    private fun startTimer() {
        // Disposing the old subscription first keeps a single countdown writing to the button.
        disposable?.dispose()
        disposable = RxCountDown.countdown(60).subscribe { time ->
            if (time > 0) {
                binding.tvSendCode.text = "${time}s"
                binding.tvSendCode.isEnabled = false
                binding.tvSendCode.alpha = 0.5f
            } else {
                binding.tvSendCode.text = "重新发送"
                binding.tvSendCode.isEnabled = true
                binding.tvSendCode.alpha = 1f
            }
        }
    }

    fun setOnSelectListener(listener: (code: String?) -> Unit) {
        this.mOnBackListener = listener
    }

    private fun checkPhone(code: String) {
        // Empty input only shows a toast and sends no request.
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码")
            return
        }
        loadingDialog?.show()
        GlobalScope.launch {
            // A failed request (no network, a server error) is caught here, so the loading
            // dialog below is still closed.
            try {
                val response = ApiFactory.apiService.checkPhoneCode(
                    code, phone!!, smsType!!, 2
                )
                // The listener gets the code, and the dialog closes, only when the server reports
                // success.
                if (response.status) {
                    withContext(Dispatchers.Main) {
                        mOnBackListener?.invoke(code)
                        dismiss()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        toast(response.message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            loadingDialog?.dismiss()
        }
    }

    companion object {
        fun newInstance(phone: String, msgType: Int): VerifyPhoneDialog {
            val args = Bundle()
            val fragment = VerifyPhoneDialog()
            args.putString("phone", phone)
            // Stored under "smsType", the key the lazy smsType property reads.
            args.putInt("smsType", msgType)
            fragment.arguments = args
            return fragment
        }
    }
}
