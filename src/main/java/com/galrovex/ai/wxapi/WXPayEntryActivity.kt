/*
 * Receives WeChat SDK callbacks and turns payment results into PayStatusEvent posts on RxBus.
 * onCreate builds the IWXAPI and hands it the launching intent, and handleIntent then calls onReq
 * or onResp on this activity. onNewIntent repeats that for an instance that is reused. onResp
 * shows a toast for mini-program launch results and maps payment error codes to success, cancel or
 * error. Every path through onResp ends by finishing the activity.
 */
package com.galrovex.ai.wxapi

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.base.common.RxBus
import com.example.base.extensions.toast
import com.galrovex.ai.common.PayStatusEnum
import com.galrovex.ai.entity.event.PayStatusEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so getIntent returns it, not the one the activity was first
        // started with.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(p0: BaseReq?) {

    }

    override fun onResp(resp: BaseResp) {
        // This branch does not return, so a mini-program response also reaches the finish() at the
        // end.
        if (resp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The cast holds only because the response type was checked to be a mini-program
            // launch.
            val launchMiniProResp = resp as WXLaunchMiniProgram.Resp
            toast(String.format("openid=%s\nextMsg=%s\nerrStr=%s", launchMiniProResp.openId, launchMiniProResp.extMsg, launchMiniProResp.errStr))
        }
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK and ERR_USER_CANCEL get their own status; every other code, such as a
            // failed payment, is posted as PAY_ERROR.
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // 支付成功
                    RxBus.defaultInstance.post(
                        PayStatusEvent(PayStatusEnum.PAY_SUCCESS)
                    )
                    finish()
                    return
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    // 支付取消
                    RxBus.defaultInstance.post(
                        PayStatusEvent(PayStatusEnum.PAY_CANCEL)
                    )
                    finish()
                    return
                }
                else -> {
                    //支付失败
                    RxBus.defaultInstance.post(
                        PayStatusEvent(PayStatusEnum.PAY_ERROR)
                    )
                    finish()
                    return
                }
            }
        }
        // Responses of any other type, and the mini-program case, also close the activity.
        finish()
    }
}
