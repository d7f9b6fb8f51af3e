/*
 * Holds the wallet tests and their base class WalletCase. WalletCase builds server state by
 * calling standIn's backend in-process. It also reaches Mine's entries, reads and types into
 * fields, reads the clipboard, and drives the filter sheet and its date pickers. WalletTest binds
 * and unbinds the withdrawal accounts, walks the withdrawal form from its validation to success,
 * and reads withdrawal records, income detail and today's referrals. Every check that depends on a
 * load polls with waitUntil or waitForToast.
 */
package com.galrovex.ai.wallet

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galrovex.ai.AppTest
import com.galrovex.ai.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.Backend
import java.time.LocalDate

/** What the wallet tests share: state made through the stand-in's API, Mine's entries, pickers. */
abstract class WalletCase : AppTest() {
    /**
     * Hands the request straight to the backend handler as the user [phone], with the pairs as
     * parameters and an empty JSON body, and returns the answer map. It holds the lock on standIn,
     * as WorksTest's work() does, so these changes do not interleave with other code that takes
     * that lock.
     */
    fun api(phone: String, path: String, vararg p: Pair<String, String>): Map<String, Any?> = synchronized(standIn) {
        standIn.backend.handle(Backend.Req(path, p.toMap(), JsonObject(), standIn.login(phone)))
    }

    /** [phone] binds [parent]'s invite code, then orders package [meal] (paid unless [paid] is false). */
    fun refer(phone: String, parent: String, meal: String? = null, paid: Boolean = true) {
        // The parent logs in first, so that account(parent) below can be read for its invite code.
        standIn.login(parent)
        api(phone, "member/addParentCode", "code" to standIn.account(parent)!!.code)
        if (meal == null) return
        // The order answer's data map carries paySn, which markPaid needs to settle the order.
        // When [paid] is false, the order is left as created.
        val sn = (api(phone, "order/createPointsOrder", "vipMealId" to meal)["data"] as Map<*, *>)["paySn"] as String
        if (paid) standIn.markPaid(sn)
    }

    /** Opens Mine's [entry] once the logged-in user has loaded. */
    fun fromMine(entry: String): Activity {
        val main = openMain()
        click(main, "我的")
        // Waits until Mine shows the user's ID, so the entry is tapped on a loaded screen.
        waitUntil("the user") { findText(main, "ID:${standIn.account(PHONE)!!.id}") != null }
        click(main, entry)
        return next()
    }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    fun type(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)
    fun shows(a: Activity, vararg s: String) = texts(a).containsAll(s.toList())
    /**
     * Reads the text of the first item in the primary clip; the !! throws if nothing has been
     * copied.
     */
    fun clip() = (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString()

    /** Picks [date] in the date picker that tapping [field] opens. */
    fun pick(field: View, date: LocalDate) {
        click(field)
        val picker = latestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, so monthValue is shifted down by one. For
        // example, March (3) becomes 2.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the confirmed date reach its field before the next pick or tap.
        idle()
    }

    /** Opens the filter sheet of [a], picks the dates given, then taps [button]. */
    fun filter(a: Activity, start: LocalDate? = null, end: LocalDate? = null, button: Int = R.id.tvOk, more: (View) -> Unit = {}) {
        click(a, "筛选")
        val sheet = latestDialog()!!.window!!.decorView
        // Each date is picked only when given, so a call without dates leaves the sheet's date
        // fields untouched.
        start?.let { pick(sheet.findViewById(R.id.tvStartTime), it) }
        end?.let { pick(sheet.findViewById(R.id.tvEndTime), it) }
        // [more] runs on the sheet's root view after the dates, to set extra fields such as radio
        // buttons or phone inputs.
        more(sheet)
        click(sheet.findViewById<View>(button))
    }
}

class WalletTest : WalletCase() {
    @Test
    fun bindWeChatAndAlipayThenUnbind() {
        // Installs a package named com.tencent.mm in the shadow package manager before the WeChat
        // binding is tried.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        login()
        val auth = fromMine("提现账号")
        click(auth.findViewById<View>(R.id.wx_layout))
        waitUntil("WeChat bound") { text(auth, R.id.tv_wx_nick_name).startsWith("WeChat ") }
        val banks = standIn.account(PHONE)!!.banks
        // Bank entries are keyed by type: key 2 holds the WeChat binding and key 1 the Alipay one,
        // as the later checks show.
        assertTrue((banks[2]!!["memberbankNo"] as String).startsWith("o"))

        click(auth.findViewById<View>(R.id.ali_layout))
        val ali = next<Activity>()
        // Each tap with a required field missing stops with its own toast: the account is checked
        // first, then the real name.
        click(ali, "确认绑定")
        waitForToast("请输入支付宝账号")
        type(ali, R.id.et_account, "pay@example.com")
        click(ali, "确认绑定")
        waitForToast("请输入真实姓名")
        type(ali, R.id.et_name, "张三")
        click(ali, "确认绑定")
        waitUntil("Alipay bound") { ali.isFinishing && text(auth, R.id.tv_ali_nick_name) == "已绑定" }
        assertEquals("张三", banks[1]!!["memberbankTruename"])

        // Tapping the bound label asks for confirmation. After confirming, only the WeChat entry,
        // key 2, remains.
        click(auth, "已绑定")
        assertTrue(findText(null, auth.getString(R.string.relieve_ali_content)) != null)
        click(auth, "确定")
        waitUntil("Alipay unbound") { text(auth, R.id.tv_ali_nick_name) == "未绑定" }
        assertEquals(setOf(2), banks.keys)
    }

