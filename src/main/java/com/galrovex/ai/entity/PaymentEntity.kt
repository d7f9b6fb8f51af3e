/*
 * Holds payment option fields, all read-only except the mutable check flag.
 */
package com.galrovex.ai.entity

class PaymentEntity {
     val withdrawCash = 0
     val paymentCode = ""
     val paymentName = ""
     val paymentPlatform = ""
     val id = 0
    var check = false
}
