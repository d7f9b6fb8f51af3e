/*
 * Holds an integer count and an amount kept as a string.
 */
package com.galrovex.ai.entity

class OrderCountEntity {
    var orderCount: Int = 0
    var payAmount: String = ""
}
