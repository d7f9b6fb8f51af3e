/*
 * Binds one invited fan to each row of listitem_invite. The avatar loads asynchronously through
 * Coil's shared image loader, and the text views and VIP badge are filled from the FansEntity
 * fields.
 */
package com.galrovex.ai.ui.mine.wallet.invite.junior

import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.YYYYMMDDHHMM
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.ai.R
import com.galrovex.ai.entity.FansEntity

class JuniorInviteAdapter : LoadMoreAdapter<FansEntity>(R.layout.listitem_invite) {

    override fun convert(holder: BaseViewHolder, item: FansEntity) {
        with(holder.getView<ImageView>(R.id.iv_avatar)) {
            val url = item.avatar //图片url
            val imageLoader = Coil.imageLoader(context) //单例获取
            //请求构造：圆形裁剪，加载失败和加载中都显示默认头像
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .apply {
                    transformations(CircleCropTransformation())
                    scale(Scale.FILL)
                    error(R.mipmap.ic_default_avatar)
                    placeholder(R.mipmap.ic_default_avatar)
                }
                .build()
            //最后，将构造好的请求丢出去。
            imageLoader.enqueue(request)
        }
        // Member types 2 and 4 get a role suffix after the nickname; any other type shows the
        // nickname alone.
        when(item.memberType){
            2 -> holder.setText(R.id.tv_nick_name, item.nickname+"-合作商")
            4 -> holder.setText(R.id.tv_nick_name, item.nickname+"-主播")
            else -> holder.setText(R.id.tv_nick_name, item.nickname.toString())
        }
        holder.setText(R.id.tvInviteCode, "邀请码："+item.code)
        holder.setText(R.id.tvPhone, "手机号："+item.mobile)
        // bindPidTime is multiplied by 1000 before formatting, so a stored 1,600,000,000 reaches
        // the formatter as 1,600,000,000,000.
        holder.setText(R.id.tv_add_time, "绑定时间："+(item.bindPidTime*1000).YYYYMMDDHHMM)
        // Both branches set badge visibility and name color, so a recycled holder never keeps the
        // previous item's VIP styling; only vipLv 0 counts as non-VIP.
        if (item.vipLv == 0) {
            holder.setGone(R.id.iv_is_vip,true)
            holder.setTextColor(R.id.tv_nick_name, ContextCompat.getColor(context, R.color.white))
        } else{
            holder.setVisible(R.id.iv_is_vip,true)
            holder.setTextColor(R.id.tv_nick_name, ContextCompat.getColor(context, R.color.color_28e1f7))
        }
        // The click label is hidden on every row, whatever the item data.
        holder.setGone(R.id.tv_click,true)

    }
}
