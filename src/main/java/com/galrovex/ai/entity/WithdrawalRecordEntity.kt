package com.galrovex.ai.entity

/**
 * @param amount 提现金额
 * @param bankNo 提现卡号
 * @param bankUser 提现人
 * @param bankType 开户行
 * @param createTime 兑换时间
 * @param id 编号
 * @param pdcErrorMsg 兑换说明
 * @param withdrawSn 兑换订单号
 * @param lockStatus 状态
 * @param paymentCode 支付账号
 * @param paymentState 支付状态
 * @param paymentTime 支付时间
 * @param paymentType 支付类型
 * @param tradeSn 交易信息
 */
class WithdrawalRecordEntity {
    /**
     * Amounts and account numbers are read-only strings, so leading zeros in card numbers are
     * kept.
     */
    val amount = ""
    val bankNo = ""
    val bankUser = ""
    val paymentCode = ""
    val pdcErrorMsg = ""
    val tradeSn = ""
    val withdrawSn = ""

    /**
     * Numeric codes and times have private setters, so only parsing sets them; a zero time means
     * the value was absent.
     */
    var bankType = 0
        private set
    var createTime = 0L
        private set
    var id = 0
        private set
    var lockStatus = 0
        private set
    var paymentState = 0
        private set
    var paymentTime = 0L
        private set
    var paymentType = 0
        private set
}
