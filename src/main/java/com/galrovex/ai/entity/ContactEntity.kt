/*
 * Read-only holder of four nullable strings, each starting as an empty string.
 */
package com.galrovex.ai.entity

class ContactEntity {

    /**
     * code : wechat
     * currVerion : android
     */
    val code: String? = ""

    val currVerion: String? = ""
    val remark: String? = ""

    val value: String? = ""
}
