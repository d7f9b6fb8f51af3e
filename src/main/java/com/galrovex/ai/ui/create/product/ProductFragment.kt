/*
 * Collects a product name, promotional text, generation options and optional photos, and turns
 * them into a video-generation request through ProductViewModel. The photo list is shared between
 * this fragment, ImageAdapter and the album picker. Adding a photo goes through agree for
 * permissions, then selectPhoto, which refills the list. On submit, with no photos createVideo is
 * called at once; otherwise the photos are uploaded first, several of them merged into one image,
 * and the uploadImgLiveData observer calls createVideo with the upload result. The other LiveData
 * observers show dialogs, post RxBus events and may finish the activity.
 */
package com.galrovex.ai.ui.create.product

import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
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
import com.galrovex.ai.databinding.FragmentProductBinding
import com.galrovex.ai.entity.event.CreateSuccessEvent
import com.galrovex.ai.entity.event.LoginSuccessEvent
import com.galrovex.ai.entity.event.WorkEvent
import com.galrovex.ai.manager.LoginGlobalManager
import com.galrovex.ai.ui.create.video.ImageAdapter
import com.galrovex.ai.ui.dialog.GenerateVideoDialog
import com.galrovex.ai.ui.dialog.PolishDialog
import com.galrovex.ai.ui.dialog.TipDialog
import com.galrovex.ai.ui.mine.vip.VipFragment
import com.galrovex.ai.utils.GlideEngine
import com.galrovex.ai.utils.ImageMerge
import com.galrovex.ai.utils.PopupWindowHelper

/**
 * 商品广告
 */
