/*
 * Binds each contact record into one contact list row, putting its remark and its value into two
 * text views; the base adapter holds the list.
 */
package com.galrovex.ai.ui.mine.setting.about

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.ai.R
import com.galrovex.ai.entity.ContactEntity

class AboutAdapter : LoadMoreAdapter<ContactEntity>(R.layout.listitem_contact) {
    override fun convert(holder: BaseViewHolder, item: ContactEntity) {
        holder.setText(R.id.tv_remark, item.remark)
        holder.setText(R.id.tv_value, item.value)
    }
}
