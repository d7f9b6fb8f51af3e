package com.example.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView

import com.example.base.R

/**
 * Modal loading dialog with a spinner and a message.
 */
class LoadingDialog(context: Context?) : Dialog(context!!) {

    /**
     * A null context throws at construction because of the !! above.
     */
    init {
        // Must come before setContentView, which is when the window features are fixed.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.mvvm_dialog_loading)
        // A transparent window background lets only the layout's own shape show, without the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
    }

    /** Also updates a dialog that is already showing. */
    fun setMessage(msg: String) {
        findViewById<TextView>(R.id.tvMessage).text = msg
    }
}
