/*
 * Lists payment methods as single-choice rows. Each row shows the method's name, an icon picked
 * from its payment code, and a mark drawn from its check flag.
 */
package com.galrovex.ai.ui.mine.vip

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.ai.R
import com.galrovex.ai.entity.PaymentEntity

/**
 * 支付方式
 */
class PayAdapter : LoadMoreAdapter<PaymentEntity>(R.layout.listitem_pay) {
    override fun convert(holder: BaseViewHolder, item: PaymentEntity) {
        holder.setText(R.id.tv_name, item.paymentName)
        if (item.paymentCode == "wechat_app") {
            holder.setImageResource(R.id.iv_pay_ico, R.mipmap.ic_wxpay)
        }else if (item.paymentCode == "alipay_app") {
            holder.setImageResource(R.id.iv_pay_ico, R.mipmap.ic_alipay)
        }
        // A tap clears check on every item, sets it on this one and rebinds all rows, so at most
        // one method stays marked. The selection lives in the entities themselves, not in the
        // adapter.
        holder.itemView.setOnClickListener {
            data.forEach {
                it.check = false
            }
            item.check = true
            notifyDataSetChanged()
        }

        if (item.check) {
            holder.getView<ImageView>(R.id.iv_select).setImageResource(R.mipmap.ic_gou_selected)
        } else {
            holder.getView<ImageView>(R.id.iv_select).setImageResource(R.mipmap.ic_select_false)
        }
    }
}
