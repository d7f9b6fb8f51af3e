/*
 * Holds read-only wallet totals, referral counts and earnings by period.
 */
package com.galrovex.ai.entity

class WalletEntity {
    val id = ""
    /**
     * Every figure is a string, so arithmetic needs parsing first.
     */
    val balance = ""
    val frozenBalance = ""
    val totalMoney = ""
    val referralsToday = ""
    val referralsTotal = ""
    val todayMoney = ""
    val yesterdayMoney = ""
    val currMonthMoney = ""
    val settledMoney=""/*已结算积分*/
    val waitMoney=""/*待结算积分*/
    val todayValidTotal=""/*今日有效*/
    val validTotal=""/*总有效*/
}
