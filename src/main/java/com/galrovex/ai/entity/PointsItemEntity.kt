package com.galrovex.ai.entity

/**
 * @param code 代号
 * @param points 数量
 * @param name 名称
 * @param id id
 * @param type 类型
 */
class PointsItemEntity {
     /**
      * Points are held as a string, unlike UserEntity.points, which is an Int.
      */
     var id = ""
     var code = ""
     var points = ""
     var name = ""
     var type = 0
}
