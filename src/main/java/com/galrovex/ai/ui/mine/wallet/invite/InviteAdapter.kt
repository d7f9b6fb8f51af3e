/*
 * Binds each FansEntity row of the invite list: a circular avatar, the nickname with a suffix for
 * member types 4 and 2, the phone number, the bind time, the invite code, and a VIP icon with a
 * matching nickname color. A drill-down button opens JuniorInviteFragment for that row, but it
 * shows only when both the viewing user's userType and the row's memberType are 2 or 4. The owner
 * must assign userType and rebind the list, which InviteListFragment does in initData.
 */
package com.galrovex.ai.ui.mine.wallet.invite

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.entity.FansEntity
import com.galrovex.ai.ui.mine.wallet.invite.junior.JuniorInviteFragment

class InviteAdapter : LoadMoreAdapter<FansEntity>(R.layout.listitem_invite) {

    /**
     * Defaults to 1, so the drill-down button stays hidden until the fragment assigns the real
     * type.
     */
    var userType = 1
    override fun convert(holder: BaseViewHolder, item: FansEntity) {
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        ivAvatar.load(item.avatar) {
            transformations(CircleCropTransformation())
            scale(Scale.FILL)
            error(R.mipmap.ic_default_avatar)
            placeholder(R.mipmap.ic_default_avatar)
        }
        when (item.memberType) {
            4 -> {//主播
                holder.setText(R.id.tv_nick_name, item.nickname + "-主播")
            }
            2 -> {//合作商
                holder.setText(R.id.tv_nick_name, item.nickname + "-合作商")
            }
            else -> holder.setText(R.id.tv_nick_name, item.nickname.toString())
        }
        holder.setText(R.id.tvPhone, "手机号：" + item.mobile)
        // bindPidTime is multiplied by 1000 before formatting, for example 1700000000 becomes
        // 1700000000000, matching the seconds-based times the list fragment sends in its query.
        holder.setText(
            R.id.tv_add_time, "绑定时间：" + ((item.bindPidTime) * 1000).getYYYYMMDDHHMM()
        )
        holder.setText(R.id.tvInviteCode, "邀请码：" + item.code)
        // Both branches set the icon and the color because views are reused; a VIP row bound
        // earlier would otherwise leave its cyan color on a non-VIP row.
        if (item.vipLv == 0){
            holder.setGone(R.id.iv_is_vip,true)
            holder.setTextColor(R.id.tv_nick_name,ContextCompat.getColor(context,R.color.white))
        }else{
            holder.setVisible(R.id.iv_is_vip,true)
            holder.setTextColor(R.id.tv_nick_name,ContextCompat.getColor(context,R.color.color_28e1f7))
        }


        // Every combination other than (2 or 4) with (2 or 4) hides the button. For example,
        // viewer 4 with row 1 hides it.
        if (userType == 2 || userType == 4) {
            if (item.memberType == 2 || item.memberType == 4) {
                holder.setVisible(R.id.tv_click,true)
            }else{
                holder.setGone(R.id.tv_click,true)
            }
        } else {
            holder.setGone(R.id.tv_click,true)
        }
        // The row's id goes to the child screen as a string under "pid", and memberType is passed
        // unchanged.
        holder.getView<TextView>(R.id.tv_click).click {
            PublicActivity.start(
                context,
                JuniorInviteFragment::class.java,
                "pid" to item.id.toString(),
                "memberType" to item.memberType
            )
        }
    }
}
