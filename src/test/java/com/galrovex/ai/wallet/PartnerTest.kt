/*
 * Exercises the partner screens reached from the wallet: referrals with their filter and tabs,
 * order search, settlement by date range, and the list of registered users. Most tests build the
 * same team through team(), open one entry, then poll the screen's text until the backend answer
 * shows. Filtering goes through WalletCase.filter, which opens the filter sheet, picks dates, sets
 * any extra fields and taps a button.
 */
package com.galrovex.ai.wallet

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.galrovex.ai.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId

/**
 * A partner's team: A (…02) bought package 9; B (…03) is a streamer with an unpaid package 7; C (…04),
 * B's referral, bought package 8; D (…05) is no one's referral. The screen is tall enough for every row.
 */
@Config(qualifiers = "h1600dp")
class PartnerTest : WalletCase() {
    private val a = "13800000002"
    private val b = "13800000003"
    private val c = "13800000004"

    /**
     * PHONE is made a partner before logging in, so its wallet offers the partner entries.
     */
    private fun team(): Activity {
        standIn.makePartner(PHONE)
        login()
        refer(a, PHONE, "9")
        refer(b, PHONE, "7", paid = false)
        // B's memberType is set straight on its account; the referral list then shows B with the
        // "-主播" suffix.
        standIn.account(b)!!.memberType = 4
        refer(c, b, "8")
        // D only logs in and binds no code, so it has no parent.
        standIn.login("13800000005")
        val wallet = fromMine("我的钱包")
        // The partner entries appear only after the wallet has loaded, so the test waits for all
        // three of them.
        waitUntil("the partner entries") { shows(wallet, "订单查询", "订单结算", "用户列表") }
        return wallet
    }

    @Test
    fun referralsWithFiltersTabsAndAReferralsReferrals() {
        val wallet = team()
        click(wallet.findViewById<View>(R.id.iv_total_invite))
        val list = next<Activity>()
        // Only PHONE's direct referrals are listed: A counts as a user and B as a streamer. Only
        // A's order is paid, because B's package 7 was left unpaid.
        waitUntil("the referrals") {
            shows(list, "总推荐", "推荐用户：1人", "推荐主播：1人", "已付款订单数:1笔", "用户0002", "用户0003-主播")
        }
        filter(list) { it.findViewById<RadioButton>(R.id.radioVIP).isChecked = true }
        // The paid filter drops B, whose order was never paid.
        waitUntil("paid referrals only") { "用户0003-主播" !in texts(list) && "用户0002" in texts(list) }
        list.findViewById<TabLayout>(R.id.tablayout).getTabAt(1)!!.select()
        waitUntil("streamers only") { "用户0002" !in texts(list) && "用户0003-主播" in texts(list) }
        // The drill-down button opens B's own referrals, where C appears. That screen offers no
        // further drill-down.
        click(list, "查看下级")
        val junior = next<Activity>()
        waitUntil("B's referrals") { shows(junior, "用户0004", "推荐用户：1人", "已付款订单数:1笔") }
        assertFalse("查看下级" in texts(junior))
    }