    @Test
    fun withdrawChecksThenSucceedsAndWalletReloads() {
        login()
        refer("13800000002", PHONE, "9")
        val wallet = fromMine("我的钱包")
        // A's package 9 gives PHONE a balance of 8.99. A plain user sees none of the partner
        // entries.
        waitUntil("the wallet") { text(wallet, R.id.tv_balance) == "8.99" }
        assertTrue(shows(wallet, "8", "已开通：1 未开通：0"))
        assertFalse(texts(wallet).any { it in listOf("订单查询", "订单结算", "用户列表") })

        click(wallet, "提现")
        var w = next<Activity>()
        // An empty amount, a leading zero and a missing Alipay binding each stop the withdrawal,
        // in that order, with its own toast.
        for ((amount, toast) in listOf("" to "请输入提现金额", "05" to "提现金额输入错误", "5" to "请先绑定支付宝")) {
            type(w, R.id.et_money, amount)
            click(w, "立即提现")
            waitForToast(toast)
        }
        // Alipay is bound through the backend; the reopened form then shows the binding and the
        // balance.
        api(PHONE, "wallet/saveMemberbank", "memberbankType" to "1", "memberbankNo" to "a@b.c", "memberbankTruename" to "张三")
        click(wallet, "提现")
        w = next()
        waitUntil("the bound Alipay") { text(w, R.id.ali_with_title) == "支付宝(张三)" && text(w, R.id.tv_total_price) == "8.99" }
        type(w, R.id.et_money, "100")
        click(w, "立即提现")
        waitForToast("可提现余额不足")
        // Withdraw-all fills in 8 from the 8.99 balance, and the server records the amount as
        // 8.00.
        click(w, "全部提现")
        assertEquals("8", text(w, R.id.et_money))
        click(w, "立即提现")
        waitUntil("the success dialog") { findText(w, "已申请提现，请关注到账情况，如未到账请联系客服") != null }
        assertEquals("8.00", standIn.account(PHONE)!!.withdrawals[0]["amount"])
        // After success the wallet reloads, leaving 8.99 − 8 = 0.99.
        waitUntil("the wallet reload") { text(wallet, R.id.tv_balance) == "0.99" }
        click(w, "确定")
        assertTrue(w.isFinishing)
    }

    @Test
    fun withdrawalRecordsAndIncomeDetailWithTimeFilter() {
        login()
        refer("13800000002", PHONE, "9")
        refer("13800000003", PHONE, "8")
        api(PHONE, "wallet/saveMemberbank", "memberbankType" to "1", "memberbankNo" to "a@b.c", "memberbankTruename" to "张三")
        api(PHONE, "wallet/addWithdrawLog", "amount" to "5", "bankType" to "1")
        api(PHONE, "wallet/addWithdrawLog", "amount" to "2", "bankType" to "1")
        val log = standIn.account(PHONE)!!.withdrawals
        // log[0] is the latest withdrawal, the one of 2. Marking it failed with an error message
        // puts the failure on the -2.00 row, while the 5 stays pending.
        log[0] = log[0] + mapOf("paymentState" to 2, "pdcErrorMsg" to "账户异常")
        val wallet = fromMine("我的钱包")

        click(wallet, "提现记录")
        val records = next<Activity>()
        waitUntil("the records") { shows(records, "支付宝提现，提现失败", "-2.00", "账户异常", "支付宝提现，待审核", "-5.00") }

        click(wallet, "收益明细")
        val profit = next<Activity>()
        waitUntil("the income") { shows(profit, "用户0002购买高级套餐", "￥8.99", "用户0003购买标准套餐", "￥3.99", "已结算") }
        // A start date of tomorrow hides today's income, and reset brings both rows back.
        filter(profit, start = LocalDate.now().plusDays(1))
        waitUntil("nothing from tomorrow") { "￥8.99" !in texts(profit) }
        filter(profit, button = R.id.tvReset)
        waitUntil("the income again") { shows(profit, "￥8.99", "￥3.99") }

        click(wallet.findViewById<View>(R.id.iv_today_invite))
        val today = next<Activity>()
        waitUntil("today's referrals") { shows(today, "今日推荐", "用户0002", "用户0003") }
        // Today's referral list has no filter, no tabs and no counts.
        assertFalse(texts(today).any { it == "筛选" || it == "全部" || it.startsWith("推荐用户") })
    }
}
