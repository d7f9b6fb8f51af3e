/*
 * A bottom-anchored dialog where the user picks a start and end day and gets both strings back
 * through a listener. newInstance stores the starting values in the arguments, and onCreateDialog
 * shows them and links each label to a day picker. Reset reports two empty strings and OK reports
 * the label texts; both then dismiss. setOnSelectListener has to run before a button is pressed,
 * or nothing is reported.
 */
package com.galrovex.ai.ui.mine.wallet.settlement

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.gone
import com.example.base.utils.ScreenUtils
import com.galrovex.ai.R
import com.galrovex.ai.databinding.DialogSelectTimeBinding
import com.galrovex.ai.utils.DayCallback
import com.galrovex.ai.utils.UIUtils

class DateSelectDialog : DialogFragment() {

    /**
     * Read lazily from the arguments, so it is null when no arguments were set or the stored value
     * was null.
     */
    private val startTime by lazy { arguments?.getString("startTime") }
    private val endTime by lazy { arguments?.getString("endTime") }
    lateinit var binding: DialogSelectTimeBinding
    /**
     * Receives (start, end). While it is null, Reset and OK only dismiss.
     */
    private var mOnBackListener: ((String, String) -> Unit)? = null


    override fun onStart() {
        super.onStart()
        //设置属性
        val window = dialog?.window
        // The attributes are changed and then assigned back to the window so the window uses the
        // new values.
        val params = window?.attributes
        //背景色透明度
        params?.dimAmount = 0.7f

        // The dialog fills the screen width and sits at the bottom, with the content behind it
        // dimmed to 0.7.
        params?.width = ScreenUtils.getScreenWidth()
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_select_time, null)
        binding = DialogSelectTimeBinding.bind(view)
        // Hides the type label and the second radio group, which this dialog does not use.
        binding.tvType.gone()
        binding.radioGroup2.gone()
        // When the argument is null or empty, the label keeps the text from its layout.
        if (!TextUtils.isEmpty(startTime)) {
            binding.tvStartTime.text = startTime
        }
        if (!TextUtils.isEmpty(endTime)) {
            binding.tvEndTime.text = endTime
        }
        binding.tvStartTime.setOnClickListener {
            UIUtils.dayDialog(requireContext(), callback = object : DayCallback {
                override fun onSuccess(data: String?, msg: String?) {
                    // A picked day D becomes "D 00:00:00", the yyyy-MM-dd HH:mm:ss form that
                    // OrderSettlementFragment parses.
                    binding.tvStartTime.text = "$data 00:00:00"
                }

                override fun onError(code: Int, msg: String?) {
                }
            })
        }
        binding.tvEndTime.setOnClickListener {
            UIUtils.dayDialog(requireContext(), callback = object : DayCallback {
                override fun onSuccess(data: String?, msg: String?) {
                    // The end day gets 23:59:59, so the range covers all of that day.
                    binding.tvEndTime.text = "$data 23:59:59"
                }

                override fun onError(code: Int, msg: String?) {
                }
            })
        }
        binding.tvReset.setOnClickListener {
            // Empty strings tell the caller that no range is set.
            mOnBackListener?.invoke("", "")
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            // Sends whatever the labels show, including the layout's text if the user never picked
            // a day.
            mOnBackListener?.invoke(binding.tvStartTime.text.toString(),binding.tvEndTime.text.toString())
            dismiss()
        }
        // A plain Dialog hosts the inflated view, and onStart later sizes and places its window.
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        return dialog
    }


    fun setOnSelectListener(listener: (start: String, end: String) -> Unit) {
        this.mOnBackListener = listener
    }


    companion object {
        fun newInstance(startTime: String?, endTime: String?): DateSelectDialog {
            val args = Bundle()
            args.putString("startTime", startTime)
            args.putString("endTime", endTime)
            val fragment = DateSelectDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
