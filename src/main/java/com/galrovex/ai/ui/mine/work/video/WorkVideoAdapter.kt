/*
 * Binds each WorkEntity in a load-more list to a row with its content, cover, duration, creation
 * time, aspect ratio and generation status. Each bind hides every status view first, then reveals
 * those that match dataStatus, so reused rows carry nothing over. Tapping the cover opens
 * PlayVideoFragment. Retry, save and delete go to the listener from setOnItemClick as codes 1, 2
 * and 3, with the row's position.
 */
package com.galrovex.ai.ui.mine.work.video

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.dispose
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.extensions.dp2px
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.extensions.toast
import com.example.base.ui.list.LoadMoreAdapter
import com.example.base.utils.RoundGlideTransform
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.entity.WorkEntity
import com.galrovex.ai.ui.mine.work.play.PlayVideoFragment

class WorkVideoAdapter : LoadMoreAdapter<WorkEntity>(R.layout.listitem_work_video) {

    /**
     * type is 1 for retry, 2 for save and 3 for delete; position is the holder's adapter position
     * when the click happens.
     */
    interface OnItemClick {
        fun onResult(type: Int, position: Int)
    }

    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: WorkEntity) {
        // Holders are reused, so every optional view starts hidden; the when block below turns on
        // only what the status calls for.
        holder.setGone(R.id.reference_layout, true)
        holder.setGone(R.id.tv_duration2, true)
        holder.setGone(R.id.tv_create_failure, true)
        holder.setGone(R.id.iv_play, true)
        holder.setGone(R.id.tv_creating, true)
        holder.setGone(R.id.tv_again_create, true)
        holder.setGone(R.id.tv_save, true)
        holder.setGone(R.id.tv_delete, true)
        holder.setText(R.id.tv_content, item.content)
        // A recycled row drops the thumbnail request of the work it showed before.
        holder.getView<ImageView>(R.id.iv_default_img).dispose()
        //显示第一张图片
        if (item.dataStatus == 1 && !TextUtils.isEmpty(item.imageUrl)) {
            // imageUrl holds a JSON array of strings, for example ["a.png","b.png"], and only the
            // first entry becomes the cover; text that is not such an array makes fromJson throw
            // during binding.
            val type = object : TypeToken<List<String>>() {}.type
            val list: List<String> = Gson().fromJson(item.imageUrl.trimIndent(), type)
            if (list.isNotEmpty()) {
                val imageView = holder.getView<ImageView>(R.id.iv_default_img)
                // The request targets the view directly, with 5 dp rounded corners and the work
                // background as both placeholder and error image.
                val builder = ImageRequest.Builder(imageView.context).data(list[0]).target(imageView)
                builder.transformations(RoundedCornersTransformation(5.dp2px().toFloat()))
                builder.error(R.mipmap.ic_work_bg)
                builder.placeholder(R.mipmap.ic_work_bg)
                Coil.imageLoader(imageView.context).enqueue(builder.build())
            }
        }
        holder.setText(R.id.tv_duration, item.duration.toString() + "s")
        holder.setText(R.id.tv_duration2, item.duration.toString() + "s")
        holder.setText(R.id.tv_create_time, item.createTime.toLong().getYYYYMMDDHHMMSS())
        //视频横竖屏
        if (item.aspectRatio == "9:16") {
            holder.setText(R.id.tv_img_bl, "竖屏" + item.aspectRatio)
        } else {
            holder.setText(R.id.tv_img_bl, "横屏" + item.aspectRatio)
        }
        //视频生成的几种状态
        holder.getView<ImageView>(R.id.iv_default_img).setImageResource(R.mipmap.ic_work_bg)
        // Statuses 0 and 3 show the generating text, and only 0 offers delete. Status 1 shows
        // play, duration, save and delete. Status 2 shows the failure text and delete. Any other
        // value leaves every status view hidden.
        when (item.dataStatus) {
            //视频生成中
            0 -> {
                holder.setVisible(R.id.tv_creating, true)
                holder.setText(R.id.tv_creating, "视频生成中...")
                holder.setVisible(R.id.tv_delete, true)
            }
            //生成成功
            1 -> {
                holder.setVisible(R.id.iv_play, true)
                holder.setVisible(R.id.tv_duration2, true)
                holder.setVisible(R.id.tv_save, true)
                holder.setVisible(R.id.tv_delete, true)
            }
            //生成失败
            2 -> {
                holder.setVisible(R.id.tv_create_failure, true)
                // Clearing the image resource lets the rounded dark background show in place of
                // the cover.
                holder.getView<ImageView>(R.id.iv_default_img).setImageResource(0)
                holder.getView<ImageView>(R.id.iv_default_img)
                    .setBackground(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_141d1f_cor10
                        )
                    )
                holder.setVisible(R.id.tv_delete, true)
            }
            // Status 3 is generating too, without delete.
            3 -> {
                holder.setVisible(R.id.tv_creating, true)
                holder.setText(R.id.tv_creating, "视频生成中...")
            }
        }
        // Playback opens only when remoteUrl is set, although the player itself prefers sourceUrl.
        holder.getView<ImageView>(R.id.iv_default_img).click {
            if (!TextUtils.isEmpty(item.remoteUrl)) {
                PublicActivity.start(
                    context,
                    PlayVideoFragment::class.java, "item" to item
                )
            }
        }
        // adapterPosition is read at click time, so it follows moved rows; it is -1 once the row
        // has left the adapter.
        holder.getView<TextView>(R.id.tv_again_create).click {
            onItemClick?.onResult(1, holder.adapterPosition)
        }
        holder.getView<TextView>(R.id.tv_save).click {
            // Save reports code 2 only when remoteUrl is set; otherwise a toast says no video
            // source was found.
            if (!TextUtils.isEmpty(item.remoteUrl)) {
                onItemClick?.onResult(2, holder.adapterPosition)
            } else {
                holder.toast("未找到视频源，请稍候再试")
            }
        }
        holder.getView<TextView>(R.id.tv_delete).click {
            onItemClick?.onResult(3, holder.adapterPosition)
        }
    }

    fun setOnItemClick(onClick: OnItemClick) {
        this.onItemClick = onClick
    }

    /**
     * Loads a center-cropped, round-cornered image with Glide; frame(3000000) takes the video
     * frame at that time in microseconds, three seconds in.
     */
    fun loadCover(url: String?, imageView: ImageView, round: Float) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(imageView.context)
            .setDefaultRequestOptions(
                RequestOptions()
                    .frame(3000000)
                    .centerCrop()
            )
            .load(url)
            .transform(RoundGlideTransform(round, round, round, round, false))
            .into(imageView)
    }
}