class ProductFragment : BaseFragment<FragmentProductBinding, ProductViewModel>(), ImageAdapter.OnItemClick {
    /**
     * Set in initView, so selectPhoto, onResult and clearAll must not run before initView.
     */
    private lateinit var adapter: ImageAdapter
    /**
     * On API 33 and above, media-read permissions are needed; on older versions, storage read.
     * Only agree's isGranted check uses this.
     */
    val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)
    } else {
        arrayOf(Permission.READ_EXTERNAL_STORAGE)
    }
    /**
     * The same list instance is handed to ImageAdapter and passed to the album as the preselected
     * photos, so changes here show in the grid after notifyDataSetChanged.
     */
    private val selectedPhotoList = ArrayList<Photo>()
    /**
     * 1 selects S2 and 2 selects S2 Pro, as set by changeModel. It picks the MMKV price key and is
     * sent to createVideo.
     */
    var model = 2
    /**
     * These three values are changed only by the radio-group listeners and changeModel, and are
     * read when createVideo is called.
     */
    var aspectRatio = "9:16"
    var duration = "25"
    var hd = true

    override fun initView() {
        super.initView()
        // The token is fetched here and again on every LoginSuccessEvent.
        mViewModel.stsToken(requireContext())
        adapter = ImageAdapter(requireContext(), selectedPhotoList)
        binding.mRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.mRecyclerView.adapter = adapter
        adapter.setOnItemClick(this)
    }

    override fun initData() {
        super.initData()
        // Prices are stored as strings in MMKV. The starting cost label shows the unit S2 Pro
        // price, matching model = 2, without multiplying by edNum.
        binding.polishBtn.text = "AI润色(${MMKVUtils.getString("polish")}积分)"
        binding.tvConsumePoints.text = "消耗${MMKVUtils.getString("s2ProVideo")}积分"
        binding.edNum.setNumberRangeFilter()
    }

    override fun initListener() {
        super.initListener()
        binding.edNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Cost is the unit price of the current model times the entered count: a price of "10"
            // and a count of "3" gives 消耗30积分. A non-numeric count or a missing price throws
            // inside the try, and the label keeps its previous text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        var value = 0
                        if (model == 1) {
                            value = Integer.parseInt(MMKVUtils.getString("s2Video")!!) * Integer.parseInt("$s")
                        } else {
                            value = Integer.parseInt(MMKVUtils.getString("s2ProVideo")!!) * Integer.parseInt("$s")
                        }
                        binding.tvConsumePoints.text = "消耗${value}积分"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // An empty count field shows a cost of zero.
                    binding.tvConsumePoints.text = "消耗0积分"
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // While a finger is on edContent, the parent is told not to intercept, so the text field
        // can scroll inside a scrolling parent. Interception is allowed again on ACTION_UP.
        // Returning false lets the EditText still handle the event itself.
        binding.edContent.setOnTouchListener { v, event ->
            if (v.id == binding.edContent.id) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Masking with ACTION_MASK removes the pointer-index bits, so multi-touch
                // encodings still compare equal to ACTION_UP.
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        binding.groupProportion.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.radioButton1.id -> {
                    aspectRatio = "9:16"
                }

                binding.radioButton2.id -> {
                    aspectRatio = "16:9"
                }
            }
        }

        // Durations are kept as strings because createVideo receives them that way. radioButton7
        // (25) is hidden while S2 is selected.
        binding.durationProportion.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.radioButton3.id -> {
                    duration = "10"
                }

                binding.radioButton4.id -> {
                    duration = "15"
                }

                binding.radioButton7.id -> {
                    duration = "25"
                }

            }
        }

        binding.hdRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.radioButton5.id -> {
                    hd = false
                }

                binding.radioButton6.id -> {
                    hd = true
                }
            }
        }

        // Polishing requires login. Its result comes back through createTextLiveData.
        binding.polishBtn.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            mViewModel.createText(binding.edContent.text.toString())
        }

        binding.deleteBtn.click {
            binding.edContent.setText("")
        }

        // WorkEvent is posted before the activity finishes, so subscribers receive it while this
        // screen closes.
        binding.workBtn.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            RxBus.defaultInstance.post(WorkEvent())
            requireActivity().finish()
        }

        binding.tvModel.click {
            changeModel()
        }

        // Checks run in order: login, then product name, then promotional text. The count is
        // passed as the raw edNum text and may be empty.
        binding.nextBtn.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            if (TextUtils.isEmpty(binding.edProductName.text.toString())) {
                toast("请输入产品名称")
                return@click
            }
            if (TextUtils.isEmpty(binding.edContent.text.toString())) {
                toast("请输入宣传语描述")
                return@click
            }
            // With no photos, the request goes out directly with a null image argument.
            if (selectedPhotoList.isEmpty()) {
                mViewModel.createVideo(
                    binding.edProductName.text.toString(),
                    binding.edContent.text.toString(),
                    aspectRatio,
                    duration,
                    hd,
                    null,
                    binding.edNum.text.toString(),
                    model
                )
            } else {
                // A single photo is uploaded as-is. The request is sent later from the
                // uploadImgLiveData observer.
                if (selectedPhotoList.size == 1) {
                    val list = ArrayList<String>()
                    for (photo in selectedPhotoList) {
                        list.add(photo.path)
                    }
                    mViewModel.asyncUpLoad(list)
                } else {
                    // Several photos are merged into one image before uploading
                    val path = ImageMerge.mergeImages(requireActivity(), selectedPhotoList)
                    val list = ArrayList<String>()
                    list.add(path!!)
                    if (list.isNotEmpty()) {
                        mViewModel.asyncUpLoad(list)
                    }
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // A dialog opens only when a non-empty taskId comes back. The text chosen in it replaces
        // edContent.
        mViewModel.createTextLiveData.observe(this) {
            if (!TextUtils.isEmpty(it.taskId)) {
                PolishDialog.newInstance(it.taskId).apply {
                    setOnSelectListener {
                        binding.edContent.setText(it)
                    }
                }.show(childFragmentManager, null)
            }
        }
        // The second step of the photo path reads the form fields when the upload finishes, not
        // when nextBtn was pressed, so edits made in between go into the request.
        mViewModel.uploadImgLiveData.observe(this) {
            mViewModel.createVideo(
                binding.edProductName.text.toString(),
                binding.edContent.text.toString(),
                aspectRatio,
                duration,
                hd,
                it,
                binding.edNum.text.toString(),
                model
            )
        }
        // CreateSuccessEvent is posted as soon as creation succeeds. Clearing the form, posting
        // WorkEvent and finishing happen only when the dialog's listener fires.
        mViewModel.createVideoLiveData.observe(this) {
            RxBus.defaultInstance.post(CreateSuccessEvent())
            GenerateVideoDialog.newInstance(it, 0).apply {
                setOnSelectListener {
                    clearAll()
                    RxBus.defaultInstance.post(WorkEvent())
                    requireActivity().finish()
                }
            }.show(childFragmentManager, null)
        }

        // A shortfall in points offers to open VipFragment inside PublicActivity.
        mViewModel.poorPointsLiveData.observe(this) {
            TipDialog.newInstance("提示", "您的积分不足，是否前往获取更多积分", "取消", "获取积分")
                .apply {
                    setOnSelectListener {
                        PublicActivity.start(requireActivity(), VipFragment::class.java)
                    }
                }.show(childFragmentManager, null)
        }

        // Refetches the token after each login event.
        addDisposable(RxBus.defaultInstance.toObservable(LoginSuccessEvent::class.java).subscribe {
            mViewModel.stsToken(requireContext())
        })
    }

    /**
     * The popup reports the chosen option. 1 switches to S2, and any other value switches to S2
     * Pro.
     */
    private fun changeModel() {
        PopupWindowHelper(requireActivity()).showPopupWindow(binding.tvModel) {
            if (it == 1) {
                model = 1
                binding.tvModel.text = "S2"
                // S2 forces 15 seconds and non-HD. Checking radioButton5 and radioButton4 below
                // also fires the group listeners, which set hd false and duration "15" again. The
                // 25-second option and the HD controls are hidden.
                duration = "15"
                // The price is multiplied by the count in edNum, as edNum's watcher does.
                binding.tvConsumePoints.text = "消耗${MMKVUtils.getString("s2Video")?.toIntOrNull()?.times(binding.edNum.text.toString().toIntOrNull() ?: 0)}积分"
                hd = false
                binding.radioButton5.isChecked = true
                binding.radioButton4.isChecked = true
                binding.radioButton7.gone()
                binding.tvHd.gone()
                binding.hdRadioGroup.gone()
            } else {
                // Switching back to S2 Pro shows the hidden controls again, but keeps duration and
                // hd as S2 left them until the user changes the radios.
                model = 2
                binding.tvModel.text = "S2 Pro"
                binding.tvConsumePoints.text = "消耗${MMKVUtils.getString("s2ProVideo")?.toIntOrNull()?.times(binding.edNum.text.toString().toIntOrNull() ?: 0)}积分"
                binding.radioButton7.visible()
                binding.tvHd.visible()
                binding.hdRadioGroup.visible()
            }
        }
    }

    /**
     * If permission is missing, an explanation dialog comes first and its confirm runs the same
     * flow as the granted branch. Below API 33 the album opens without a request. On API 33 and
     * above, both media permissions are requested, and the album opens only when all are granted.
     */
    private fun agree() {
        if (!XXPermissions.isGranted(requireContext(), permissionList)) {
            TipDialog.newInstance(
                "温馨提示",
                "此功能需要您授权允许相册权限，以便正常使用本地相册上传图片",
                "取消", "允许"
            ).apply {
                setOnSelectListener {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        selectPhoto()
                    } else {
                        XXPermissions.with(this@ProductFragment)
                            .permission(
                                Permission.READ_MEDIA_IMAGES,
                                Permission.READ_MEDIA_VIDEO
                            )
                            .request { _, all ->
                                if (all) {
                                    selectPhoto()
                                }
                            }
                    }
                }
            }.show(childFragmentManager, null)
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                selectPhoto()
            } else {
                XXPermissions.with(this@ProductFragment)
                    .permission(
                        Permission.READ_MEDIA_IMAGES,
                        Permission.READ_MEDIA_VIDEO
                    )
                    .request { _, all ->
                        if (all) {
                            selectPhoto()
                        }
                    }
            }
        }
    }

    private fun selectPhoto() {
        // The album starts with the current selection preselected, and at most adapter.selectMax
        // photos can be chosen.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.galrovex.ai.fileprovider")
            .setPuzzleMenu(false)
            .setSelectedPhotos(selectedPhotoList)
            .setCount(adapter.selectMax)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    // The returned selection replaces the shared list rather than adding to it, so
                    // preselected photos are not duplicated.
                    selectedPhotoList.clear()
                    selectedPhotoList.addAll(photos)
                    adapter.notifyDataSetChanged()
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * Callback from ImageAdapter: type 1 starts the add-photo flow, type 2 removes the photo at
     * position, and other types are ignored.
     */
    override fun onResult(type: Int, position: Int) {
        when (type) {
            1 -> {
                agree()
            }

            2 -> {
                adapter.remove(position)
            }
        }
    }

    /**
     * Clears only the promotional text and the adapter's list. The product name, count and options
     * keep their values.
     */
    private fun clearAll() {
        binding.edContent.setText("")
        adapter.list!!.clear()
        adapter.notifyDataSetChanged()
    }
}
