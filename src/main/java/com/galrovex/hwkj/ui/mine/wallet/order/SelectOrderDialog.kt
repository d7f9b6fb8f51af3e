/*
 * Bottom dialog that edits six order-filter values and returns them through a callback. The caller
 * builds it with newInstance, which puts the values into the arguments, and registers a listener
 * with setOnSelectListener. onCreateDialog inflates the layout, then initView copies the arguments
 * into fields, initData shows them in the views, and initListener wires the controls. The radio
 * groups write orderStatus and meal at once, but the phone fields and times are read only when
 * confirm is pressed. Confirm passes the current values, reset passes fixed defaults, and close
 * dismisses without calling back.
 */
package com.galrovex.hwkj.ui.mine.wallet.order

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.example.base.extensions.gone
import com.example.base.extensions.visible
import com.example.base.utils.ScreenUtils
import com.galrovex.ai.R
import com.galrovex.ai.databinding.DialogSelectOrderBinding
import com.galrovex.ai.utils.DayCallback
import com.galrovex.ai.utils.UIUtils

class SelectOrderDialog : DialogFragment() {
    lateinit var binding: DialogSelectOrderBinding
    /**
     * Stays null until setOnSelectListener is called; while it is null, reset and confirm only
     * dismiss.
     */
    private var mOnBackListener: ((startTime: String,
                                   endTime: String,
                                   phone: String,
                                   parentPhone: String,
                                   orderStatus: String,
                                   meal: String) -> Unit)? = null
    /**
     * Working copies filled in initView; orderStatus and meal then follow the radio selection.
     */
    private var startTime: String = ""
    private var endTime: String = ""
    private var phone: String = ""
    private var parentPhone: String = ""
    private var orderStatus: String = ""
    private var meal: String = ""

    companion object {
        /**
         * initView reads every key with !!, so a dialog made without this factory throws when it
         * is created.
         */
        fun newInstance(
            startTime: String,
            endTime: String,
            phone: String,
            parentPhone: String,
            orderStatus: String,
            meal: String
        ): SelectOrderDialog {
            val args = Bundle()
            args.putString("startTime", startTime)
            args.putString("endTime", endTime)
            args.putString("phone", phone)
            args.putString("parentPhone", parentPhone)
            args.putString("orderStatus", orderStatus)
            args.putString("meal", meal)
            val fragment = SelectOrderDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Window attributes are set here because the dialog window exists by now: full screen width,
     * pinned to the bottom, 70% dim and the bottom animation style.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.dimAmount = 0.70f
        params?.width = ScreenUtils.getScreenWidth()
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.BottomDialogAnimation
        window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background so only the inflated layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No parent exists before the dialog does, hence the null root and the suppressed lint
        // warning.
        val v = layoutInflater.inflate(R.layout.dialog_select_order, null)
        binding = DialogSelectOrderBinding.bind(v)
        // The order matters: initView fills the fields that initData reads, and initData checks
        // radios before any change listener is attached.
        initView()
        initData()
        initListener()

        // Back and outside taps do not dismiss, so the dialog closes only through close, reset or
        // confirm.
        isCancelable = false
        val dialog = Dialog(requireContext())
        dialog.setContentView(v)
        return dialog
    }

    private fun initView() {
        // Throws if the arguments or a key are missing.
        startTime = arguments?.getString("startTime")!!
        endTime = arguments?.getString("endTime")!!
        phone = arguments?.getString("phone")!!
        parentPhone = arguments?.getString("parentPhone")!!
        orderStatus = arguments?.getString("orderStatus")!!
        meal = arguments?.getString("meal")!!

    }


    private fun initData() {

        // Empty values leave these views as the layout defines them.
        if (!TextUtils.isEmpty(startTime)) {
            binding.tvStartTime.text = startTime
        }

        if (!TextUtils.isEmpty(endTime)) {
            binding.tvEndTime.text = endTime
        }

        if (!TextUtils.isEmpty(phone)) {
            binding.edPhone.setText(phone)
        }

        if (!TextUtils.isEmpty(parentPhone)) {
            binding.edParentPhone.setText(parentPhone)
        }

        // Codes map to radio buttons, so "3" checks radio3; a code outside the four listed checks
        // nothing.
        when (orderStatus) {
            "" -> binding.radio1.isChecked = true
            "1" -> binding.radio2.isChecked = true
            "3" -> binding.radio3.isChecked = true
            "4" -> binding.radio4.isChecked = true
        }

        // Same mapping idea for meal, so "9" checks radio6; the radioGroup listener holds the
        // reverse table and must match it.
        when (meal) {
            "" -> binding.radio5.isChecked = true
            "9" -> binding.radio6.isChecked = true
            "8" -> binding.radio7.isChecked = true
            "7" -> binding.radio8.isChecked = true
        }

    }

    private fun initListener() {
        // Dismisses without invoking the callback, so the caller's filters stay as they were.
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // These watchers are added after initData, so a prefilled phone shows no clear icon until
        // it is edited.
        binding.edPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Typing the first character shows the clear icon and deleting the last one hides it.
            override fun afterTextChanged(p0: Editable?) {
                if (p0!!.isNotEmpty()) {
                    binding.ivClearPhone.visible()
                } else {
                    binding.ivClearPhone.gone()
                }
            }

        })

