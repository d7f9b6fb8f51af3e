/*
 * Binds each case entry into a grid cell of the paged list: it shows the entry's duration in
 * seconds and its first image with rounded corners. Tapping the cell opens the video player screen
 * for that entry.
 */
package com.galrovex.ai.ui.home

import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.extensions.dp2px
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.entity.CaseEntity
import com.galrovex.ai.ui.home.play.PlayVideoFragment

class CaseAdapter : LoadMoreAdapter<CaseEntity>(R.layout.listitem_case) {

    override fun convert(holder: BaseViewHolder, item: CaseEntity) {
        // A duration of 15 is shown as "15s". The value is printed as it is, with no rounding.
        holder.setText(R.id.tv_duration, "${item.duration}s")
        holder.getView<ImageView>(R.id.iv_image).apply {
            load(item.firstImg) {
                transformations(RoundedCornersTransformation(8.dp2px().toFloat()))
            }
        }
        holder.itemView.click {
            // PlayVideoFragment reads the entry back under the key "item" as a Serializable, so
            // the key must match on both sides.
            PublicActivity.start(context, PlayVideoFragment::class.java, Pair("item", item))
        }
    }

}
