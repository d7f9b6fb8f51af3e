/*
 * Shows a full-width dialog anchored to the bottom of the screen, inflated from
 * dialog_select_image, which back presses and outside touches can cancel. onCreateDialog inflates
 * and binds the view into a plain Dialog. onStart runs once the window exists and sets the dim,
 * width, bottom gravity and the BottomDialogAnimation style before reapplying the attributes.
 */
package com.galrovex.ai.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.example.base.utils.ScreenUtils
import com.galrovex.ai.R
import com.galrovex.ai.databinding.DialogSelectImageBinding

class SelectImageDialog : DialogFragment() {
    private var mOnBackListener: ((Int) -> Unit)? = null

    lateinit var binding: DialogSelectImageBinding
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.let {
            it.dimAmount = 0.7f
        }
        params?.let {
            it.width = ScreenUtils.getScreenWidth()
        }
        params?.let {
            it.gravity = Gravity.BOTTOM
        }
        params?.let {
            it.windowAnimations = R.style.BottomDialogAnimation
        }
        // The attributes object is edited in place but is still assigned back so that the window
        // applies the changes.
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        /**
         * Creates the dialog with an empty argument Bundle, since the fragment reads no arguments.
         */
        fun newInstance(
        ): SelectImageDialog {
            val args = Bundle()
            val fragment = SelectImageDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: View =
            layoutInflater.inflate(R.layout.dialog_select_image, null)
        // binding is lateinit and is assigned only here, so reading it before onCreateDialog
        // throws.
        binding = DialogSelectImageBinding.bind(view)

        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    fun setOnSelectListener(listener: ((type:Int) -> Unit)) {
        this.mOnBackListener = listener
    }
}
