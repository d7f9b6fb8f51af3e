/*
 * Shows a dialog that cannot be cancelled while it downloads one video URL into the app's video
 * cache directory and shows the progress as a percentage. When a file already exists at the
 * formatted path for that URL's file name, the network step is skipped and that file is used.
 * After a pause of 1 s on success, or 1.5 s on failure, the dialog dismisses itself. Before that
 * pause ends, a successful file is published to the device's media collection by a route chosen by
 * SDK level. A task id and a back listener can be handed in, but the download flow shown here does
 * not read them.
 */
package com.galrovex.ai.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.toast
import com.huantansheng.easyphotos.utils.uri.UriUtils
import com.galrovex.ai.R
import com.galrovex.ai.databinding.DialogDownloadBinding
import com.galrovex.ai.utils.DownLoadHttpUtils
import com.galrovex.ai.utils.FileUtils
import com.galrovex.ai.utils.ThreadUtils
import com.galrovex.ai.utils.UIUtils
import java.io.File

class DownloadDialog : DialogFragment() {
    companion object {
        /**
         * Both values go into the fragment arguments, which are restored if the fragment is
         * recreated.
         */
        fun newInstance(videoUrl: String, taskId: String): DownloadDialog {
            val bundle = Bundle()
            bundle.putString("videoUrl", videoUrl)
            bundle.putString("taskId", taskId)
            val fragment = DownloadDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mOnBackListener: ((Boolean) -> Unit)? = null


    lateinit var binding: DialogDownloadBinding

    /**
     * Read lazily, on first use inside download() while onCreateDialog runs.
     */
    private val videoUrl by lazy {
        arguments?.getString("videoUrl")
    }

    private val taskId by lazy {
        arguments?.getString("taskId")
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        // The 0.8 dim amount is applied in onStart, when the dialog window is available.
        lp?.dimAmount = 0.8f
        dialog?.window?.attributes = lp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Replaces the window's default background with a transparent one, so only the inflated
        // layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val contentView = layoutInflater.inflate(R.layout.dialog_download, null)
        // binding must be assigned before download(), because the file-exists branch and all the
        // callbacks write to tvMessage.
        binding = DialogDownloadBinding.bind(contentView)
        binding.tvMessage.text = "下载中0%"

        download()
        val dialog = Dialog(requireContext())
        dialog.setContentView(contentView)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Marked not cancelable at both the Dialog and the fragment level, so back presses and
        // outside taps do nothing. Only the posted callbacks dismiss it.
        isCancelable = false

        return dialog
    }

    fun setOnSelectListener(listener: (Boolean) -> Unit) {
        // Stores the listener for later. The shown methods of this class never call it.
        mOnBackListener = listener
    }

    private fun download() {
        var total: Long = 0
        // The formatted path for the URL's file name is checked first, and the download starts
        // only when no file is there.
        val formatUrl = UIUtils.getFormatUrl(UIUtils.getFileNameFromUrl(videoUrl.toString()))
        if (FileUtils.getInstance().fileIsExists(formatUrl)) {
            binding.tvMessage.text = "下载完成"
            binding.tvMessage.postDelayed({
                // The posted action can run after the fragment has been removed. Skipping it then
                // avoids requireActivity failing inside refreshAlbum.
                if (!isAdded) return@postDelayed
                refreshAlbum(formatUrl)
                dismissAllowingStateLoss()
            }, 1000)
            return
        }
        DownLoadHttpUtils.getInstance().setReadTimeOut(10)
            .setDeleteWhenException(true)
            .initUrl(videoUrl.toString(), null)
            .setFilePath(FileUtils.getInstance().cacheVideoDir.absolutePath)
            .setFileName(UIUtils.getFileNameFromUrl(videoUrl.toString()))
            .setActionCallBack(
                {
                    // The first callback gives the total size, which the progress callback divides
                    // by.
                    total = it
                }, { t ->
                    val result = t.toDouble() / total * 100
                    binding.tvMessage.text = "下载中${result.toInt()}%"

                }, {
                    binding.tvMessage.text = "下载完成"
                    binding.tvMessage.postDelayed({
                        if (!isAdded) return@postDelayed
                        // On success the callback receives the saved File, and its absolute path
                        // is handed to refreshAlbum.
                        refreshAlbum(it.absolutePath)
                        dismissAllowingStateLoss()
                    }, 1000)
                }, {
                    binding.tvMessage.text = "下载失败，请重试"
                    binding.tvMessage.postDelayed({
                        if (!isAdded) return@postDelayed
                        // On failure nothing is published, and the message stays up for 1500 ms
                        // before the dialog closes.
                        dismissAllowingStateLoss()
                    }, 1500)
                }
            )
            .down()
    }

    private fun refreshAlbum(path: String) {
        // On Android 10 and later the file is copied into MediaStore on a worker thread. On older
        // versions the path is scanned directly as MP4.
        // The activity is taken here: the dialog is dismissed before the worker or the scan ends.
        val activity = requireActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The copy runs on a worker thread, so the main thread is not held up while the file
            // is copied.
            ThreadUtils.runOnSubThread { UriUtils.saveVideoToMediaStore(activity, path) }

        } else {
            MediaScannerConnection.scanFile(
                activity,
                arrayOf(path),
                arrayOf("video/mp4"),
            ) { _, uri ->
                if (uri == null) {
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path)))
                    activity.sendBroadcast(intent)
                }
            }
        }
        // The toast is shown right after the save or scan starts, before that work has finished.
        toast("已保存到相册")
    }


}
