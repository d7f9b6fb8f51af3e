/*
 * Read-only holder of a member's profile plus matching parent-member fields. Nullable strings
 * start empty, numbers start at zero, and time fields are kept as Long values rather than strings.
 */
package com.galrovex.ai.entity

/**
 * 粉丝管理
 */
class FansEntity {
    val avatar: String? = ""
    val birthday: Long = 0
    val code: String? = ""
    val createTime: Long = 0
    val id: Int = 0
    val incomeTotalAmount: String? = ""
    val memberType: Int = 0
    val mobile: String? = ""
    val nickname: String? = ""
    val parentAvatar: String? = ""
    val parentCode: String? = ""
    val parentMobile: String? = ""
    val parentNickname: String? = ""
    val bindPidTime: Long = 0

    val pid: Int = 0
    val referralsTotal: Int = 0
    val sex: Int = 0
    val updateTime: Long = 0
    val username: String? = ""
    val vipEndTime: Long = 0
    val vipLv: Int = 0
}
