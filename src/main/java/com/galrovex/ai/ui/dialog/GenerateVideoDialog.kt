/*
 * Shows a fixed, non-cancelable loading dialog with a spinning icon while a generation task runs.
 * newInstance stores the task id and type in the arguments, and the lazy fields read them back.
 * onCreateDialog inflates the layout, starts a background detail request and picks the label from
 * type. It then wires the buttons and starts the rotation. Every close goes through dismiss, which
 * cancels the rotation first.
 */
package com.galrovex.ai.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.click
import com.example.base.utils.ScreenUtils
import com.galrovex.ai.R
import com.galrovex.ai.databinding.DialogGenerateVideoBinding
import com.galrovex.ai.net.ApiFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GenerateVideoDialog : DialogFragment() {

    /**
     * Null when no arguments are set, and onCreateDialog applies !!, so the dialog must be built
     * through newInstance.
     */
    val type by lazy {
        arguments?.getInt("type")
    }

    /**
     * If this is null, toString in getVideoDetail passes the text "null" to the request.
     */
    val taskId by lazy {
        arguments?.getString("taskId")
    }

    private var mOnBackListener: (() -> Unit)? = null

    private var rotateAnimation: RotateAnimation? = null

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val params = window?.attributes
        params?.dimAmount = 0.7f
        // 80% of the screen width, for example 1080 px gives 864 px.
        params?.width = (ScreenUtils.screenWidth * 0.8).toInt()
        dialog?.window?.attributes = params
    }

    lateinit var binding: DialogGenerateVideoBinding

    companion object {
        fun newInstance(taskId: String, type: Int): GenerateVideoDialog {
            val args = Bundle()
            args.putString("taskId", taskId)
            args.putInt("type", type)
            val fragment = GenerateVideoDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the window transparent so only the inflated layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_generate_video, null)
        binding = DialogGenerateVideoBinding.bind(view)

        getVideoDetail()

        // Type 0 shows the video label; any other value shows the image label.
        if (type!! == 0) {
            binding.tvLoading.text = "视频生成中..."
        } else {
            binding.tvLoading.text = "图片生成中..."
        }

        binding.nextBtn.click {
            mOnBackListener?.invoke()
            dismiss()
        }
        binding.closeBtn.click {
            dismiss()
        }
        // 创建并启动 RotateAnimation
        startRotate()
        // Together with the Dialog settings below, back presses and outside touches cannot close
        // it.
        isCancelable = false
        return Dialog(requireContext()).apply {
            this.setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * The listener fires only from the next button, before the dialog dismisses.
     */
    fun setOnSelectListener(listener: () -> Unit) {
        mOnBackListener = listener
    }

    private fun getVideoDetail() {
        // GlobalScope is not tied to this fragment, so the request keeps running after dismissal;
        // failures are only printed.
        GlobalScope.launch {
            try {
                ApiFactory.apiService.getVideoDetail(taskId.toString()) // API 请求
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both buttons close through here, so the animation is always cancelled before the dialog goes
     * away.
     */
    override fun dismiss() {
        stopRotate()
        super.dismiss()
    }

    /**
     * Needs binding to be set already; it spins around the icon's center, one turn per 1000 ms,
     * until cancelled.
     */
    fun startRotate() {
        rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000 // 设置动画时间，以毫秒为单位
            repeatCount = Animation.INFINITE // 设置循环次数，-1 表示无限循环
        }
        binding.ivLoading.startAnimation(rotateAnimation)
    }

    fun stopRotate() {
        rotateAnimation?.cancel()
    }

}
