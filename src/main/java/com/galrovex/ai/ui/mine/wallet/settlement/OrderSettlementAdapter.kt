/*
 * Binds each OrderSettlementEntity to a list row. Counts are shown as they are, and money values
 * are shown as whole numbers.
 */
package com.galrovex.ai.ui.mine.wallet.settlement

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.ai.R
import com.galrovex.ai.entity.OrderSettlementEntity

class OrderSettlementAdapter :
    LoadMoreAdapter<OrderSettlementEntity>(R.layout.listitem_order_settlement) {
    override fun convert(holder: BaseViewHolder, item: OrderSettlementEntity) {
        holder.setText(R.id.tv_order_name, item.itemName)
        holder.setText(R.id.tvOrderCount, item.orderCount.toString())
        // Going through Double and then Int drops the decimals toward zero, so 12.9 shows as 12.
        holder.setText(R.id.tvSettlementPrice, item.settlementPrice.toDouble().toInt().toString())
        holder.setText(R.id.tvSettlementAmount, item.settlementAmount.toDouble().toInt().toString())
        holder.setText(R.id.tvRefundCount, item.refundCount.toString())
        holder.setText(R.id.tvRefundAmount, item.refundAmount.toDouble().toInt().toString())
    }
}
