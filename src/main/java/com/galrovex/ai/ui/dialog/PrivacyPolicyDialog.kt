/*
 * Shows a consent dialog at 80% of screen width that neither the back key nor an outside touch can
 * close, so it closes only through its two buttons. Agreeing saves "isAgree" as true through
 * MMKVUtils and reports 1, while disagreeing reports 0. The body text gets two clickable spans
 * that open agreement pages in BrowserActivity.
 */
package com.galrovex.ai.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.example.base.browser.BrowserActivity
import com.example.base.utils.MMKVUtils
import com.example.base.utils.ScreenUtils
import com.galrovex.ai.R
import com.galrovex.ai.databinding.DialogPrivacyPolicyBinding

class PrivacyPolicyDialog : DialogFragment() {
    lateinit var binding: DialogPrivacyPolicyBinding

    /**
     * Receives 1 on agree and 0 on disagree; if it is never set, the buttons still close the
     * dialog, and agree still saves the flag.
     */
    private var mOnBackListener: ((Int) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        val winParams = dialog?.window?.attributes
        winParams?.dimAmount = .7f
        // Example: a 1080 px wide screen gives 1080 * 0.8 = 864.0, which is truncated to 864 px.
        winParams?.width = (ScreenUtils.screenWidth * 0.8).toInt() // 设置宽度
        dialog?.window?.attributes = winParams
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_privacy_policy, null)
        binding = DialogPrivacyPolicyBinding.bind(view)

        binding.nextBtn.setOnClickListener {
            // The flag is written before the callback runs, so a listener that reads "isAgree"
            // already sees true.
            MMKVUtils.put("isAgree", true)
            mOnBackListener?.invoke(1)
            dismiss()
        }
        binding.tvDisagree.setOnClickListener {
            mOnBackListener?.invoke(0)
            dismiss()
        }
        changeTxtColor()

        // Setting this on the fragment and on the Dialog itself blocks both back-press and
        // outside-touch dismissal.
        isCancelable = false
        return Dialog(requireContext()).apply {
            setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        mOnBackListener = listener
    }

    private fun changeTxtColor() {
        val text = getString(R.string.pro_content)
        //1.获取一个可编辑的字符串
        val builder = SpannableStringBuilder()
        builder.append(text)
        //2.1 获取需要变色的文字位置
        val index1 = text.indexOf("《")
        builder.setSpan(object : ClickableSpan() {

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)

                ds.color = ContextCompat.getColor(requireContext(), R.color.color_28e1f7)
                ds.isUnderlineText = false//去掉下划线
            }

            override fun onClick(widget: View) {
                BrowserActivity.start(
                    requireContext(),
                    "",
                    "https://www.app.example/agreement/user.html",
                    false
                )
            }

        }, index1, index1 + 6, 0)
        // The last "《" marks the second link; if the text has only one, both spans cover the same
        // range.
        val index2 = text.lastIndexOf("《")
        builder.setSpan(object : ClickableSpan() {

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)

                ds.color = ContextCompat.getColor(requireContext(), R.color.color_28e1f7)
                ds.isUnderlineText = false//去掉下划线
            }

            override fun onClick(widget: View) {
                BrowserActivity.start(
                    requireContext(),
                    "",
                    "https://www.app.example/agreement/privacy.html",
                    false
                )
            }

        }, index2, index2 + 6, 0)
        //这一步必须要做,否则不会响应点击事件.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // The SPANNABLE buffer type keeps the clickable spans attached to the text.
        binding.tvContent.setText(builder, TextView.BufferType.SPANNABLE)
    }

}
