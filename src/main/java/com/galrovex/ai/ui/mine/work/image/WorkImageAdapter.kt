/*
 * Binds each WorkEntity row of the image-generation list. It parses JSON string arrays of URLs,
 * loads the first URL into rounded image views through Coil, sizes the main image from the
 * entity's aspect ratio, and shows buttons according to dataStatus. Tapping the image opens the
 * picture through PublicActivity with ImageBrowserFragment. The buttons report an action code and
 * the row's adapter position to the listener registered with setOnItemClick.
 */
package com.galrovex.ai.ui.mine.work.image

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.dp2px
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.list.LoadMoreAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.entity.WorkEntity
import com.galrovex.ai.ui.mine.work.image.browser.ImageBrowserFragment

class WorkImageAdapter :
    LoadMoreAdapter<WorkEntity>(R.layout.listitem_work_image) {

    /**
     * Receives code 1 from tv_again_create, 2 from tv_save and 3 from tv_delete, along with the
     * row position read when the click happens.
     */
    interface OnItemClick {
        fun onResult(type: Int, position: Int)
    }

    /**
     * This stays null until setOnItemClick is called, and while it is null the three reporting
     * clicks do nothing.
     */
    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: WorkEntity) {
        // Every optional view is hidden first because a recycled holder may still show another
        // item's image or buttons. Only the branches below make views visible again.
        holder.setGone(R.id.top_layout, true)

        holder.setGone(R.id.iv_image, true)
        holder.setGone(R.id.tv_creating, true)

        holder.setGone(R.id.tv_again_create, true)
        holder.setGone(R.id.tv_save, true)
        holder.setGone(R.id.tv_delete, true)
        holder.setText(R.id.tv_content, item.content)

        holder.setText(R.id.tv_create_time, item.createTime.toLong().getYYYYMMDDHHMMSS())
        holder.setText(R.id.tv_img_size, item.size)
        // This rewrites the entity itself, so the label stays on later binds of the same item, and
        // setImageViewSize sizes that label as 4:3.
        if (item.aspectRatio == "auto") {
            item.aspectRatio = "自动"
        }
        holder.setText(R.id.tv_img_bl, item.aspectRatio)
        // Only 16:9 falls back to the screen-based width. Any other ratio, including auto, gets a
        // 150dp width; for example, 3:4 gives 150dp by 200dp.
        if (item.aspectRatio == "16:9") {
            setImageViewSize(holder.getView(R.id.iv_image), item.aspectRatio)
        } else {
            setImageViewSize(holder.getView(R.id.iv_image), item.aspectRatio, dp2px(150))
        }
        // imageUrl holds a JSON array of URL strings, and only its first entry is drawn, into
        // iv_default_img. If the JSON is malformed, Gson throws and the whole bind aborts.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            holder.setVisible(R.id.top_layout, true)
            val type = object : TypeToken<List<String>?>() {}.type
            val list: MutableList<String> = Gson().fromJson(item.imageUrl.trimIndent(), type)
            if (list.isNotEmpty()) {
                val view = holder.getView<ImageView>(R.id.iv_default_img)
                val request = ImageRequest.Builder(view.context)
                    .data(list[0])
                    .target(view)
                    .transformations(RoundedCornersTransformation(dp2px(5).toFloat()))
                    .error(R.mipmap.ic_work_bg)
                    .placeholder(R.mipmap.ic_work_bg)
                    .build()
                view.context.imageLoader.enqueue(request)
            }
        }
        // sourceUrl takes priority over remoteUrl for the main image. The click handler below uses
        // the same order, so the browser opens the image the row loads.
        if (TextUtils.isEmpty(item.sourceUrl)) {
            if (!TextUtils.isEmpty(item.remoteUrl)) {
                val type = object : TypeToken<List<String>?>() {}.type
                val list: MutableList<String> =
                    Gson().fromJson(item.remoteUrl.trimIndent(), type)
                if (list.isNotEmpty()) {
                    val view = holder.getView<ImageView>(R.id.iv_image)
                    val request = ImageRequest.Builder(view.context)
                        .data(list[0])
                        .target(view)
                        .transformations(RoundedCornersTransformation(dp2px(5).toFloat()))
                        .error(R.mipmap.ic_work_bg)
                        .placeholder(R.mipmap.ic_work_bg)
                        .build()
                    view.context.imageLoader.enqueue(request)
                }
            }
        } else {
            val type = object : TypeToken<List<String>?>() {}.type
            val list: MutableList<String> =
                Gson().fromJson(item.sourceUrl.trimIndent(), type)
            if (list.isNotEmpty()) {
                val view = holder.getView<ImageView>(R.id.iv_image)
                val request =
                    ImageRequest.Builder(view.context)
                        .data(list[0])
                        .target(view)
                        .transformations(RoundedCornersTransformation(dp2px(5).toFloat()))
                        .error(R.mipmap.ic_work_bg)
                        .placeholder(R.mipmap.ic_work_bg)
                        .build()
                view.context.imageLoader.enqueue(request)
            }
        }

        // 0 means in progress, with delete. 1 means done, with image, save and delete. 2 means
        // failed, with delete. 3 means in progress without delete. Any other value leaves these
        // views hidden, and iv_image stays gone in every state except 1 even though its request
        // was enqueued.
        when (item.dataStatus) {
            0 -> {
                holder.setVisible(R.id.tv_creating, true)
                holder.setText(R.id.tv_creating, "图片生成中...")
                holder.setVisible(R.id.tv_delete, true)
            }

            1 -> {
                holder.setVisible(R.id.iv_image, true)
                holder.setVisible(R.id.tv_save, true)
                holder.setVisible(R.id.tv_delete, true)
            }

            2 -> {
                holder.setVisible(R.id.tv_creating, true)
                holder.setText(R.id.tv_creating, "生成失败")
                holder.setVisible(R.id.tv_delete, true)
            }

            3 -> {
                holder.setVisible(R.id.tv_creating, true)
                holder.setText(R.id.tv_creating, "图片生成中...")
            }
        }
        // Listeners are set again on every bind and replace those of the previous item, so each
        // lambda captures the item currently bound to this holder.
        holder.getView<ImageView>(R.id.iv_image).click {
            if (TextUtils.isEmpty(item.sourceUrl)) {
                if (!TextUtils.isEmpty(item.remoteUrl)) {
                    val type = object : TypeToken<List<String>?>() {}.type
                    val list: MutableList<String> =
                        Gson().fromJson(item.remoteUrl.trimIndent(), type)
                    if (list.isNotEmpty()) {
                        PublicActivity.start(
                            context, ImageBrowserFragment::class.java, "url" to list[0]
                        )
                    } else {
                        holder.toast("未找到图片源，请稍候再试")
                    }
                } else {
                    holder.toast("未找到图片源，请稍候再试")
                }
            } else {
                val type = object : TypeToken<List<String>?>() {}.type
                val list: MutableList<String> =
                    Gson().fromJson(item.sourceUrl.trimIndent(), type)
                if (list.isNotEmpty()) {
                    PublicActivity.start(
                        context, ImageBrowserFragment::class.java, "url" to list[0]
                    )
                } else {
                    holder.toast("未找到图片源，请稍候再试")
                }
            }
        }
        holder.getView<TextView>(R.id.tv_again_create).click {
            // adapterPosition is read at click time rather than bind time, so it follows later
            // insertions and removals. It is RecyclerView.NO_POSITION (-1) while the row is being
            // removed.
            onItemClick?.onResult(1, holder.adapterPosition)
        }
        holder.getView<TextView>(R.id.tv_save).click {
            // Saving only checks remoteUrl, even when the row displays sourceUrl.
            if (!TextUtils.isEmpty(item.remoteUrl)) {
                onItemClick?.onResult(2, holder.adapterPosition)
            } else {
                holder.toast("未找到图片源，请稍候再试")
            }
        }
        holder.getView<TextView>(R.id.tv_delete).click {
            onItemClick?.onResult(3, holder.adapterPosition)
        }
    }

    /**
     * 设置 ImageView 尺寸
     *
     * @param imageView    目标 ImageView
     * @param ratio        字符串表示的宽高比（格式为 "W:H"）
     * @param parentWidth  父视图宽度（可选，若不传则默认使用屏幕宽度的 80%）
     */
    fun setImageViewSize(imageView: ImageView, ratio: String, parentWidth: Int? = null) {
        // The auto label is sized as 4:3. A ratio without a colon throws an index error, and
        // non-numeric parts throw a number-format error.
        val ratioParts = (if (ratio == "自动") {
            "4:3"
        } else {
            ratio
        }).split(":").map { it.toDouble() }
        val widthRatio = ratioParts[0]
        val heightRatio = ratioParts[1]
        // 默认使用屏幕宽度的 80%
        val width = parentWidth ?: (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        // Height is the width scaled by H/W. For example, on a 1080px-wide screen with 16:9, the
        // width is 864 and the height is 864 / 16 * 9 = 486.
        val height = (width / widthRatio * heightRatio).toInt()

        // New LinearLayout params replace the view's existing ones, so any margins or weight they
        // carried are lost.
        imageView.layoutParams = LinearLayout.LayoutParams(width, height)
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnItemClick(onClick: OnItemClick) {
        this.onItemClick = onClick
    }
}