    @Test
    fun ordersFilteredWithCountAndAmountAndRowCopy() {
        val orders = team().let { click(it, "订单查询"); next<Activity>() }
        // By default only paid orders count: A's and C's, which total 129.80.
        waitUntil("paid orders") { text(orders, R.id.tvOrderNum) == "2" && shows(orders, "129.80", "高级套餐", "标准套餐") }
        click(orders.findViewById<View>(R.id.tv_phone))
        waitForToast("成功复制购买人手机号")
        // The copied text joins the buyer's phone with their invite code.
        assertEquals("购买人：$a(邀请码：${standIn.account(a)!!.code})", clip())

        // Filtering by A's phone leaves only A's 89.90 order.
        filter(orders) { it.findViewById<EditText>(R.id.ed_phone).setText(a) }
        waitUntil("A's order") { text(orders, R.id.tvOrderNum) == "1" && shows(orders, "89.90", "高级套餐") }
        // The phone field is emptied, then the filter uses the parent phone PHONE with radio1 and
        // radio8 checked. The result must be B's unpaid 0.00 order.
        filter(orders) {
            it.findViewById<EditText>(R.id.ed_phone).setText("")
            it.findViewById<EditText>(R.id.ed_parent_phone).setText(PHONE)
            it.findViewById<RadioButton>(R.id.radio1).isChecked = true
            it.findViewById<RadioButton>(R.id.radio8).isChecked = true
        }
        waitUntil("B's unpaid order") { text(orders, R.id.tvOrderNum) == "1" && shows(orders, "0.00", "体验套餐", "未支付") }
        // Reset goes back to the default of paid orders only.
        filter(orders, button = R.id.tvReset)
        waitUntil("paid orders again") { text(orders, R.id.tvOrderNum) == "2" && "未支付" !in texts(orders) }
    }

    @Test
    fun settlementForLastWeekThenAChosenRange() {
        val wallet = team()
        // Takes Monday of this week, goes back one week and adds two days. If today is a Friday,
        // that lands nine days back, on a Wednesday. Moving A's payment there puts it inside last
        // week.
        val lastWeek = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1).plusDays(2)
        standIn.account(a)!!.orders[0].payTime = lastWeek.atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond()
        click(wallet, "订单结算")
        val s = next<Activity>()
        // The default range is last week, so only A's order shows, with amount "8". C's order,
        // paid today, is left out.
        waitUntil("last week's settlement") { shows(s, "高级套餐") && text(s, R.id.tvOrderAmout) == "8" }
        assertFalse("标准套餐" in texts(s))
        // Narrowing the range to today swaps in C's standard-package order, with amount "3".
        filter(s, LocalDate.now(), LocalDate.now())
        waitUntil("today's settlement") { shows(s, "标准套餐") && text(s, R.id.tvOrderAmout) == "3" }
        assertEquals("1", text(s, R.id.tvOrderNum))
        assertFalse("高级套餐" in texts(s))
    }

    @Test
    fun registeredUsersAndCopyingTheirMobiles() {
        val users = team().let { click(it, "用户列表"); next<Activity>() }
        // The default range is today, when A, B and C all joined. C is counted although it is B's
        // referral, while D, who has no parent, is not.
        waitUntil("today's users") { text(users, R.id.tvUserNum) == "3" && shows(users, a, b, c) }
        click(users, "复制手机号")
        waitForToast("复制成功")
        // The bulk copy puts a full-width comma after each number, including the last.
        assertEquals("$a，$b，$c，", clip())
        click(users, "复制")
        assertEquals(a, clip())

        val tomorrow = LocalDate.now().plusDays(1)
        // No one joined tomorrow, so the count drops to 0 and the bulk copy reports that nothing
        // was found.
        filter(users, tomorrow, tomorrow)
        waitUntil("no users") { text(users, R.id.tvUserNum) == "0" }
        click(users, "复制手机号")
        waitForToast("未找到手机号，复制失败")
    }

    @Test
    fun registeredUsersFilterResetBringsTodayBack() {
        standIn.makePartner(PHONE)
        login()
        // A joins without a package, so it is the one user in today's default range.
        refer(a, PHONE)
        val wallet = fromMine("我的钱包")
        waitUntil("the partner entries") { shows(wallet, "用户列表") }
        click(wallet, "用户列表")
        val users = next<Activity>()
        waitUntil("today's user") { text(users, R.id.tvUserNum) == "1" }
        val tomorrow = LocalDate.now().plusDays(1)
        filter(users, tomorrow, tomorrow)
        waitUntil("no users") { text(users, R.id.tvUserNum) == "0" }
        filter(users, button = R.id.tvReset)
        waitUntil("today's user again") { text(users, R.id.tvUserNum) == "1" }
        // The filter sheet can still be opened after a reset.
        click(users, "筛选")
        assertTrue(latestDialog()!!.isShowing)
    }
}
