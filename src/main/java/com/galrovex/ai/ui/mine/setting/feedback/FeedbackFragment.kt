/*
 * Collects the feedback form and sends it through FeedbackViewModel.feedback. The photos live in
 * selectedPhotoList, which is the same list object that FeedBackAdapter shows: the album replaces
 * its contents and the adapter removes entries from it. When there are photos, the text that
 * uploadImgLiveData delivers after the upload is passed to submit as images; without photos,
 * submit gets an empty images value. submit reads the checkboxes and text fields when it runs, so
 * edits made during an upload are sent.
 */
package com.galrovex.ai.ui.mine.setting.feedback

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.galrovex.ai.databinding.FragmentFeedbackBinding
import com.galrovex.ai.utils.GlideEngine

/**
 * Feedback form: types (checkbox1..7 send 1..7), content, contact and up to 9 photos, which are
 * uploaded before the form is sent.
 */
class FeedbackFragment : BaseFragment<FragmentFeedbackBinding, FeedbackViewModel>(),
    FeedBackAdapter.OnItemClick {

    /**
     * Never reassigned, only cleared and refilled, so the adapter keeps showing the current
     * photos.
     */
    private val selectedPhotoList = ArrayList<Photo>()
    private lateinit var adapter: FeedBackAdapter

    override fun initView() {
        super.initView()
        // Requested as the screen opens, ahead of any photo upload.
        mViewModel.stsToken(requireContext())
        adapter = FeedBackAdapter(requireContext(), selectedPhotoList)
        // Shows three photo tiles per row.
        binding.mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.mRecyclerView.adapter = adapter
        adapter.setOnItemClick(this)
    }

    override fun initListener() {
        super.initListener()
        binding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length, for example 12 characters typed gives "12/200".
                binding.tvNum.text = "${s?.length ?: 0}/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Without photos the form is sent at once; with photos it is sent from the upload
        // observer.
        binding.nextBtn.click {
            if (selectedPhotoList.isEmpty()) {
                submit("")
            } else {
                mViewModel.asyncUpLoad(selectedPhotoList)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.uploadImgLiveData.observe(this) {
            // The delivered string is sent unchanged as the images field.
            submit(it)
        }
    }

    private fun submit(images: String) {
        val types = listOf(
            binding.checkbox1, binding.checkbox2, binding.checkbox3, binding.checkbox4,
            binding.checkbox5, binding.checkbox6, binding.checkbox7
        )
        // For example, with checkbox2 and checkbox5 checked, the indices are 1 and 4, so the list
        // sent is [2, 5]; with nothing checked, the list is empty.
        val fbTypeList = types.indices.filter { types[it].isChecked }.map { it + 1 }
        mViewModel.feedback(
            fbTypeList,
            binding.edContent.text.toString(),
            images,
            binding.edPhone.text.toString()
        )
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
                    // A full refresh, because the selection can change at any position.
                    adapter.notifyDataSetChanged()
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Type 1 adds photos and type 2 removes the photo at position; viewing (type 3) does nothing.
     */
    override fun onResult(type: Int, position: Int) {
        when (type) {
            1 -> selectPhoto()
            2 -> adapter.remove(position)
        }
    }
}
