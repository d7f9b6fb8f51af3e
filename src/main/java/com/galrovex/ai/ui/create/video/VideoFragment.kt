/*
 * Runs the video-creation screen: the user types a prompt, can pick reference photos, and chooses
 * model, aspect ratio, duration, HD and a count before starting generation through VideoViewModel.
 * Picked photos are uploaded first with asyncUpLoad. A single photo is sent by its path, and
 * several are merged into one image by ImageMerge. The upload result arrives on uploadImgLiveData,
 * whose observer calls createVideo; with no photos, createVideo is called directly with a null
 * image. The fields model, aspectRatio, duration and hd hold the current choices, and a finished
 * request posts RxBus events, shows a dialog and, once confirmed, clears the form and closes the
 * activity.
 */
package com.galrovex.ai.ui.create.video

import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.setNumberRangeFilter
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.galrovex.ai.activity.LoginActivity
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.databinding.FragmentCreateVideoBinding
import com.galrovex.ai.entity.event.CreateSuccessEvent
import com.galrovex.ai.entity.event.LoginSuccessEvent
import com.galrovex.ai.entity.event.WorkEvent
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.ui.dialog.GenerateVideoDialog
import com.galrovex.ai.ui.dialog.PolishDialog
import com.galrovex.ai.ui.dialog.TipDialog
import com.galrovex.ai.ui.mine.vip.VipFragment
import com.galrovex.ai.utils.GlideEngine
import com.galrovex.ai.utils.ImageMerge
import com.galrovex.ai.utils.PopupWindowHelper

/**
 * Grid taps come back through onResult as ImageAdapter.OnItemClick: type 1 starts the permission
 * and picker flow, and type 2 removes the tapped photo.
 */
class VideoFragment : BaseFragment<FragmentCreateVideoBinding, VideoViewModel>(), ImageAdapter.OnItemClick {
    private lateinit var adapter: ImageAdapter

    /**
     * Checked in agree. On API 33 and above the image and video read permissions are used, and
     * below that the single external-storage read permission.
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

    /**
     * Passed to ImageAdapter when the view is set up and replaced wholesale by each picker result.
     * Its size decides whether the next button sends no image, uploads one path or merges first.
     */
    private var selectedPhotoList: ArrayList<Photo> = ArrayList<Photo>()
    /**
     * Model 1 is priced with the s2Video key and labelled S2; any other value is priced with
     * s2ProVideo. changeModel sets 1 or 2.
     */
    var model = 1
    var aspectRatio = "9:16"
    /**
     * Switching to model 1 resets this to 15, but switching to model 2 keeps the current value.
     */
    var duration = "15"
    var hd = false

    override fun initView() {
        super.initView()
        // The same token request is repeated after every LoginSuccessEvent in initObserve.
        mViewModel.stsToken(requireContext())
        adapter = ImageAdapter(requireContext(), selectedPhotoList)
        binding.mRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.mRecyclerView.adapter = adapter
        adapter.setOnItemClick(this)
    }

    override fun initData() {
        super.initData()
        binding.polishBtn.text = "AI润色(${MMKVUtils.getString("polish")}积分)"
        // The first cost label shows the price of one S2 video, matching the starting model of 1
        // before any count is typed.
        binding.tvConsumePoints.text = "消耗${MMKVUtils.getString("s2Video")}积分"
        binding.edNum.setNumberRangeFilter()
    }

    override fun initListener() {
        super.initListener()
        binding.edNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the count shows a cost of zero instead of attempting the
                // multiplication.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        // The cost is the per-video price for the current model times the typed
                        // count. For example, a price of "20" and a count of "3" show 60. A
                        // non-numeric or missing price is caught and leaves the old text. A model
                        // change recomputes the text for the typed count.
                        val point = if (model == 1) {
                            MMKVUtils.getString("s2Video")!!.toInt() * s.toString().toInt()
                        } else {
                            MMKVUtils.getString("s2ProVideo")!!.toInt() * s.toString().toInt()
                        }

                        binding.tvConsumePoints.text = "消耗${point}积分"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    binding.tvConsumePoints.text = "消耗0积分"
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.edContent.setOnTouchListener { v, event ->
            // 获取 EditText 的 id
            val editTextId: Int = binding.edContent.id
            // 判断触摸事件是否在 EditText 上
            if (v.id == editTextId) {
                // 禁止父布局拦截触摸事件
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Masking drops the pointer-index bits, so the action can be compared with the
                // plain ACTION_UP constant.
                when (event.action and MotionEvent.ACTION_MASK) {
                    // 重新允许父布局拦截触摸事件
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    else -> {}
                }
            }
            // 返回 false 表示不消费事件，让系统继续处理
            false
        }


        binding.tvModel.click {
            changeModel()
        }

        binding.deleteBtn.click {
            binding.edContent.setText("")
        }

        // In all three groups, an id that matches none of the listed buttons leaves the previous
        // value unchanged.
        binding.groupProportion.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            when (checkedId) {
                binding.radioButton1.id -> aspectRatio = "9:16"
                binding.radioButton2.id -> aspectRatio = "16:9"
            }
        }

