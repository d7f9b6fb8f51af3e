package com.galrovex.ai.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.common.RxCountDown
import com.example.base.extensions.toast
import com.galrovex.ai.R
import com.galrovex.ai.databinding.DialogPolishBinding
import com.galrovex.ai.net.ApiFactory
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PolishDialog : DialogFragment() {
    private lateinit var binding: DialogPolishBinding

    private var disposable: Disposable? = null

    private var job: Job? = null

    private var mOnBackListener: ((String) -> Unit)? = null

    /**
     * Read lazily because arguments are only attached after construction in newInstance.
     */
    private val taskId: String? by lazy {
        arguments?.getString("taskId")
    }

    override fun onStart() {
        super.onStart()
        val winParams = dialog?.window?.attributes
        winParams?.dimAmount = .8f
        dialog?.window?.attributes = winParams
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_polish, null)
        binding = DialogPolishBinding.bind(view)
        binding.tvMessage.text = "润色中\n请勿关闭页面"

        startLoop()

        startTimer()

        // Back press and outside touch are both disabled, so the dialog only closes through
        // dismiss from a result or the countdown.
        isCancelable = false

        return Dialog(requireContext()).apply {
            setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    fun setOnSelectListener(listener: (String) -> Unit) {
        mOnBackListener = listener
    }

    private fun getVideoDetail() {
        // The request runs in GlobalScope, not in the loop's job, so cancelling the loop does not
        // cancel a request already in flight.
        GlobalScope.launch {
            try {
                // taskId comes only from the arguments set by newInstance; a dialog built without
                // it throws here, and the catch below swallows that on every tick.
                val result = ApiFactory.apiService.getVideoDetail(taskId!!)
                if (result.status) {
                    withContext(Dispatchers.Main) {
                        // An empty result means the task is still running, so the loop keeps
                        // going; only non-empty content ends the dialog, and only while the loop
                        // runs, so a late answer after the end or after destroy is dropped.
                        if (!TextUtils.isEmpty(result.data.responseResult) && job?.isActive == true) {
                            updateUI(result.data.responseResult)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        toast(result.message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both the countdown and the polling loop are stopped before the dialog closes, so neither
     * outlives it.
     */
    override fun dismiss() {
        disposable?.dispose()
        stopLoop()
        super.dismiss()
    }

    /**
     * A dialog destroyed without dismiss, e.g. when the screen rotates, stops both as well.
     */
    override fun onDestroy() {
        disposable?.dispose()
        stopLoop()
        super.onDestroy()
    }

    fun startLoop() {
        // Polls once a second on the IO dispatcher until the job is cancelled in stopLoop; each
        // tick starts a separate request, so slow responses can overlap, but only the first
        // result reaches updateUI, which stops the loop.
        job = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                getVideoDetail()
                delay(1000)
            }
        }
    }

    fun updateUI(content: String) {
        mOnBackListener?.invoke(content)
        dismiss()
    }

    fun stopLoop() {
        job?.cancel()
    }

    fun startTimer() {
        disposable?.dispose()

        // After a 60-step countdown the dialog closes even if no result has arrived, and the
        // listener is never called.
        disposable =
            RxCountDown.countdown(60).subscribe {
                if (it <= 0) {
                    dismiss()
                }
            }
    }

    companion object {
        fun newInstance(taskId: String): PolishDialog {
            val bundle = Bundle()
            bundle.putString("taskId", taskId)
            val dialog = PolishDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
