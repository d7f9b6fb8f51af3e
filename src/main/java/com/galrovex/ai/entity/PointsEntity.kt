package com.galrovex.ai.entity

/**
 * 积分明细
 * @param createTime 时间，秒
 * @param type 0 扣除，其他为获得
 */
class PointsEntity {
    var pointsItemName = ""
    /**
     * Seconds, so multiply by 1000 before passing it to millisecond time APIs.
     */
    var createTime = 0L
    var type = 0
    var points = ""
}
