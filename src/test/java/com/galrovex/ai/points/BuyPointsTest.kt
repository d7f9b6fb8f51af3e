/*
 * Tests buying points packages: ordering through WeChat Pay or Alipay, binding an inviter before
 * an order goes ahead, and the way a WeChat Pay result reaches the app. The packages screen is
 * opened from Mine and waited on until both a package and a pay method show. Orders and points are
 * then read from `standIn`'s account. Pay results are collected from RxBus by a subscription made
 * with each test instance and disposed after the test. That lets a test compare the exact sequence
 * of results posted.
 */
package com.galrovex.ai.points

import android.os.Bundle
import android.widget.EditText
import com.example.base.common.RxBus
import com.galrovex.ai.AppTest
import com.galrovex.ai.R
import com.galrovex.ai.activity.PublicActivity
import com.galrovex.ai.common.PayStatusEnum
import com.galrovex.ai.common.PayStatusEnum.PAY_CANCEL
import com.galrovex.ai.common.PayStatusEnum.PAY_ERROR
import com.galrovex.ai.common.PayStatusEnum.PAY_SUCCESS
import com.galrovex.ai.entity.event.PayStatusEvent
import com.galrovex.ai.ui.mine.customer.CustomerFragment
import com.galrovex.ai.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BuyPointsTest : AppTest() {

    /**
     * A second account used as the inviter; binding its code sets the buyer's pid to its id.
     */
    private val inviter = "13900000002"

    /** Main screen, Mine tab, "去开通会员": the packages screen once its lists arrived. */
    private fun openVip(): PublicActivity {
        val main = openMain()
        click(main, "我的")
        click(main, "去开通会员")
        val vip = next<PublicActivity>()
        // Ready only once both a package and a pay method show, since either one may be tapped
        // next.
        waitUntil("packages and pay methods") { findText(vip, "体验套餐") != null && findText(vip, "支付宝支付") != null }
        return vip
    }

    /** The pay results posted on the bus during the test. */
    private val payEvents = mutableListOf<PayStatusEnum>()
    /**
     * Subscribed when the test instance is built, so no result is missed. JUnit builds one
     * instance per test, so the list starts empty each time.
     */
    private val payListener = RxBus.defaultInstance.toObservable(PayStatusEvent::class.java).subscribe { payEvents += it.payStatus }

    @After
    fun stopListening() = payListener.dispose()

    @Test
    fun `buying the recommended package orders it through WeChat Pay, unpaid until paid elsewhere`() {
        standIn.login(inviter)
        login()
        val account = standIn.account(PHONE)!!
        // Setting pid links the buyer to the inviter, so this purchase skips the no-inviter dialog
        // seen in the next test.
        account.pid = standIn.account(inviter)!!.id
        val vip = openVip()
        assertTrue(texts(vip).containsAll(listOf("标准套餐", "500积分", "39", "高级套餐", "89",
            "代理", "代理请联系客服", "联系客服", "微信支付")))

        // Buying asks for consent to the paid-service agreement first.
        click(vip, "立即购买")
        assertNotNull(findText(vip, "请阅读并同意《三翼AI付费协议》"))
        click(vip, "同意")
        // The recommended package is preselected and WeChat Pay is the default, so the order
        // arrives with paymentCode wechat_app.
        waitUntil("the WeChat order") { account.orders.firstOrNull()?.paymentCode == "wechat_app" }
        val order = account.orders.single()
        assertEquals("标准套餐", order.meal.name)
        // Status 0 and no points: the order exists but is not paid.
        assertEquals(0, order.status)
        assertEquals(0, account.points)

        // Marking the order paid in standIn credits the package's 500 points. A new packages
        // screen shows them, along with the purchase in its ticker with the phone masked.
        assertTrue(standIn.markPaid(order.paySn))
        val again = openVip()
        waitUntil("the new points and the ticker") {
            texts(again).containsAll(listOf("500", "138****0001开通了标准套餐"))
        }
    }

    @Test
    fun `no package, no inviter, Alipay and the agent card`() {
        // Removing the recommended packages leaves nothing preselected, so the first purchase asks
        // for a package to be chosen.
        standIn.backend.meals.removeAll { it.recommend == 1 }
        standIn.login(inviter)
        val code = standIn.account(inviter)!!.code
        login()
        val vip = openVip()
        click(vip, "立即购买")
        click(vip, "同意")
        assertEquals("请选择积分套餐", latestToast())

        click(vip, "体验套餐")
        click(vip, "立即购买")
        // An account without a pid is asked to bind an inviter before ordering.
        waitUntil("the no-inviter dialog") { findText(vip, "您未绑定上级邀请码，前往绑定") != null }
        click(vip, "确定")
        val invite = next<PublicActivity>()
        // Opened from a purchase, the invite screen receives createOrder "1".
        assertEquals("1", invite.intent.getStringExtra("createOrder"))
        invite.findViewById<EditText>(R.id.et_invite).setText(code)
        click(invite, "确认绑定")
        waitUntil("the bound inviter") { invite.isFinishing }
        assertEquals("绑定成功", latestToast())
        assertEquals(standIn.account(inviter)!!.id, standIn.account(PHONE)!!.pid)

        click(vip, "支付宝支付")
        click(vip, "立即购买")
        // The Alipay attempt posts exactly one PAY_ERROR on the bus, yet an alipay_app order is
        // created and stays unpaid with no points.
        waitUntil("the Alipay answer") { payEvents.isNotEmpty() }
        assertEquals(listOf(PAY_ERROR), payEvents)
        val order = standIn.account(PHONE)!!.orders.single()
        assertEquals(listOf("体验套餐", "alipay_app", 0), listOf(order.meal.name, order.paymentCode, order.status))
        assertEquals(0, standIn.account(PHONE)!!.points)

        click(vip, "代理请联系客服")
        // The agent card starts PublicActivity with CustomerFragment named in its
        // publicFragmentClass extra.
        assertEquals(CustomerFragment::class.java.name, nextStarted()!!.getStringExtra("publicFragmentClass"))
    }

    @Test
    fun `a WeChat Pay result reaching WXPayEntryActivity is posted and the screen closes`() {
        // errCode 0, -2 and -1 are the WeChat SDK's success, user-cancel and general-error codes,
        // expected as PAY_SUCCESS, PAY_CANCEL and PAY_ERROR in that order.
        for (code in listOf(0, -2, -1)) {
            val bundle = Bundle()
            PayResp().apply { errCode = code }.toBundle(bundle)
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
            // Delivers each response to WXPayEntryActivity through the SDK's MMessageActV2
            // channel, addressed to this app's package.
            MMessageActV2.send(app, MMessageActV2.Args().apply {
                targetPkgName = app.packageName
                targetClassName = WXPayEntryActivity::class.java.name
                content = "weixin://sendresp"
                this.bundle = bundle
            })
            // The entry activity finishes after handling each result.
            assertTrue(next<WXPayEntryActivity>().isFinishing)
        }
        assertEquals(listOf(PAY_SUCCESS, PAY_CANCEL, PAY_ERROR), payEvents)
    }
}
