/*
 * Shows a consent dialog that cannot be cancelled and reports the result as an Int code through
 * the listener from setOnSelectListener: 1 after the agree button, 0 after the disagree button and
 * 2 after the link inside the content text. The agree and disagree buttons also store a boolean
 * under the key isAgree with MMKVUtils before dismissing. onCreateDialog builds the view, wires
 * the buttons and styles the link, and onStart then sizes the window once it exists.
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
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.example.base.utils.MMKVUtils
import com.example.base.utils.ScreenUtils
import com.galrovex.ai.R
import com.galrovex.ai.databinding.DialogPrivacyTipBinding

class PrivacyTipDialog : DialogFragment() {
    /**
     * Stays null until setOnSelectListener is called, and each ?.invoke then does nothing, so the
     * dialog still dismisses but reports no result.
     */
    private var mOnBackListener: ((Int) -> Unit)? = null

    lateinit var binding: DialogPrivacyTipBinding
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.let {
            it.dimAmount = 0.7f
        }
        params?.let {
            // The width is 80 percent of the screen, so a screen 1080 px wide gives 864.
            it.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        }
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background so that only the inflated layout's own background
        // shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: View =
            layoutInflater.inflate(R.layout.dialog_privacy_tip, null)
        // binding must be set here before changeTxtColor runs, because that method reads
        // binding.tvContent.
        binding = DialogPrivacyTipBinding.bind(view)

        binding.run {
            nextBtn.setOnClickListener {
                MMKVUtils.put("isAgree",true)
                mOnBackListener?.invoke(1)
                dismiss()
            }
            tvDisagree.setOnClickListener {
                MMKVUtils.put("isAgree",false)
                mOnBackListener?.invoke(0)
                dismiss()
            }
        }
        changeTxtColor()
        // Both the fragment and the dialog are made non-cancelable, so back presses and outside
        // touches cannot close it and it closes only through one of the three handlers.
        this.isCancelable = false
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * 关闭从外面监听关闭事件
     * @param listener
     */
    fun setOnSelectListener(listener: ((type:Int) -> Unit)) {
        this.mOnBackListener = listener
    }

    private fun changeTxtColor() {
        var accessStr = getString(R.string.warm_tip_content)
        var style = SpannableStringBuilder()
        style.append(accessStr)

        var span: ClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                mOnBackListener?.invoke(2)
                dismiss()
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                ds.isUnderlineText = false
            }
        }

        // The clickable range starts at the first 个 in the string and runs 8 characters, so the
        // string must contain that character with at least 8 characters from it onward, or setSpan
        // rejects the range.
        style.setSpan(
            span, accessStr.indexOf("个"), accessStr.indexOf("个") + 8,
            0
        )

        // LinkMovementMethod is what routes taps on the text to the span's onClick.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.setText(style, TextView.BufferType.SPANNABLE)
    }
}
