/*
 * Builds a Umeng web-link share from a ShareEntity and launches it on the chosen platform. The url
 * drives everything: it is wrapped in a UMWeb, then title, thumbnail and description are attached.
 * The result goes to a ShareAction, where only failure and cancellation produce feedback.
 */
package com.galrovex.ai.manager

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.galrovex.ai.R
import com.galrovex.ai.entity.ShareEntity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.example.base.extensions.toast

object ShareUtils {
    fun shareUrl(activity: FragmentActivity, shareMedia: SHARE_MEDIA, shareBean: ShareEntity) {
        // A null or empty url makes the whole call do nothing, with no toast or callback.
        if (!TextUtils.isEmpty(shareBean.url)) {
            val web = UMWeb(shareBean.url)
            web.setTitle(shareBean.title)//标题
            // A null or empty img falls back to the bundled R.mipmap.icon, so a thumbnail is
            // always set.
            if (TextUtils.isEmpty(shareBean.img)) {
                web.setThumb(UMImage(activity, R.mipmap.icon))  //缩略图
            } else {
                web.setThumb(UMImage(activity, shareBean.img))  //缩略图
            }

            web.setDescription(shareBean.content)//描述

            // Start and success callbacks are empty; only error and cancel reach the user as
            // toasts.
            ShareAction(activity)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(object : UMShareListener {
                    override fun onStart(platform: SHARE_MEDIA) {}
                    override fun onResult(platform: SHARE_MEDIA) {}
                    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                        toast("分享失败，请重试")
                    }

                    override fun onCancel(platform: SHARE_MEDIA) {
                        toast("取消分享")
                    }
                }).share()
        }
    }

}
