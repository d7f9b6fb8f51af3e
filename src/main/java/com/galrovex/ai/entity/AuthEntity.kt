/*
 * Read-only holder of profile and bank-card fields, with nullable strings starting empty and
 * numeric fields starting at zero.
 */
package com.galrovex.ai.entity

/**
 * 达人认证信息
 */
class AuthEntity {
    val memberAvatar: String? = ""
    val memberNickname: String? = ""

    val memberbankId: Int = 0
    val memberbankName: String? = ""
    val memberbankNo: String? = ""
    val memberbankTruename: String? = ""
    val memberbankType: Int = 0
    val createtime: Long = 0
}
