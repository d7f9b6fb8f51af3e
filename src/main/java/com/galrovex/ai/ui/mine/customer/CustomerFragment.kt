/*
 * Shows a contact image fetched by the view model and lets the user save it to the gallery. The
 * URL arrives through customerLiveData and is kept in imgUrl. The button downloads that URL into
 * the cache image directory. On completion, the explanation dialog, the storage permission request
 * and the gallery save run in that order. saveStatus stops a later granted request in the same
 * fragment from copying the image again.
 */
package com.galrovex.ai.ui.mine.customer

import android.text.TextUtils
import androidx.core.content.ContextCompat
import coil.load
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.galrovex.ai.R
import com.galrovex.ai.databinding.FragmentCustomerBinding
import com.galrovex.ai.ui.dialog.TipDialog
import com.galrovex.ai.utils.DownLoadHttpUtils
import com.galrovex.ai.utils.FileUtils
import com.galrovex.ai.utils.ImageSaver
import com.galrovex.ai.utils.UIUtils
import java.io.File

class CustomerFragment : BaseFragment<FragmentCustomerBinding, CustomerViewModel>() {

    var saveStatus = false
    private val permissionList = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * Empty until the first URL is observed; downloadImg returns early while it is empty, so taps
     * before loading do nothing.
     */
    var imgUrl: String = ""

    override fun initData() {
        super.initData()
        setBackColor(R.color.black)
        binding.mTitleBar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        mViewModel.getContactUrl()
    }

    override fun initListener() {
        super.initListener()
        binding.nextBtn.click {
            downloadImg()
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.customerLiveData.observe(this) {
            imgUrl = it
            binding.ivCustomer.load(it)
        }
    }

    private fun downloadImg() {
        if (TextUtils.isEmpty(imgUrl)) {
            return
        }
        // Built from the same directory and file name given to the downloader below, so the save
        // step reads the file the download writes.
        val imagePath = FileUtils.getInstance().cacheImageDir.absolutePath + File.separator +
                UIUtils.getFileNameFromUrl(imgUrl)
        DownLoadHttpUtils.getInstance()
            .setReadTimeOut(10)
            .setDeleteWhenException(true)
            .initUrl(imgUrl, null)
            .setFilePath(FileUtils.getInstance().cacheImageDir.absolutePath)
            .setFileName(UIUtils.getFileNameFromUrl(imgUrl))
            .setActionCallBack({

            }, {

            }, {
                //下载完成后保存到相册
                permissionTip(imagePath)
            }, {

            })
            .down()
    }

    private fun refreshAlbum(imagePath: String) {
        val imageSaver = ImageSaver(requireActivity())
        imageSaver.saveImageToGallery(imagePath)
        toast("保存成功")
        saveStatus = true
    }

    private fun permissionTip(imagePath: String) {
        // The flag is written only by the dialog's select listener. Until that listener has run
        // once, the explanation is shown before every request; afterwards the system request runs
        // directly.
        if (MMKVUtils.getBoolean("saveImage2") == true) {
            getSaveImage(imagePath)
        } else {
            val dialog = TipDialog.newInstance(
                "提示", "需要您授权存储权限，以便正常保存到本地相册", "取消", "允许"
            )
            dialog.setOnSelectListener {
                MMKVUtils.put("saveImage2", true)
                getSaveImage(imagePath)
            }
            dialog.show(childFragmentManager, "")
        }
    }

    private fun getSaveImage(imagePath: String) {
        XXPermissions.with(this).
        permission(permissionList).
        request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // Saving needs the full requested list granted; a partial grant gets the same hint
                // as a denial.
                if (all) {
                    if (saveStatus) {
                        toast("作品已保存到相册")
                    } else {
                        refreshAlbum(imagePath)
                    }
                } else {
                    toast("请检查手机存储权限是否开启")
                }
            }

            // A refusal of every permission is reported here only, never to onGranted.
            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                toast("请检查手机存储权限是否开启")
            }
        })
    }

}
