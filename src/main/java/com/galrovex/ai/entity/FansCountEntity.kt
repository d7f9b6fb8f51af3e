/*
 * Mutable holder of four integer counts, each starting at zero.
 */
package com.galrovex.ai.entity

class FansCountEntity {
    var anchorCount: Int = 0
    var memberCount: Int = 0
    var orderCount: Int = 0
    var totalCount: Int = 0
}
