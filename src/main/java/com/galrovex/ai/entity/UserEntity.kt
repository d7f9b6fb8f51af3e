package com.galrovex.ai.entity

/**
 * @param avatar 用户头像
 * @param createTime 注册时间
 * @param id 用户 ID
 * @param mobile 手机号
 * @param nickname 昵称
 * @param points 积分数
 * @param username 用户名
 * @param memberType 会员类型
 * @param vipLv VIP 会员等级
 * @param code 会员代号
 */
class UserEntity {
    /**
     * Fields from pid down describe the inviting parent account; they stay empty strings when
     * there is no parent.
     */
    var id = ""
    var avatar = ""
    var createTime = 0L
    var memberType = 0
    var mobile = ""
    var nickname = ""
    var points = 0
    var username = ""
    var vipLv = 0
    /**
     * code here corresponds to OrderEntity.parentCode when this user is someone else's parent.
     */
    var code=""

    var pid=""
    var parentAvatar=""
    var parentNickname=""
    var parentMobile=""
    var parentCode=""
}
