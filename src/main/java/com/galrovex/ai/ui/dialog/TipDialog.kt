/*
 * Shows a fixed-layout confirmation dialog whose title, body and button labels come from fragment
 * arguments, with layout defaults kept for any label left empty. The companion factory writes
 * those arguments into a Bundle; the lazy properties read them back the first time the dialog is
 * built. The OK button runs the callback given through setOnSelectListener and then dismisses;
 * Cancel only dismisses. When the body contains 《, changeTxtColor turns fixed-length stretches
 * after it into coloured links that open pages in BrowserActivity.
 */
package com.galrovex.ai.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.example.base.browser.BrowserActivity
import com.example.base.utils.ScreenUtils
import com.galrovex.ai.R

class TipDialog:DialogFragment() {
    /**
     * A missing argument or a null stored by newInstance both become "", which the isEmpty checks
     * in onCreateDialog treat as "keep the layout's text".
     */
    private val titleTxt by lazy { arguments?.getString(TITLETXT)?:"" }
    private val contentTxt by lazy { arguments?.getString(CONTENTTXT)?:"" }
    private val cancelTxt by lazy { arguments?.getString(CANCELTXT)?:"" }
    private val okTxt by lazy { arguments?.getString(OKTXT)?:"" }
    /**
     * This stays a nullable Boolean and is null when no arguments were set, so changeTxtColor
     * compares it with == true and treats null like false.
     */
    private val isActivateMember by lazy {arguments?.getBoolean(ISACTIVATEMEMBER) }
    private var mOnBackListener: (() -> Unit)? = null
    companion object{
        private const val TITLETXT="title_txt"
        private const val CONTENTTXT="content_txt"
        private const val CANCELTXT="cancel_txt"
        private const val OKTXT="ok_txt"
        private const val ISACTIVATEMEMBER="isActivateMember"
        /**
         * Every parameter is optional, so callers pass only the labels they want to override.
         */
        fun newInstance(titleTxt: String? = null, contentTxt: String? = null, cancelTxt: String? = null, okTxt: String? = null,
                        isActivateMember: Boolean = false
        ): TipDialog {
            val bundle = Bundle()
            bundle.putString(TITLETXT, titleTxt)
            bundle.putString(CONTENTTXT, contentTxt)
            bundle.putString(CANCELTXT, cancelTxt)
            bundle.putString(OKTXT, okTxt)
            bundle.putBoolean(ISACTIVATEMEMBER, isActivateMember)
            val tipDialog = TipDialog()
            tipDialog.arguments = bundle
            return tipDialog
        }
    }

    /**
     * Size and dim are set here because the dialog window exists by now; on a 1080 px wide screen
     * the width becomes 864 px.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val lp = window?.attributes
        lp?.dimAmount = 0.7f
        lp?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        // Assigning the attributes back to the window applies the changed values.
        dialog?.window?.attributes = lp
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets the inflated layout's own background and corners
        // show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?)=Dialog(requireContext()).apply {
        val view = this@TipDialog.layoutInflater.inflate(R.layout.dialog_tip, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
        // Each label is replaced only when its argument is non-empty.
        if (!TextUtils.isEmpty(titleTxt)){
            tvTitle.text=titleTxt
        }
        if (!TextUtils.isEmpty(contentTxt)){
            tvContent.text=contentTxt
        }
        if (!TextUtils.isEmpty(okTxt)){
            tvOk.text=okTxt
        }
        if (!TextUtils.isEmpty(cancelTxt)){
            tvCancel.text=cancelTxt
        }
        // The callback runs before dismiss, so it fires while the fragment is still attached.
        tvOk.setOnClickListener {
            mOnBackListener?.invoke()
            this@TipDialog.dismiss()
        }
        tvCancel.setOnClickListener {
            this@TipDialog.dismiss()
        }
        // Links are added only when the body contains 《; otherwise it stays plain text.
        if (contentTxt.contains("《")){
            changeTxtColor(tvContent)
        }
        // Cancelling is turned off both on the fragment and on the Dialog, and touches outside are
        // ignored, so only the two buttons can close it.
        this@TipDialog.setCancelable(false)
        setContentView(view)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnSelectListener(listener: (() -> Unit)) {
        this.mOnBackListener = listener
    }

    /**
     * Both branches link the text starting at the first 《 and at the last 《, each span having a
     * fixed length counted from that index.
     */
    private fun changeTxtColor(tvContent: TextView) {
        var ssb = SpannableStringBuilder()
        ssb.append(contentTxt)
        if (isActivateMember == true){
            val indexStart = contentTxt.indexOf("《")
            // The first link covers 8 characters from the first 《; with 《 at index 5 the span is 5
            // until 13.
            val indexEnd = indexStart + 8
            val span1: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(requireContext(), "会员服务协议", "https://app.example/agreement/renew.html", false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.color_28e1f7) // 设置文字颜色
                    ds.isUnderlineText = false //去掉下划线
                }
            }
            // Flag 0 sets the span with no explicit inclusive or exclusive flags.
            ssb.setSpan(span1, indexStart, indexEnd, 0)

            // 设置《》
            val indexStart1 = contentTxt.lastIndexOf("《")
            val indexEnd1 = indexStart1 + 6
            val span2: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(requireContext(), "", "https://app.example/agreement/user.html", false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.color_28e1f7)
                    ds.isUnderlineText = false
                }
            }
            ssb.setSpan(span2, indexStart1, indexEnd1, 0)
            // LinkMovementMethod is what lets taps reach the ClickableSpans; without it the links
            // are only coloured.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.setText(ssb, TextView.BufferType.SPANNABLE)
        }else{
            val indexStart = contentTxt.indexOf("《")
            val indexEnd = indexStart + 6
            val span1: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(requireContext(), "", "https://app.example/agreement/user.html", false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.color_28e1f7) // 设置文字颜色
                    ds.isUnderlineText = false //去掉下划线
                }
            }
            ssb.setSpan(span1, indexStart, indexEnd, 0)

            // 设置《》
            val indexStart1 = contentTxt.lastIndexOf("《")
            val indexEnd1 = indexStart1 + 6
            val span2: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(requireContext(), "", "https://app.example/agreement/privacy.html", false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.color_28e1f7)
                    ds.isUnderlineText = false
                }
            }
            ssb.setSpan(span2, indexStart1, indexEnd1, 0)
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.setText(ssb, TextView.BufferType.SPANNABLE)
        }

    }
}
