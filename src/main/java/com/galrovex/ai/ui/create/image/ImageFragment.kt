package com.galrovex.ai.ui.create.image

import android.os.Build
import android.text.TextUtils
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.galrovex.ai.activity.LoginActivity
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.databinding.FragmentImageBinding
import com.galrovex.ai.entity.event.CreateSuccessEvent
import com.galrovex.ai.entity.event.LoginSuccessEvent
import com.galrovex.ai.entity.event.WorkEvent
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.ui.create.video.ImageAdapter
import com.galrovex.ai.ui.dialog.GenerateVideoDialog
import com.galrovex.ai.ui.dialog.PolishDialog
import com.galrovex.ai.ui.dialog.SelectImageDialog
import com.galrovex.ai.ui.dialog.TipDialog
import com.galrovex.ai.ui.mine.vip.VipFragment
import com.galrovex.ai.utils.GlideEngine

/**
 * AI image screen: a prompt, up to 3 reference photos, resolution and proportion, then one image
 * task.
 */
class ImageFragment : BaseFragment<FragmentImageBinding, ImageViewModel>(), ImageAdapter.OnItemClick {
    private lateinit var adapter: ImageAdapter

    /**
     * Used only to check whether the permission dialog is needed, as on the video screen.
     */
    val permissionList: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Permission.READ_MEDIA_IMAGES,
            Permission.READ_MEDIA_VIDEO
        )
    } else {
        arrayOf(
            Permission.READ_EXTERNAL_STORAGE,
        )
    }

    private var selectedPhotoList: ArrayList<Photo> = ArrayList<Photo>()

    /**
     * The checked labels are sent as they are; the view model turns "自动" into "auto".
     */
    var imageSize = "1K"
    var aspectRatio = "自动"

    /**
     * The screen offers no model choice; "image" is also the price item its cost is read from.
     */
    private val model = "image"

    override fun initView() {
        super.initView()
        mViewModel.stsToken(requireContext())
        adapter = ImageAdapter(requireContext(), selectedPhotoList)
        binding.mRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.mRecyclerView.adapter = adapter
        adapter.setOnItemClick(this)
    }

    override fun initData() {
        super.initData()
        binding.polishBtn.text = "AI润色(${MMKVUtils.getString("polish")}积分)"
        binding.tvConsumePoints.text = "消耗${MMKVUtils.getString(model)}积分"
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            // Tapping the resolution, proportion or format title opens the SelectImageDialog sheet.
            tvResolution.click {
                SelectImageDialog.newInstance().show(childFragmentManager, null)
            }
            tvProportion.click {
                SelectImageDialog.newInstance().show(childFragmentManager, null)
            }
            tvFormat.click {
                SelectImageDialog.newInstance().show(childFragmentManager, null)
            }

            groupResolution.setOnCheckedChangeListener { group, checkedId ->
                imageSize = group.findViewById<RadioButton>(checkedId).text.toString()
            }
            groupProportion.setOnCheckedChangeListener { group, checkedId ->
                aspectRatio = group.findViewById<RadioButton>(checkedId).text.toString()
            }

            deleteBtn.click {
                edContent.setText("")
            }

            polishBtn.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }
                if (TextUtils.isEmpty(edContent.text.toString())) {
                    toast("请输入提示词")
                    return@click
                }
                mViewModel.createText(edContent.text.toString())
            }

            workBtn.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }
                RxBus.defaultInstance.post(WorkEvent())
                requireActivity().finish()
            }

            // With photos only the upload starts here; the image is requested from the
            // uploadImgLiveData observer.
            nextBtn.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }
                if (TextUtils.isEmpty(edContent.text.toString())) {
                    toast("请输入提示词")
                    return@click
                }
                if (selectedPhotoList.isEmpty()) {
                    mViewModel.createImage(edContent.text.toString(), null, imageSize, aspectRatio, model)
                } else {
                    mViewModel.asyncUpLoad(selectedPhotoList)
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.createTextLiveData.observe(this) { t ->
            if (!TextUtils.isEmpty(t.taskId)) {
                // Not built with apply: inside it, binding would be the dialog's own.
                val dialog = PolishDialog.newInstance(t.taskId)
                dialog.setOnSelectListener {
                    binding.edContent.setText(it)
                }
                dialog.show(childFragmentManager, null)
            }
        }

        mViewModel.uploadImgLiveData.observe(this) {
            mViewModel.createImage(binding.edContent.text.toString(), it, imageSize, aspectRatio, model)
        }

        // Choosing in the dialog clears the form, switches the main screen to the works and
        // closes this one.
        mViewModel.createImageLiveData.observe(this) {
            RxBus.defaultInstance.post(CreateSuccessEvent())
            GenerateVideoDialog.newInstance(it.taskId, 1)
                .apply {
                    setOnSelectListener {
                        clearAll()
                        RxBus.defaultInstance.post(WorkEvent())
                        requireActivity().finish()
                    }
                }.show(childFragmentManager, null)
        }

        mViewModel.poorPointsLiveData.observe(this) {
            TipDialog.newInstance("提示", "您的积分不足，是否前往获取更多积分", "取消", "获取积分")
                .apply {
                    setOnSelectListener {
                        PublicActivity.start(requireActivity(), VipFragment::class.java)
                    }
                }.show(childFragmentManager, null)
        }

        // The STS token is fetched again after login, since the first call may have run while
        // logged out.
        addDisposable(RxBus.defaultInstance.toObservable(LoginSuccessEvent::class.java).subscribe {
            mViewModel.stsToken(requireContext())
        })
    }

    /**
     * As on the video screen: the tip dialog explains the album permission when it is missing.
     */
    private fun agree() {
        if (XXPermissions.isGranted(requireContext(), permissionList).not()) {
            TipDialog.newInstance(
                "温馨提示",
                "此功能需要您授权允许相册权限，以便正常使用本地相册上传图片",
                "取消",
                "允许"
            ).apply {
                setOnSelectListener {
                    requestPhoto()
                }
            }.show(childFragmentManager, null)
        } else {
            requestPhoto()
        }
    }

    private fun requestPhoto() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            selectPhoto()
        } else {
            XXPermissions.with(this).permission(
                Permission.READ_MEDIA_IMAGES,
                Permission.READ_MEDIA_VIDEO
            ).request { _, all ->
                if (all) {
                    selectPhoto()
                }
            }
        }
    }

    /**
     * The album result replaces the list in place, because the adapter holds the same list.
     */
    private fun selectPhoto() {
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.galrovex.ai.fileprovider")
            .setPuzzleMenu(false)
            .setSelectedPhotos(selectedPhotoList)
            .setCount(adapter.selectMax)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    selectedPhotoList.clear()
                    selectedPhotoList.addAll(photos)
                    adapter.notifyDataSetChanged()
                }

                override fun onCancel() {

                }
            })
    }

    private fun clearAll() {
        binding.edContent.setText("")
        selectedPhotoList.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Type 1 asks to add photos and type 2 removes the photo at position.
     */
    override fun onResult(type: Int, position: Int) {
        when (type) {
            1 -> agree()
            2 -> adapter.remove(position)
        }
    }
}
