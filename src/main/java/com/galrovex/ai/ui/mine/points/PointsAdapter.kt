/*
 * Binds each points log entry to a list row, showing its name, its time and a signed, coloured
 * amount.
 */
package com.galrovex.ai.ui.mine.points

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.ai.R
import com.galrovex.ai.entity.PointsEntity

class PointsAdapter :
    LoadMoreAdapter<PointsEntity>(R.layout.listitem_points) {
    override fun convert(holder: BaseViewHolder, item: PointsEntity) {
        holder.setText(R.id.tv_title,item.pointsItemName)
        // createTime is multiplied by 1000 before formatting, so it is treated as seconds, e.g.
        // 1700000000 becomes 1700000000000 ms.
        holder.setText(R.id.tv_time,(1000 * item.createTime).getYYYYMMDDHHMMSS())
        // Only type 0 counts as a deduction, e.g. 20 points shows "-20"; every other type shows a
        // plus sign.
        if (item.type==0){
            holder.setText(R.id.tv_points,"-${item.points}")
            holder.setTextColor(R.id.tv_points,ContextCompat.getColor(context,R.color.color_f9feff))
        }else{
            holder.setText(R.id.tv_points,"+${item.points}")
            holder.setTextColor(R.id.tv_points,ContextCompat.getColor(context,R.color.color_28e1f7))
        }

    }

}
