/*
 * Mutable fields for a WeChat Pay prepay response, keeping snake_case names.
 */
package com.galrovex.ai.entity

class WeChatEntity {
    var nonce_str = ""
    var appid = ""
    var mch_id = ""
    var prepay_id = ""
    var sign = ""
    var time_stamp = ""
    /**
     * Backticks let the keyword package serve as a property name.
     */
    var `package` = ""
}
