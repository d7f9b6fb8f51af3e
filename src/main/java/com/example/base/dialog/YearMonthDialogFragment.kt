/*
 * Builds the dialog in code as two NumberPickers side by side in a centred row, inside an
 * AlertDialog whose positive button turns the picked values into a Calendar time. The listener is
 * a plain field set through setOnSelectedListener. It is not kept in the arguments, so a fragment
 * the system recreates has no listener, and confirming does nothing.
 */
package com.example.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import java.util.Calendar

/**
 * Picks a year and a month, from ten years back up to now, starting at the current month. The
 * listener gets the local start of the chosen month in epoch milliseconds.
 */
class YearMonthDialogFragment : DialogFragment() {

    private var listener: ((Long) -> Unit)? = null

    fun setOnSelectedListener(listener: (Long) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        val yearPicker = NumberPicker(requireContext()).apply {
            minValue = now.get(Calendar.YEAR) - 10
            maxValue = now.get(Calendar.YEAR)
            value = maxValue
        }
        val monthPicker = NumberPicker(requireContext()).apply {
            minValue = 1
            maxValue = 12
            // Calendar months are counted from zero, so the calendar gives 2 for March and the
            // picker shows 3.
            value = now.get(Calendar.MONTH) + 1
        }
        val layout = LinearLayout(requireContext()).apply {
            gravity = Gravity.CENTER
            addView(yearPicker)
            addView(monthPicker)
        }
        return AlertDialog.Builder(requireContext())
            .setView(layout)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val month = Calendar.getInstance().apply {
                    // clear removes the current time of day and other fields. For example, picking
                    // month 5 sets Calendar month 4, which gives the first of May at 00:00 local
                    // time.
                    clear()
                    set(yearPicker.value, monthPicker.value - 1, 1)
                }
                listener?.invoke(month.timeInMillis)
            }
            .create()
    }

    companion object {
        fun newInstance() = YearMonthDialogFragment()
    }
}
