/*
 * Serializable string holder, so instances can pass whole through Java serialization.
 */
package com.galrovex.ai.entity

import java.io.Serializable

class CaseEntity : Serializable{
    var duration: String= ""
    var id: String = ""
    var firstImg: String = ""
    var videoUrl: String = ""
}
