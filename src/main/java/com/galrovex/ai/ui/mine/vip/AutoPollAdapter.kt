/*
 * Shows a seemingly endless list of VIP member entries, each an avatar and a line of text. It
 * reports Int.MAX_VALUE items and maps every adapter position back onto the supplied list with a
 * modulo. Coil loads each avatar with a circle crop, and the default avatar serves as both
 * placeholder and error image.
 */
package com.galrovex.ai.ui.mine.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.galrovex.ai.R
import com.galrovex.ai.entity.VipMemberEntity

class AutoPollAdapter(private var mContext: Context?, private var mData: List<VipMemberEntity>?) : RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.listitem_vip_member, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The item count is effectively unbounded, so positions wrap around the list
        val text = mData!![holder.adapterPosition % mData!!.size].text
        val avatar = mData!![holder.adapterPosition % mData!!.size].avatar
        holder.content.text = text
        holder.ivAvatar.load(avatar){
            error(R.mipmap.ic_default_avatar2)
            placeholder(R.mipmap.ic_default_avatar2)
            transformations(CircleCropTransformation())
            scale(Scale.FIT)
        }
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var content: TextView = itemView.findViewById(R.id.tv_text)
        var ivAvatar: ImageView = itemView.findViewById(R.id.iv_avatar)
    }

}
