/*
 * Shows a filter dialog anchored to the bottom that collects a start time, an end time and a
 * purchase filter, then returns all three as strings through the listener from
 * setOnSelectListener. newInstance packs the initial values into arguments, and the lazy
 * properties read them on first use in onCreateDialog. That method decides which rows to hide,
 * fills the fields and wires the pickers and buttons. isBuy is the only selection state that
 * changes, and only the radio group listener changes it. Only Reset and OK report back, while
 * cancelling closes the dialog silently.
 */
package com.galrovex.ai.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.example.base.extensions.gone
import com.example.base.utils.ScreenUtils
import com.galrovex.ai.R
import com.galrovex.ai.databinding.DialogSelectTimeBinding
import com.galrovex.ai.utils.DayCallback
import com.galrovex.ai.utils.UIUtils

class SelectTimeDialog : DialogFragment() {
    private var mOnBackListener: ((startTime: String,endTime: String,isBuy:String) -> Unit)? = null

    lateinit var binding: DialogSelectTimeBinding
    /**
     * Each lazy property reads arguments once, and a missing key gives false, an empty string or
     * 0.
     */
    private val goneSelect: Boolean by lazy { arguments?.getBoolean("goneSelect") == true }
    private val isToday: Boolean by lazy { arguments?.getBoolean("isToday") == true }
    private val startTime: String by lazy { arguments?.getString("startTime") ?: "" }
    private val endTime: String by lazy { arguments?.getString("endTime") ?: "" }
    private val userType: Int by lazy { arguments?.getInt("userType") ?:0 }
    private var isBuy: String = ""
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.let {
            it.dimAmount = 0.7f
        }
        params?.let {
            // The dialog takes the full screen width at the bottom edge, and the attributes are
            // written back for the window to apply them.
            it.width = ScreenUtils.getScreenWidth()
        }
        params?.let {
            it.gravity = Gravity.BOTTOM
        }
        window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        fun newInstance(
            startTime: String?,
            endTime: String?,
            goneSelect: Boolean,
            isToday: Boolean,
            isBuy: String,
            userType: Int
        ): SelectTimeDialog {
            val args = Bundle()
            // A null time is stored as null and is later read back as an empty string by the lazy
            // getters.
            args.putString("startTime", startTime)
            args.putString("endTime", endTime)
            args.putBoolean("goneSelect", goneSelect)
            args.putBoolean("isToday", isToday)
            args.putString("isBuy", isBuy)
            args.putInt("userType", userType)
            val fragment = SelectTimeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: View =
            layoutInflater.inflate(R.layout.dialog_select_time, null)
        binding = DialogSelectTimeBinding.bind(view)
        // Calling toString on a missing value yields the text null, which then matches neither "1"
        // nor the radio values.
        isBuy = arguments?.getString("isBuy").toString()
        binding.run {
            tvPayStatusTitle.gone()
            if(goneSelect){
                // With goneSelect set, the purchase radio group and its label stay visible only
                // for userType 4 or 2, and any other value hides them.
                if(userType == 4||userType == 2){

                }else {
                    radioGroup2.gone()
                    tvType.gone()
                }
            }
            if(isToday){
                tvTime.gone()
                timeLayout.gone()
            }
            if(!TextUtils.isEmpty(startTime)){
                tvStartTime.setText(startTime)
            }
            if(!TextUtils.isEmpty(endTime)){
                tvEndTime.setText(endTime)
            }
            // The radio is checked before its change listener is attached, so this initial check
            // leaves isBuy at the argument value; for example, an empty string stays empty until
            // the user picks a radio.
            if(isBuy == "1"){
                binding.radioVIP.isChecked = true
            }else {
                binding.radioAll.isChecked = true
            }
            tvStartTime.setOnClickListener {
                UIUtils.dayDialog(requireContext(), object :
                    DayCallback {
                    override fun onSuccess(data: String, msg: String) {
                        // Appending midnight to the start day and 23:59:59 to the end day makes
                        // the range cover both days in full.
                        tvStartTime.setText(data+" 00:00:00")
                    }

                    override fun onError(code: Int, msg: String) {}
                })
            }

            tvEndTime.setOnClickListener {
                UIUtils.dayDialog(requireContext(), object :
                    DayCallback {
                    override fun onSuccess(data: String, msg: String) {
                        tvEndTime.setText(data+" 23:59:59")
                    }

                    override fun onError(code: Int, msg: String) {}
                })
            }
            radioGroup2.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.radioAll -> isBuy = "0"
                    R.id.radioVIP -> isBuy = "1"
                }
            }
            // Reset clears both fields first, so the listener receives two empty strings plus the
            // current isBuy.
            tvReset.setOnClickListener {
                tvStartTime.setText("")
                tvEndTime.setText("")
                mOnBackListener?.invoke(tvStartTime.text.toString(),tvEndTime.text.toString(),isBuy)
                dismiss()
            }
            tvOk.setOnClickListener {
                mOnBackListener?.invoke(tvStartTime.text.toString(),tvEndTime.text.toString(),isBuy)
                dismiss()
            }
        }
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        return dialog
    }

    /**
     * 关闭从外面监听关闭事件
     * @param listener
     */
    fun setOnSelectListener(listener: ((startTime: String,endTime: String,isBuy:String) -> Unit)) {
        this.mOnBackListener = listener
    }
}
