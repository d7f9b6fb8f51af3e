package com.galrovex.ai.entity

import java.io.Serializable

/**
 * @param aiCode AI 代号
 * @param aspectRatio 比例
 * @param content 内容
 * @param createTime 创建时间
 * @param detailResult 明细结果
 * @param failReason 失败原因
 * @param responseResult 请求结果
 * @param id 主键
 * @param remoteUrl 远程地址
 * @param sourceUrl 原始素材地址
 * @param imageUrl 封面图片地址
 * @param size 尺寸
 * @param taskId 远程任务 ID
 * @param type 任务类型
 * @param dataStatus 状态
 * @param duration 时长
 */
class WorkEntity: Serializable {
    /**
     * Serializable lets an instance be passed whole between screens; every field type here is
     * serializable, which that relies on.
     */
    var aiCode = ""
    var aspectRatio = ""
    var content = ""
    /**
     * Unlike the other entities, createTime is a string here rather than a Long, so it cannot be
     * compared numerically without parsing.
     */
    var createTime = ""
    var detailResult = ""
    var failReason = ""
    var id = ""
    var remoteUrl = ""
    var sourceUrl = ""
    var imageUrl = ""
    var size = ""
    var taskId = ""

    var type = 0
    var dataStatus = 0
    var duration = 0

    var responseResult = ""
}
