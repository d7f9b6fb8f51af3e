/*
 * Holds two compile-time Int constants: STATUS_NORMAL as 1, STATUS_RECYCLE as -1.
 */
package com.galrovex.ai.manager

object AppStatus {
    const val STATUS_NORMAL = 1
    const val STATUS_RECYCLE = -1
}
