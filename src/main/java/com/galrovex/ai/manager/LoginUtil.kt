/*
 * Runs WeChat authorization through the Umeng share SDK and hands the returned user-info map to a
 * caller-supplied function. The install check comes first, then the shared UMShareAPI instance
 * gets its config, and only then is getPlatformInfo started. Results arrive asynchronously through
 * the listener.
 */
package com.galrovex.ai.manager

import androidx.fragment.app.FragmentActivity

import com.example.base.extensions.toast
import com.example.base.utils.L
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

object LoginUtil {
    /**
     * 微信授权登录
     */
    fun login(activity: FragmentActivity, successFun: (Map<String, String>) -> Unit) {
        // Exceptions thrown synchronously during setup are printed and swallowed. Errors reported
        // through onError only show a toast, and start and cancel are ignored.
        try {
            // If WeChat is missing, this returns after a toast, before any config is applied or
            // auth is attempted.
            if (!UMShareAPI.get(activity)
                    .isInstall(activity, SHARE_MEDIA.WEIXIN)
            ) {
                toast("未安装微信")
                return
            }
            val config = UMShareConfig()
            // The config must be set before getPlatformInfo so it applies to this request.
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(activity).setShareConfig(config)
            UMShareAPI.get(activity).getPlatformInfo(
                activity,
                SHARE_MEDIA.WEIXIN,
                object : UMAuthListener {
                    override fun onStart(platform: SHARE_MEDIA) {}
                    override fun onComplete(
                        platform: SHARE_MEDIA,
                        action: Int,
                        data: Map<String, String>
                    ) {
                        // The caller receives the SDK's raw key-value map unchanged; nothing here
                        // parses it, and the openid log runs only after the callback returns.
                        successFun(data)
                        L.e("openid-->" + data.getValue("openid"))
                    }

                    override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                        toast("授权登录失败，请重试")
                    }

                    override fun onCancel(platform: SHARE_MEDIA, action: Int) {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
