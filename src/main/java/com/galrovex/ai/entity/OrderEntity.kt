package com.galrovex.ai.entity

/**
 * @param code 订单代号
 * @param itemName 商品名称
 * @param memberId 用户ID
 * @param mobile 手机号
 * @param orderAmount 订单金额
 * @param orderStatus 订单状态
 * @param parentCode 上级邀请码
 * @param parentMobile 上级手机号
 * @param paySn 支付单号
 * @param paymentName 支付名称
 * @param payTime 支付时间
 * @param refundAmount 退款金额
 * @param refundTime 退款时间
 */
class OrderEntity {
    /**
     * Every field defaults to an empty string, zero or 0L, so a field missing from the parsed data
     * reads as that value and never as null.
     */
    var code = ""
    var itemName = ""
    var memberId = ""
    var mobile = ""
    /**
     * Monetary amounts are held as strings, so they must be parsed before any arithmetic or
     * comparison.
     */
    var orderAmount = ""
    var orderStatus = 0
    var parentCode = ""
    var parentMobile = ""
    var paySn = ""
    var paymentName = ""
    var payTime = 0L
    var refundAmount = ""
    var refundTime = 0L
}
