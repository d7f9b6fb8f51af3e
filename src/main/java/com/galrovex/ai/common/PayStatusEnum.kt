/*
 * Three payment outcomes, told apart only by name and ordinal.
 */
package com.galrovex.ai.common

/**
 * 支付结果
 */
enum class PayStatusEnum {
    PAY_SUCCESS,
    PAY_CANCEL,
    PAY_ERROR
}