        binding.durationProportion.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            when (checkedId) {
                binding.radioButton3.id -> duration = "10"
                binding.radioButton4.id -> duration = "15"
                // The 25-second button is only visible for model 2; changeModel hides it for model
                // 1.
                binding.radioButton7.id -> duration = "25"
            }
        }

        binding.hdRadioGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            when (checkedId) {
                binding.radioButton5.id -> hd = false
                binding.radioButton6.id -> hd = true
            }
        }
        binding.polishBtn.click {
            // Polishing, the work list and generation all require login; without it the login
            // screen opens and the handler stops.
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            // The reply arrives on createTextLiveData, whose observer opens PolishDialog.
            mViewModel.createText(binding.edContent.text.toString())
        }

        binding.workBtn.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            // Listeners receive WorkEvent before this activity finishes.
            RxBus.defaultInstance.post(
                WorkEvent()
            )
            requireActivity().finish()
        }

        binding.nextBtn.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }

            // The prompt is checked before any photo work, so an empty prompt never triggers an
            // upload.
            if (TextUtils.isEmpty(binding.edContent.text.toString())) {
                toast("请输入提示词")
                return@click
            }

            // With no photos, generation starts at once with a null image argument.
            if (selectedPhotoList.isEmpty()) {
                mViewModel.createVideo(
                    binding.edContent.text.toString(),
                    aspectRatio,
                    duration,
                    hd,
                    null,
                    binding.edNum.text.toString(),
                    model
                )
            } else {
                if (selectedPhotoList.size == 1) {
                    val list = ArrayList<String>()
                    selectedPhotoList.forEach {
                        list.add(it.path)
                    }
                    // The upload result arrives on uploadImgLiveData, whose observer makes the
                    // createVideo call.
                    mViewModel.asyncUpLoad(list)
                } else {
                    // 多张图片先合并为一张再上传
                    val merge = ImageMerge.mergeImages(requireActivity(), selectedPhotoList)
                    // Only the merged image's path is uploaded, so generation receives one image
                    // however many photos were picked.
                    val list = ArrayList<String>()
                    list.add(merge!!)
                    if (list.isNotEmpty()) {
                        mViewModel.asyncUpLoad(list)
                    }
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // A null reply or an empty taskId shows nothing; otherwise the text chosen in the dialog
        // replaces the prompt.
        mViewModel.createTextLiveData.observe(this) { t ->
            if (t != null && !TextUtils.isEmpty(t.taskId)) {
                PolishDialog.newInstance(t.taskId)
                    .apply {
                        setOnSelectListener {
                            binding.edContent.setText(it)
                        }
                    }
                    .show(childFragmentManager, null)

            }
        }

        // The prompt and options are read when the upload finishes, so changes made during the
        // upload are the ones sent.
        mViewModel.uploadImgLiveData.observe(this) {
            mViewModel.createVideo(
                binding.edContent.text.toString(),
                aspectRatio,
                duration,
                hd,
                it,
                binding.edNum.text.toString(),
                model
            )
        }

        // CreateSuccessEvent is posted as soon as a result arrives. The form is cleared, WorkEvent
        // posted and the activity closed only when the user confirms in the dialog.
        mViewModel.createVideoLiveData.observe(this) {
            RxBus.defaultInstance.post(
                CreateSuccessEvent()
            )
            GenerateVideoDialog.newInstance(it!!, 0)
                .apply {
                    setOnSelectListener {
                        clearAll()
                        RxBus.defaultInstance.post(
                            WorkEvent()
                        )
                        requireActivity().finish()
                    }
                }.show(childFragmentManager, null)
        }

        // Confirming this dialog opens VipFragment inside PublicActivity; cancelling leaves the
        // form as it is.
        mViewModel.poorPointsLiveData.observe(this){
            TipDialog.newInstance("提示","您的积分不足，是否前往获取更多积分","取消","获取积分")
                .apply {
                    setOnSelectListener {
                        PublicActivity.start(requireActivity(), VipFragment::class.java)
                    }
                }.show(childFragmentManager,null)
        }

        // Repeats the initView token request after each successful login.
        addDisposable(RxBus.defaultInstance.toObservable(LoginSuccessEvent::class.java).subscribe {
            mViewModel.stsToken(requireContext())
        })
    }

    private fun changeModel() {
        // The popup reports 1 for S2; any other value is treated as S2 Pro.
        PopupWindowHelper(requireActivity()).showPopupWindow(binding.tvModel) {
            if (it == 1) {
                model = 1
                binding.tvModel.text = "S2"
                duration = "15"
                binding.tvNotice.text = "S2 AI处理时长大概1-5分钟，请耐心等待！"
                // With an s2Video price of "20" and a count of "3", this shows 60; an empty count
                // gives 0.
                binding.tvConsumePoints.text = "消耗${MMKVUtils.getString("s2Video")?.toIntOrNull()?.times(binding.edNum.text.toString().toIntOrNull() ?: 0)}积分"
                hd = false
                // Checking radioButton5 and radioButton4 also fires the group listeners, so hd and
                // duration stay consistent with the visible buttons.
                binding.radioButton5.isChecked = true
                binding.radioButton4.isChecked = true
                binding.radioButton7.gone()
                binding.tvHd.gone()
                binding.hdRadioGroup.gone()
            } else {
                model = 2
                binding.tvModel.text = "S2 Pro"
                binding.tvNotice.text = "S2Pro AI处理时长大概30分钟，请耐心等待！"
                // With an s2ProVideo price of "30" and a count of "2", this shows 60. The HD and
                // 25-second options become visible, but their current values are kept.
                binding.tvConsumePoints.text = "消耗${MMKVUtils.getString("s2ProVideo")?.toIntOrNull()?.times(binding.edNum.text.toString().toIntOrNull() ?: 0)}积分"
                binding.radioButton7.visible()
                binding.tvHd.visible()
                binding.hdRadioGroup.visible()
            }
        }
    }

    private fun agree() {
        // Without the permission, an explanation dialog comes first. Below API 33, confirming it
        // opens the picker directly; on API 33 and above, confirming it requests the image and
        // video permissions, and the picker opens only if all are granted.
        if (XXPermissions.isGranted(requireContext(), permissionList).not()) {
            TipDialog.newInstance(
                "温馨提示",
                "此功能需要您授权允许相册权限，以便正常使用本地相册上传图片",
                "取消",
                "允许"
            ).apply {
                setOnSelectListener {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        selectPhoto()
                    } else {
                        XXPermissions.with(this@VideoFragment).permission(
                            Permission.READ_MEDIA_IMAGES,
                            Permission.READ_MEDIA_VIDEO
                        ).request { _, all ->
                            if (all) {
                                selectPhoto()
                            }
                        }
                    }
                }
            }.show(childFragmentManager, null)
        } else {
            // With the permission already granted, the same version split applies without the
            // dialog.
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
    }

    private fun selectPhoto() {
        // Previously picked photos are preselected, and setCount caps the selection at
        // adapter.selectMax.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.galrovex.ai.fileprovider")
            .setPuzzleMenu(false)
            .setSelectedPhotos(selectedPhotoList).apply {
                this.setCount(adapter.selectMax).start(object : SelectCallback() {
                    override fun onResult(photos: java.util.ArrayList<Photo>, isOriginal: Boolean) {
                        // The picker result replaces the whole list rather than appending, so
                        // deselected photos drop out.
                        selectedPhotoList.clear()
                        selectedPhotoList.addAll(photos)
                        adapter.notifyDataSetChanged()
                    }

                    override fun onCancel() {

                    }
                })
            }
    }


    /**
     * Only the prompt and the adapter's list are reset; model, ratio, duration, HD and count keep
     * their values.
     */
    private fun clearAll() {
        binding.edContent.setText("")
        adapter.list!!.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Any other type is ignored.
     */
    override fun onResult(type: Int, position: Int) {
        when (type) {
            1 -> agree()
            2 -> adapter.remove(position)
        }
    }
}
