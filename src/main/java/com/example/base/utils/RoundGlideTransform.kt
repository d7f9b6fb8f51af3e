package com.example.base.utils

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

/**
 * Rounds each corner by its own radius in px, after a center crop to the target size when
 * [centerCrop] is set.
 */
data class RoundGlideTransform(
    private val topLeft: Float,
    private val topRight: Float,
    private val bottomLeft: Float,
    private val bottomRight: Float,
    private val centerCrop: Boolean
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = if (centerCrop) TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight) else toTransform
        // roundedCorners takes bottomRight before bottomLeft, the reverse of this class's
        // constructor order.
        return TransformationUtils.roundedCorners(pool, source, topLeft, topRight, bottomRight, bottomLeft)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The data class toString lists all five fields, so different radii or crop settings get
        // different cache keys, matching the generated equals and hashCode.
        messageDigest.update(toString().toByteArray())
    }
}
