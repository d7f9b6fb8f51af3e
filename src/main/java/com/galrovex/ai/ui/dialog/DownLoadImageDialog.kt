/*
 * Shows a dialog that cannot be cancelled while it downloads one image URL into the app's image
 * cache directory, showing a percentage as bytes arrive. If a file already exists at the formatted
 * path for that URL's file name, the download is skipped. In either case, after a short pause the
 * file goes to the gallery through ImageSaver and the dialog closes itself. The view binding is
 * set up in onCreateDialog before download() starts, because every callback writes its status into
 * that binding.
 */
package com.galrovex.ai.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.toast
import com.galrovex.ai.R
import com.galrovex.ai.databinding.DialogDownloadBinding
import com.galrovex.ai.utils.DownLoadHttpUtils
import com.galrovex.ai.utils.FileUtils
import com.galrovex.ai.utils.ImageSaver
import com.galrovex.ai.utils.UIUtils

class DownLoadImageDialog : DialogFragment() {
    companion object {
        /**
         * The URL goes into the fragment arguments, which the framework restores if the fragment
         * is recreated.
         */
        fun newInstance(imageUrl: String): DownLoadImageDialog {
            val bundle = Bundle()
            bundle.putString("imageUrl", imageUrl)
            val fragment = DownLoadImageDialog()
            fragment.arguments = bundle
            return fragment
        }
    }


    lateinit var binding: DialogDownloadBinding

    /**
     * Read on first use, which is inside download() during onCreateDialog.
     */
    private val imageUrl by lazy {
        arguments?.getString("imageUrl")
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        // Dims the screen behind the dialog to 80%. This is set in onStart, once the dialog's
        // window exists.
        lp?.dimAmount = 0.8f
        dialog?.window?.attributes = lp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val contentView = layoutInflater.inflate(R.layout.dialog_download, null)
        binding = DialogDownloadBinding.bind(contentView)
        binding.tvMessage.text = "下载中0%"

        // Runs before the Dialog is built. It only needs binding, which is assigned on the line
        // above.
        download()
        val dialog = Dialog(requireContext())
        dialog.setContentView(contentView)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The dialog and the fragment are both marked not cancelable, so only the delayed dismiss
        // calls close it.
        isCancelable = false

        return dialog
    }

    private fun download(){
        var total: Long = 0
        // The cache check uses the formatted path, while the download below writes to
        // cacheImageDir under the raw file name.
        val formatImgUrl =
            UIUtils.getFormatImgUrl(UIUtils.getFileNameFromUrl(imageUrl.toString()))
        if (FileUtils.getInstance().fileIsExists(formatImgUrl)){
            binding.tvMessage.text = "下载完成"
            binding.tvMessage.postDelayed({
                // The fragment may be gone by the time the delay ends, and refreshAlbum calls
                // requireActivity, which needs it to be attached.
                if (!isAdded) return@postDelayed
                refreshAlbum(formatImgUrl)
                dismissAllowingStateLoss()
            }, 1000)
            return
        }
        DownLoadHttpUtils.getInstance().setReadTimeOut(10)
            .setDeleteWhenException(true)
            .initUrl(imageUrl.toString(), null)
            .setFilePath(FileUtils.getInstance().cacheImageDir.absolutePath)
            .setFileName(UIUtils.getFileNameFromUrl(imageUrl.toString()))
            .setActionCallBack(
                {
                    // First callback: the total size, used as the divisor for the progress
                    // callback.
                    total = it
                }, { t ->
                    val result = t.toDouble() / total * 100
                    binding.tvMessage.text = "下载中${result.toInt()}%"

                }, {
                    binding.tvMessage.text = "下载完成"
                    binding.tvMessage.postDelayed({
                        if (!isAdded) return@postDelayed
                        // The success callback receives the downloaded File, whose absolute path
                        // is saved to the gallery.
                        refreshAlbum(it.absolutePath)
                        dismissAllowingStateLoss()
                    }, 1000)
                }, {
                    binding.tvMessage.text = "下载失败，请重试"
                    binding.tvMessage.postDelayed({
                        if (!isAdded) return@postDelayed
                        // Failure keeps its message on screen for 1.5 s, longer than the 1 s after
                        // success.
                        dismissAllowingStateLoss()
                    }, 1500)
                }
            )
            .down()
    }

    private fun refreshAlbum(imagePath: String) {
        // Called only from the delayed callbacks after the isAdded check, so requireActivity has
        // an activity to return.
        ImageSaver(requireActivity()).saveImageToGallery(imagePath)
        toast("已保存到相册")
    }


}
