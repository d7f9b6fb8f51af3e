/*
 * Binds one order row in a load-more list. Each bind first hides every payment and refund line,
 * then shows them again according to the order status, fills all the text fields, and sets the two
 * phone fields to copy buyer or parent contact text. Starting from the hidden state matters
 * because holders are reused, so details from an earlier order never appear on a row whose status
 * doesn't show them.
 */
package com.galrovex.ai.ui.mine.wallet.order

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.ai.R
import com.galrovex.ai.entity.OrderEntity
import com.galrovex.ai.utils.UIUtils

class OrderAdapter : LoadMoreAdapter<OrderEntity>(R.layout.listitem_order){

    override fun convert(holder: BaseViewHolder, item: OrderEntity) {
        // Without this reset, the refund lines of a refunded row would stay visible when the
        // holder is later bound to an unpaid or cancelled order.
        holder.setGone(R.id.tv_order_num_title,true)
        holder.setGone(R.id.tv_order_num,true)
        holder.setGone(R.id.tv_pay_type_title,true)
        holder.setGone(R.id.tv_pay_type,true)
        holder.setGone(R.id.tv_pay_time_title,true)
        holder.setGone(R.id.tv_pay_time,true)
        holder.setGone(R.id.tv_refund_amount_title,true)
        holder.setGone(R.id.tv_refund_amount,true)
        holder.setGone(R.id.tv_refund_time_title,true)
        holder.setGone(R.id.tv_refund_time,true)
        holder.setText(R.id.tv_order_name,item.itemName)
        // Status 0, 2 and 3 show only the base fields, 1 adds the payment details, and 4 adds both
        // payment and refund details. Unknown values leave the status text as it was on the
        // recycled row; the colour starts from the layout's for every row.
        holder.setTextColor(R.id.tv_order_status,ContextCompat.getColor(context,R.color.color_f9feff))
        when(item.orderStatus){
            0 -> {
                holder.setText(R.id.tv_order_status,"未支付")
            }
            1 -> {
                holder.setText(R.id.tv_order_status,"已支付")
                holder.setVisible(R.id.tv_order_num_title,true)
                holder.setVisible(R.id.tv_pay_type_title,true)
                holder.setVisible(R.id.tv_pay_time_title,true)
                holder.setVisible(R.id.tv_order_num,true)
                holder.setVisible(R.id.tv_pay_type,true)
                holder.setVisible(R.id.tv_pay_time,true)
                // Only statuses 1 and 3 set a colour of their own.
                holder.setTextColor(R.id.tv_order_status,ContextCompat.getColor(context,R.color.color_28e1f7))

            }
            2 -> {
                holder.setText(R.id.tv_order_status,"已删除")

            }
            3 -> {
                holder.setText(R.id.tv_order_status,"已取消")
                holder.setTextColor(R.id.tv_order_status,ContextCompat.getColor(context,R.color.color_909090))
            }
            4 -> {
                holder.setText(R.id.tv_order_status,"已退款")
                // Status 4 shows every line that status 1 shows plus both refund lines, but keeps
                // the default status colour.
                holder.setVisible(R.id.tv_order_num_title,true)
                holder.setVisible(R.id.tv_pay_type_title,true)
                holder.setVisible(R.id.tv_pay_time_title,true)
                holder.setVisible(R.id.tv_refund_amount_title,true)

                holder.setVisible(R.id.tv_order_num,true)
                holder.setVisible(R.id.tv_pay_type,true)
                holder.setVisible(R.id.tv_pay_time,true)
                holder.setVisible(R.id.tv_refund_amount,true)

                holder.setVisible(R.id.tv_refund_time_title,true)
                holder.setVisible(R.id.tv_refund_time,true)
            }
        }
        // These texts are filled for every status, even while hidden, so a shown line always
        // carries the current order's value.
        holder.setText(R.id.tv_order_num,item.paySn)
        holder.setText(R.id.tv_pay_type,item.paymentName)
        // payTime is multiplied by 1000 before formatting, so it is read as seconds and converted
        // to milliseconds; for example, 60 becomes 60000.
        holder.setText(R.id.tv_pay_time,(item.payTime*1000).getYYYYMMDDHHMM())

        // Concatenating with "" means a null mobile or code is printed as "null" rather than
        // failing.
        holder.setText(R.id.tv_phone,""+item.mobile+"(邀请码："+item.code+")")
        holder.setText(R.id.tv_parent_phone,""+item.parentMobile+"(邀请码："+item.parentCode+")")
        holder.setText(R.id.tv_order_amount,"￥"+item.orderAmount)
        holder.setText(R.id.tv_refund_amount,"￥"+item.refundAmount)
        // refundTime is scaled from seconds to milliseconds the same way as payTime.
        holder.setText(R.id.tv_refund_time,(item.refundTime*1000).getYYYYMMDDHHMM())
        // The handler uses this bind's item, and an empty or null mobile skips both the copy and
        // the toast.
        holder.getView<View>(R.id.tv_phone).onClick {
            if (!TextUtils.isEmpty(item.mobile)){
                UIUtils.copy(context,"购买人："+item.mobile+"(邀请码："+item.code+")")
                holder.toast("成功复制购买人手机号")
            }
        }

        // This works like the buyer field but copies the parent's mobile and code, and it does
        // nothing when parentMobile is empty or null.
        holder.getView<View>(R.id.tv_parent_phone).onClick {
            if (!TextUtils.isEmpty(item.parentMobile)){
                UIUtils.copy(context,"上级："+item.parentMobile+"(邀请码："+item.parentCode+")")
                holder.toast("成功复制上级手机号")
            }
        }

    }
}
