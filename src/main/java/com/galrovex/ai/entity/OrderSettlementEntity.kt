package com.galrovex.ai.entity

/**
 * @param orderCount 订单数
 * @param refundCount 退款数
 * @param itemId 商品ID
 * @param itemName 商品名称
 * @param payAmount 支付金额
 * @param refundAmount 退款金额
 * @param settlementAmount 结算金额
 * @param settlementPrice 结算单价
 */
class OrderSettlementEntity {
    /**
     * The counts are integers but every amount and the unit price are strings, so totals must be
     * parsed before they are recomputed.
     */
    var orderCount = 0
    var refundCount = 0
    var itemId = ""
    var itemName = ""
    var payAmount = ""
    var refundAmount = ""
    var settlementAmount = ""
    var settlementPrice = ""
}
