package com.galrovex.ai.entity

/**
 * @param title 收益名称
 * @param memberId 收益人 ID
 * @param orderId 订单 ID
 * @param orderMemberId 消费人 ID
 * @param orderAmount 订单金额
 * @param orderStatus 订单状态
 * @param incomeMoney 收益积分
 * @param incomeType 收益类型
 * @param settlementStatus 结算状态
 * @param settlementTime 结算时间
 * @param settlementDesc 结算说明
 * @param createTime 创建时间
 */
class WalletProfitEntity {
    /**
     * Read-only strings are filled only through parsing; amounts must be parsed before any
     * arithmetic.
     */
    val title = ""
    val memberId = ""
    val orderId = ""
    val orderMemberId = ""
    val orderAmount = ""
    val incomeMoney = ""
    val settlementDesc = ""

    /**
     * Status and time fields use private setters, so outside code can read them but never change
     * them; zero means the value was absent.
     */
    var orderStatus = 0
        private set
    var incomeType = 0
        private set
    var settlementStatus = 0
        private set
    var settlementTime = 0L
        private set
    var createTime = 0L
        private set
}
