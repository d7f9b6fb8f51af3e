package com.galrovex.ai.utils.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.example.base.common.RxBus
import com.galrovex.ai.common.PayStatusEnum
import com.galrovex.ai.entity.WeChatEntity
import com.galrovex.ai.entity.event.PayStatusEvent
import com.galrovex.ai.utils.ThreadUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PayUtils {
    /**
     * Must match the id in WXPayEntryActivity, which receives the result.
     */
    private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * Hands the server's prepay order to WeChat; the result comes back through WXPayEntryActivity.
     */
    fun toWXPay(activity: Activity, entity: WeChatEntity) {
        val api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID)
        // Registered before sending, as the WeChat SDK expects.
        api.registerApp(WECHAT_APP_ID)
        val req = PayReq()
        req.appId = entity.appid
        req.partnerId = entity.mch_id
        req.prepayId = entity.prepay_id
        // Backticks because package is a Kotlin keyword.
        req.packageValue = entity.`package`
        req.nonceStr = entity.nonce_str
        req.timeStamp = entity.time_stamp
        req.sign = entity.sign
        api.sendReq(req)
    }

    /**
     * Hands the server's order string to Alipay on a worker thread (payV2 waits for Alipay's
     * answer) and posts the result: "9000" paid, "6001" cancelled, anything else an error.
     * extra is not used.
     */
    fun toAliPay(activity: Activity, orderInfo: String, extra: String) {
        ThreadUtils.runOnSubThread {
            // A missing resultStatus gives null and so counts as PAY_ERROR.
            val status = when (PayTask(activity).payV2(orderInfo, true)["resultStatus"]) {
                "9000" -> PayStatusEnum.PAY_SUCCESS
                "6001" -> PayStatusEnum.PAY_CANCEL
                else -> PayStatusEnum.PAY_ERROR
            }
            // The event is posted from the main thread, so its handlers run there.
            ThreadUtils.runOnUiThread { RxBus.defaultInstance.post(PayStatusEvent(status)) }
        }
    }
}
