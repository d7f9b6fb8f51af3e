/*
 * Binds membership plan cards, where a plan with id "-1" is shown as a customer-service entry
 * instead of a priced plan. Tapping that entry opens CustomerFragment through PublicActivity.
 * Tapping any other plan makes it the only checked one, reports its position to the listener, and
 * rebinds all rows so the checked card gets the outlined background.
 */
package com.galrovex.ai.ui.mine.vip

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.entity.MealEntity
import com.galrovex.ai.ui.mine.customer.CustomerFragment

class VipAdapter : LoadMoreAdapter<MealEntity>(R.layout.listitem_vip) {
    /**
     * Stays null until setOnItemClick is called; until then a selection is still made and redrawn,
     * but nobody is told about it.
     */
    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: MealEntity) {

        // An id of "-1" marks the entry that leads to customer service
        if (item.id == "-1") {
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_desc, item.content)
            holder.setText(R.id.tv_price, item.price.toInt().toString())
            holder.setVisible(R.id.tv_customer, true)
            holder.setVisible(R.id.tv_unit, false)
            holder.setVisible(R.id.tv_price, false)
        } else {
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_desc, "${item.points}积分")
            holder.setText(R.id.tv_price, item.price.toInt().toString())
            holder.setVisible(R.id.tv_customer, false)
            holder.setVisible(R.id.tv_unit, true)
            holder.setVisible(R.id.tv_price, true)
        }
        holder.itemView.setOnClickListener {
            if (item.id == "-1") {
                PublicActivity.start(context, CustomerFragment::class.java)
            } else {
                data.forEach {
                    it.check = false
                }
                item.check = true
                // The position is reported before the rebind, and the checked flags are already
                // updated when the listener runs.
                onItemClick?.onResult(holder.adapterPosition)
                notifyDataSetChanged()
            }


        }

        // Both branches assign a background, so a recycled card never keeps the previous item's
        // highlight.
        if (item.check) {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.bg_141d1f_line_cor10)
        } else {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.bg_141d1f_cor10)
        }

    }

    fun setOnItemClick(onClick: OnItemClick) {
        onItemClick = onClick
    }

    interface OnItemClick {
        fun onResult(position: Int)
    }
}