        binding.edParentPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0!!.isNotEmpty()) {
                    binding.ivClearParentPhone.visible()
                } else {
                    binding.ivClearParentPhone.gone()
                }
            }

        })

        // Setting empty text fires afterTextChanged, which hides the icon again.
        binding.ivClearPhone.setOnClickListener {
            binding.edPhone.setText("")
        }

        binding.ivClearParentPhone.setOnClickListener {
            binding.edParentPhone.setText("")
        }

        // Maps the checked id back to the meal code, so radio6 sets "9".
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio5 -> meal = ""
                R.id.radio6 -> meal = "9"
                R.id.radio7 -> meal = "8"
                R.id.radio8 -> meal = "7"
            }
        }

        // Maps the checked id back to the order status code, so radio4 sets "4".
        binding.radioGroup2.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio1 -> orderStatus = ""
                R.id.radio2 -> orderStatus = "1"
                R.id.radio3 -> orderStatus = "3"
                R.id.radio4 -> orderStatus = "4"
            }
        }

        // A picked day D is shown as "D 00:00:00" so the range starts at midnight; onError leaves
        // the text unchanged.
        binding.tvStartTime.setOnClickListener {
            UIUtils.dayDialog(requireContext(), object : DayCallback {
                override fun onSuccess(data: String?, msg: String?) {
                    binding.tvStartTime.text = "$data 00:00:00"
                }

                override fun onError(code: Int, msg: String?) {

                }

            })
        }

        binding.tvEndTime.setOnClickListener {
            UIUtils.dayDialog(requireContext(), object : DayCallback {
                override fun onSuccess(data: String?, msg: String?) {
                    // The end day gets "23:59:59" so the whole chosen day falls inside the range.
                    binding.tvEndTime.text = "$data 23:59:59"
                }

                override fun onError(code: Int, msg: String?) {

                }

            })
        }

        binding.tvReset.setOnClickListener {
            // Sends empty filters with orderStatus "1", which initData maps to radio2 and not to
            // radio1 the next time the dialog opens.
            mOnBackListener?.invoke("", "", "", "", "1", "")

            dismiss()
        }

        binding.tvOk.setOnClickListener {
            // The phone fields are read only here; the times come straight from the text views, so
            // an unpicked time passes whatever text the layout shows.
            phone = binding.edPhone.text.toString()
            parentPhone = binding.edParentPhone.text.toString()
            mOnBackListener?.invoke(
                binding.tvStartTime.text.toString(),
                binding.tvEndTime.text.toString(),
                phone,
                parentPhone,
                orderStatus,
                meal
            )
            dismiss()
        }

    }

    /**
     * Replaces any earlier listener; it must be set before confirm or reset is tapped for the
     * values to reach the caller.
     */
    fun setOnSelectListener(
        listener: (
            startTime: String,
            endTime: String,
            phone: String,
            parentPhone: String,
            orderStatus: String,
            meal: String
        ) -> Unit
    ) {
        mOnBackListener = listener
    }
}
