/*
 * Collects a shop name, promotional text, aspect ratio, duration, HD flag, model and optional
 * photos, and asks StoreViewModel to generate a video from them. The chosen options live in this
 * fragment's mutable fields: listeners update them and the next button reads them. With photos
 * attached, submission is two steps chained through LiveData: asyncUpLoad runs first, and the
 * uploadImgLiveData observer then calls createVideo with its result. The points label is
 * recomputed from stored per-model prices times the entered count, both while typing and on model
 * change. Observers also handle the polish result, video success and a shortage of points.
 */
package com.galrovex.ai.ui.create.store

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
import com.galrovex.ai.databinding.FragmentStoreBinding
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

class StoreFragment : BaseFragment<FragmentStoreBinding, StoreViewModel>(), ImageAdapter.OnItemClick {

    private lateinit var adapter: ImageAdapter
    /**
     * On Android 13 and above the media-specific read permissions apply; older versions use
     * external storage read. agree only uses this array for the isGranted check.
     */
    val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
        Permission.READ_MEDIA_IMAGES,
        Permission.READ_MEDIA_VIDEO
    ) else arrayOf(Permission.READ_EXTERNAL_STORAGE)
    /**
     * The same list object is handed to ImageAdapter, so selectPhoto mutates it in place and does
     * not replace it; a new list here would leave the adapter showing the old one.
     */
    private var selectedPhotoList = arrayListOf<Photo>()


    override fun initView() {
        super.initView()
        // Requested as soon as the view is built and again on every login event, see the
        // subscription in initObserve.
        mViewModel.stsToken(requireContext())
        adapter = ImageAdapter(requireContext(), selectedPhotoList)
        binding.mRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.mRecyclerView.adapter = adapter
        adapter.setOnItemClick(this)

    }

    override fun initData() {
        super.initData()
        // Prices are read from MMKV by key. Since model starts at 2, the initial cost label shows
        // the S2 Pro unit price without any count multiplier.
        binding.polishBtn.text = "AI润色(${MMKVUtils.getString("polish")}积分)"
        binding.tvConsumePoints.text = "消耗${MMKVUtils.getString("s2ProVideo")}积分"
        binding.edNum.setNumberRangeFilter()
    }

    override fun initListener() {
        super.initListener()

        binding.edNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Cost is the current model's unit price times the typed count, for example price 20
            // and count 3 give 60. A missing or non-numeric price, or a count that does not parse,
            // throws inside the try and leaves the previous label in place.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (!TextUtils.isEmpty(charSequence)) {
                    try {
                        var amount = if (model == 1) {
                            MMKVUtils.getString("s2Video")?.toInt()!!.times(
                                charSequence.toString().toInt()
                            )
                        } else {
                            MMKVUtils.getString("s2ProVideo")?.toInt()!!.times(
                                charSequence.toString().toInt()
                            )
                        }
                        binding.tvConsumePoints.text = "消耗${amount}积分"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // An empty count shows zero cost, and so does changeModel then.
                    binding.tvConsumePoints.text = "消耗0积分"
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        // Parent interception stays blocked from the first touch until ACTION_UP. Returning false
        // still lets the EditText handle the event itself.
        binding.edContent.setOnTouchListener { v, event ->
            if (v.id == binding.edContent.id) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent
                        .requestDisallowInterceptTouchEvent(false)
                }
            }
            // 如果在ScrollView中加入EditText控件后，上下滑动有滑动顶层的ScrollView的情况下，加上上面的就可以上下滑动
            false
        }
        // An id matching neither button leaves aspectRatio unchanged; the same holds for the
        // duration and HD groups below.
        binding.groupProportion.setOnCheckedChangeListener { _, optionId ->
            if (optionId == binding.radioButton1.id) {
                aspectRatio = "9:16"
            } else if (optionId == binding.radioButton2.id) {
                aspectRatio = "16:9"
            }

        }
        binding.durationProportion.setOnCheckedChangeListener { _, optionId ->
            if (optionId == binding.radioButton3.id) {
                duration = "10"
            } else if (optionId == binding.radioButton4.id) {
                duration = "15"
            } else if (optionId == binding.radioButton7.id) {
                duration = "25"
            }

        }
        // radioButton5 means not HD and radioButton6 means HD; changeModel checks radioButton5
        // when switching to S2.
        binding.hdRadioGroup.setOnCheckedChangeListener { _, optionId ->
            if (optionId == binding.radioButton5.id) {
                hd = false
            } else if (optionId == binding.radioButton6.id) {
                hd = true
            }

        }

        // Polishing requires login. The result comes back through createTextLiveData, where a
        // dialog lets the user pick the rewritten text.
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

        // Posts WorkEvent, then closes the hosting activity; the same pair runs after a successful
        // generation.
        binding.workBtn.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            RxBus.getDefaultInstance().post(WorkEvent())
            requireActivity().finish()
        }

        binding.tvModel.click {
            changeModel()
        }

        // Checks run in order: login, shop name, then promotional text. The request path then
        // depends on the photo count. With zero photos createVideo is called directly with a null
        // image. With one photo its path is uploaded. With two or more, the photos are merged into
        // one image and that single path is uploaded.
        binding.nextBtn.click {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            if (TextUtils.isEmpty(binding.edProductName.text.toString())) {
                toast("请输入店铺名称")
                return@click
            }
            if (TextUtils.isEmpty(binding.edContent.text.toString())) {
                toast("请输入宣传语描述")
                return@click
            }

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
            } else if (selectedPhotoList.size == 1) {
                val list = arrayListOf<String>()
                for (i in selectedPhotoList) {
                    list.add(i.path)
                }
                mViewModel.asyncUpLoad(list)
            } else {
                // The !! throws if mergeImages returns null, so nothing is uploaded in that case.
                val merge = ImageMerge.mergeImages(requireActivity(), selectedPhotoList)
                val list = arrayListOf<String>()
                list.add(merge!!)
                if (list.isNotEmpty()) {
                    mViewModel.asyncUpLoad(list)
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // The dialog only opens for a non-empty taskId, and the description picked in it
        // overwrites edContent.
        mViewModel.createTextLiveData.observe(this) {
            if (!TextUtils.isEmpty(it.taskId)) {
                val dialog = PolishDialog.newInstance(it.taskId)
                dialog.setOnSelectListener { des ->
                    binding.edContent.setText(des)
                }
                dialog.show(childFragmentManager, null)
            }
        }
        // This is the second half of the submit path. It reads the form fields again at upload
        // time, so edits made during the upload are the ones sent.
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
        // CreateSuccessEvent is posted before the dialog is shown. Confirming the dialog clears
        // the inputs, posts WorkEvent and finishes the activity.
        mViewModel.createVideoLiveData.observe(this) {
            RxBus.getDefaultInstance().post(CreateSuccessEvent())
            val dialog = GenerateVideoDialog.newInstance(it!!, 0)
            dialog.setOnSelectListener {
                clearAll()
                RxBus.getDefaultInstance().post(WorkEvent())
                requireActivity().finish()
            }
            dialog.show(childFragmentManager, null)
        }
        // Confirming opens VipFragment inside PublicActivity; cancelling does nothing here.
        mViewModel.poorPointsLiveData.observe(this) {
            val dialog = TipDialog.newInstance(
                "提示",
                "您的积分不足，是否前往获取更多积分",
                "取消",
                "获取积分"
            )
            dialog.setOnSelectListener {
                PublicActivity.start(requireActivity(), VipFragment::class.java)
            }
            dialog.show(childFragmentManager, null)

        }

        // The subscription is registered through addDisposable and fetches the token again each
        // time a LoginSuccessEvent arrives.
        addDisposable(RxBus.defaultInstance.toObservable(LoginSuccessEvent::class.java).subscribe {
            mViewModel.stsToken(requireContext())
        })
    }

    /**
     * 切换模型开关
     */
    var model = 2
    /**
     * The popup reports 1 for S2; any other value selects S2 Pro. S2 forces 15 seconds and non-HD,
     * checks the matching radio buttons, and hides the 25-second option and the HD group.
     * Switching back only shows those views again, so duration and hd stay as S2 left them. The
     * cost uses toIntOrNull, so an empty count counts as 0: price 10 with no count gives 0.
     */
    private fun changeModel() {
        val popupWindowHelper = PopupWindowHelper(requireActivity())
        popupWindowHelper.showPopupWindow(binding.tvModel) {
            if (it == 1) {  //s2
                model = 1
                binding.tvModel.text = "S2"
                duration = "15"
                binding.tvConsumePoints.text = "消耗${MMKVUtils.getString("s2Video")?.toIntOrNull()?.times(binding.edNum.text.toString().toIntOrNull() ?: 0)}积分"
                hd = false
                binding.radioButton5.isChecked = true
                binding.radioButton4.isChecked = true
                binding.radioButton7.gone()
                binding.tvHd.gone()
                binding.hdRadioGroup.gone()
            } else {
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
     * These defaults match the initial S2 Pro state and are sent unchanged to createVideo unless a
     * listener or changeModel overwrites them.
     */
    var aspectRatio = "9:16"//宽高比
    var duration = "25"//时长
    var hd = true//是否清晰

    /**
     * 相册权限
     */
    private fun agree() {
        // Without permission, an explanation dialog comes first. Confirming it opens the picker
        // directly below Android 13, or requests the media permissions on 13 and above and opens
        // the picker only if all are granted. With permission already held, the same version
        // branch runs without the dialog.
        if (!XXPermissions.isGranted(requireContext(), permissionList)) {
            val dialog = TipDialog.newInstance(
                "温馨提示",
                "此功能需要您授权允许相册权限，以便正常使用本地相册上传图片",
                "取消",
                "允许"
            )
            dialog.setOnSelectListener {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    selectPhoto()
                } else {
                    XXPermissions.with(this@StoreFragment).permission(
                        Permission.READ_MEDIA_IMAGES,
                        Permission.READ_MEDIA_VIDEO
                    ).request { _, all ->
                        if (all) {
                            selectPhoto()
                        }
                    }
                }
            }
            dialog.show(childFragmentManager, null)
        } else {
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
        // The album opens with the current selection preselected and is capped at
        // adapter.selectMax. onResult replaces the list contents in place, and cancelling keeps
        // the old selection.
        val easyPhotos = EasyPhotos.createAlbum(this@StoreFragment, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.galrovex.ai.fileprovider")
            .setPuzzleMenu(false)
            .setSelectedPhotos(selectedPhotoList)
        easyPhotos.setCount(adapter.selectMax).start(object : SelectCallback() {
            override fun onResult(photos: java.util.ArrayList<Photo>, isOriginalImg: Boolean) {
                selectedPhotoList.clear()
                selectedPhotoList.addAll(photos)
                adapter.notifyDataSetChanged()
            }

            override fun onCancel() {}

        })
    }

    /**
     * Type 1 starts the permission and picker flow, type 2 removes the photo at position, and any
     * other type is ignored.
     */
    override fun onResult(type: Int, position: Int) {
        if (type == 1) {
            agree()
        } else if (type == 2) {
            adapter.remove(position)
        }
    }


    /**
     * Only the promotional text and the adapter's list are cleared. The shop name, count and
     * chosen options are kept.
     */
    private fun clearAll() {
        binding.edContent.setText("")
        adapter.list!!.clear()
        adapter.notifyDataSetChanged()
    }

}
