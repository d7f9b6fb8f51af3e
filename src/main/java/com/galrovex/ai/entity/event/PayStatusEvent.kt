/*
 * Holds a single mutable PayStatusEnum value and declares nothing else.
 */
package com.galrovex.ai.entity.event

import com.galrovex.ai.common.PayStatusEnum

class PayStatusEvent(var payStatus: PayStatusEnum) //支付结果
