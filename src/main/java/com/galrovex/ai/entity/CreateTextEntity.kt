/*
 * Mutable holder of two string fields, both starting as empty strings.
 */
package com.galrovex.ai.entity

class CreateTextEntity{
    var taskId:String =""
    var responseResult:String =""
}
