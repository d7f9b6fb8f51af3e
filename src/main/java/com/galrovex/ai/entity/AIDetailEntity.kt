/*
 * Mutable holder of nine string fields, each starting as an empty string rather than null.
 */
package com.galrovex.ai.entity

class AIDetailEntity{
    var aiCode:String =""
    var content:String = ""
    var cost:String =""
    var createTime:String =""
    var dataStatus:String =""
    var failReason:String = ""
    var id:String = ""
    var responseResult:String = ""
    var taskId:String = ""
}
