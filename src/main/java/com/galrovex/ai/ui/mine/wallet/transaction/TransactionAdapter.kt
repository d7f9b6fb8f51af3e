/*
 * Fills one withdrawal-record row: the amount, a status label and colour, a channel-specific
 * title, an optional failure message and the creation time. The status label uses paymentState
 * alone, while the title combines paymentState with bankType, so both checks run on every bind.
 */
package com.galrovex.ai.ui.mine.wallet.transaction

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.ai.R
import com.galrovex.ai.entity.WithdrawalRecordEntity

/**
 *  @description：提现记录  交易流水
 */
class TransactionAdapter : LoadMoreAdapter<WithdrawalRecordEntity>(R.layout.listitem_transaction) {

    override fun convert(holder: BaseViewHolder, item: WithdrawalRecordEntity) {
        // Rows are recycled, so the message view is hidden first; only a state-2 record with a
        // non-empty pdcErrorMsg shows it again.
        holder.setGone(R.id.tv_tran_message, true)
        // The amount is shown with a leading minus, so an amount of 50 shows as "-50".
        holder.setText(R.id.tv_money, "-${item.amount}")
        // 0 is pending and 1 is success; every other value, such as 2 or 5, is shown as a failure.
        when (item.paymentState) {
            0 -> {
                holder.setText(R.id.tvOrderStatus, "待审核")
                holder.setTextColor(R.id.tvOrderStatus, Color.parseColor("#9b9e93"))
            }
            1 -> {
                holder.setText(R.id.tvOrderStatus, "提现成功")
                holder.setTextColor(R.id.tvOrderStatus, Color.parseColor("#21cba5"))
            }
            else -> {
                holder.setText(R.id.tvOrderStatus, "提现失败")
                holder.setTextColor(R.id.tvOrderStatus, Color.parseColor("#dc6262"))
            }
        }
        // bankType 1 selects one channel's titles, and every other value, including 0, selects the
        // other channel's titles.
        if (item.bankType == 1) {
            when (item.paymentState) {
                0 -> holder.setText(R.id.tv_tran_title, "支付宝提现，待审核")
                1 -> holder.setText(R.id.tv_tran_title, "支付宝提现，提现成功")
                2 -> {
                    holder.setText(R.id.tv_tran_title, "支付宝提现，提现失败")
                    if (!TextUtils.isEmpty(item.pdcErrorMsg)) {
                        holder.setVisible(R.id.tv_tran_message, true)
                        holder.setText(R.id.tv_tran_message, item.pdcErrorMsg)
                    }
                }
            }
        } else {
            when (item.paymentState) {
                0 -> holder.setText(R.id.tv_tran_title, "微信提现，待审核")
                1 -> holder.setText(R.id.tv_tran_title, "微信提现，提现成功")
                2 -> {
                    holder.setText(R.id.tv_tran_title, "微信提现，提现失败")
                    if (!TextUtils.isEmpty(item.pdcErrorMsg)) {
                        holder.setVisible(R.id.tv_tran_message, true)
                        holder.setText(R.id.tv_tran_message, item.pdcErrorMsg)
                    }
                }
            }
        }
        try {
            // createTime is in seconds and is multiplied by 1000 to get milliseconds for
            // formatting; for example, 1700000000 becomes 1700000000000.
            holder.setText(R.id.tv_time,"提现时间："+(item.createTime*1000).getYYYYMMDDHHMMSS())
        } catch (e: Exception) {
            // If formatting throws, the time text is left unchanged and only the stack trace is
            // printed.
            e.printStackTrace()
        }
    }

}
