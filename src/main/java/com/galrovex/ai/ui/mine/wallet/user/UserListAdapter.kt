/*
 * Fills one user row with the phone number, registration time and membership label, and gives it a
 * button that copies that row's phone number.
 */
package com.galrovex.ai.ui.mine.wallet.user

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.extensions.toast
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.ai.R
import com.galrovex.ai.entity.UserEntity
import com.galrovex.ai.utils.UIUtils
import com.galrovex.ai.weight.CommonShapeButton

class UserListAdapter : LoadMoreAdapter<UserEntity>(R.layout.listitem_user) {
    override fun convert(holder: BaseViewHolder, item: UserEntity) {
        holder.setText(R.id.tv_phone,item.mobile)
        // createTime is in seconds and is scaled by 1000 to milliseconds before formatting.
        holder.setText(R.id.tv_create_time,(item.createTime*1000).getYYYYMMDDHHMM())
        // Only vipLv 1 counts as a member; every other value gets the ordinary label and colour.
        if (item.vipLv == 1){
            holder.setText(R.id.tv_is_vip,"会员用户")
            holder.setTextColor(R.id.tv_is_vip,ContextCompat.getColor(context, R.color.color_red))
        }else{
            holder.setText(R.id.tv_is_vip,"普通用户")
            holder.setTextColor(R.id.tv_is_vip,ContextCompat.getColor(context, R.color.color_909090))
        }
        // The listener is set again on every bind and captures this row's item, so a recycled view
        // copies the current row's number.
        holder.getView<CommonShapeButton>(R.id.coypBtn).click {
            // An empty or null mobile gets a toast instead of a copy.
            if (TextUtils.isEmpty(item.mobile)) {
                holder.toast("未找到手机号")
            } else {
                UIUtils.copy(context, item.mobile)
                holder.toast("复制成功")
            }
        }
    }
}
