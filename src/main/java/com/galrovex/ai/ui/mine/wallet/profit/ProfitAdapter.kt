/*
 * Binds one income record to each list row: title, amount, settlement time, payment time, and a
 * status label whose text and color are picked together from settlementStatus.
 */
package com.galrovex.ai.ui.mine.wallet.profit

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.ai.R
import com.galrovex.ai.entity.WalletProfitEntity

class ProfitAdapter : LoadMoreAdapter<WalletProfitEntity>(R.layout.listitem_transaction) {
    override fun convert(holder: BaseViewHolder,item: WalletProfitEntity) {
        holder.setText(R.id.tv_tran_title,item.title)
        // The entity times are in seconds; multiplying by 1000L gives milliseconds as a Long, so
        // 1700000000 becomes 1700000000000 without Int overflow.
        holder.setText(R.id.tv_time,"结算时间："+(item.settlementTime*1000L).getYYYYMMDDHHMM())
        holder.setText(R.id.tv_money,"￥"+item.incomeMoney.toString())
        holder.setText(R.id.tv_tran_message,"支付时间："+(item.createTime*1000L).getYYYYMMDDHHMM())
        // Any status other than 0 or 1 falls through to the refunded label.
        val color= when(item.settlementStatus){
            //0:未结算 1:已结算 其他:已退款
            0->{
                holder.setText(R.id.tvOrderStatus,"未结算")
                Color.parseColor("#999999")
            }
            1->{
                holder.setText(R.id.tvOrderStatus,"已结算")
                Color.parseColor("#b3cc33")
            }
            else->{
                holder.setText(R.id.tvOrderStatus,"已退款")
                Color.parseColor("#FF0000")
            }
        }
        holder.setTextColor(R.id.tvOrderStatus,color)
    }
}
