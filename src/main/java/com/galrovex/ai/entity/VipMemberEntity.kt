package com.galrovex.ai.entity

/**
 * @param avatar 用户头像
 * @param text 升级内容
 * @param nickname 昵称
 * @param itemName 套餐名称
 */
class VipMemberEntity {
    /**
     * All four fields are display strings, and each defaults to empty when absent.
     */
    var avatar = ""
    var text=""
    var nickname = ""
    var itemName = ""
}
