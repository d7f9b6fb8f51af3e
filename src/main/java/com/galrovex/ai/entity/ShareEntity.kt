package com.galrovex.ai.entity

/**
 * 分享内容; an empty img means the app icon is the thumbnail.
 */
class ShareEntity(
    val title: String,
    val content: String,
    val url: String,
    val img: String
)
