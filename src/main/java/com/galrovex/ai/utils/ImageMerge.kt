/*
 * Combines two or three photos into one bitmap, writes it as a JPEG into the image cache
 * directory, and returns the saved file's path, or null. mergeImages decodes every photo first,
 * then sizes a canvas from the count and draws the images onto it. It passes the result to
 * saveBitmapToLocal and recycles every bitmap only after saving, so callers get a file path and
 * never a bitmap.
 */
package com.galrovex.ai.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.huantansheng.easyphotos.models.album.entity.Photo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageMerge {

    /**
     * 拼接 2～3 张图片
     */
    fun mergeImages(context: Context, imagePaths: List<Photo>): String? {
        // Sizes outside 2..3 throw IllegalArgumentException to the caller; only decode failures
        // below are turned into a null result.
        require(imagePaths.size in 2..3) { "仅支持拼接2张或3张图片" }

        // 读取所有图片
        val bitmaps = mutableListOf<Bitmap>()
        try {
            for (photo in imagePaths) {
                // decodeFile returns null for an unreadable file, and turning that into an
                // IOException sends it to the cleanup in the catch.
                val bmp = BitmapFactory.decodeFile(photo.path)
                    ?: throw IOException("无法读取图片: $photo")
                bitmaps.add(bmp)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only the bitmaps decoded before the failure are in the list, so only those are
            // recycled.
            bitmaps.forEach { it.recycle() } // 清理已加载资源
            return null
        }

        // 根据张数计算拼接尺寸
        val b1 = bitmaps[0]
        val b2 = bitmaps[1]
        val b3 = if (bitmaps.size == 3) bitmaps[2] else null

        val mergedWidth: Int
        val mergedHeight: Int

        if (b3 == null) {
            // 2张：左右排列
            mergedWidth = b1.width + b2.width
            // For example, 400x300 and 200x500 give a 600x500 canvas, and the area below the
            // shorter image stays undrawn.
            mergedHeight = maxOf(b1.height, b2.height)
        } else {
            // 3张：前两张在上方左右排列，第3张在下方左侧
            mergedWidth = maxOf(b1.width + b2.width, b3.width)
            // Adding an 800x100 third image to that example gives max(600, 800) = 800 wide and 500
            // + 100 = 600 high.
            mergedHeight = maxOf(b1.height, b2.height) + b3.height
        }

        val merged = Bitmap.createBitmap(mergedWidth, mergedHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(merged)

        // 绘制图片
        canvas.drawBitmap(b1, 0f, 0f, null)
        canvas.drawBitmap(b2, b1.width.toFloat(), 0f, null)

        if (b3 != null) {
            // The third image starts at the left edge, just below the taller of the two top
            // images.
            canvas.drawBitmap(b3, 0f, maxOf(b1.height, b2.height).toFloat(), null)
        }

        val mergedPath = saveBitmapToLocal(context, merged)

        // 释放 Bitmap，避免内存泄漏
        b1.recycle()
        b2.recycle()
        b3?.recycle()
        // Recycling comes after saving because compress still reads the merged pixels.
        merged.recycle()

        return mergedPath
    }

    private fun saveBitmapToLocal(context: Context, bitmap: Bitmap): String? {
        val dir = FileUtils.getInstance().cacheImageDir
        if (!dir.exists()) dir.mkdirs()

        // The name depends only on the current millisecond, so two merges in the same millisecond
        // write to the same file.
        val fileName = "merged_${System.currentTimeMillis()}.jpg"
        val file = File(dir, fileName)

        return try {
            // JPEG at quality 80; any failure while writing returns null and leaves no path.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                fos.flush()
            }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
