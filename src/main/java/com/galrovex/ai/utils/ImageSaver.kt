/*
 * Copies an existing image file into the device's shared Pictures collection. On Android 10 and
 * later it inserts a MediaStore entry; on older versions it copies the file directly and then
 * broadcasts a media scan. saveImageToGallery checks that the source exists, picks a path by SDK
 * level and reports any exception from either path as false. Both paths name the target from
 * displayName plus the source's extension, or jpg when there is none. The MediaStore path also
 * sets a MIME type guessed from the extension and stores the image under Pictures/syai; the legacy
 * path writes into Pictures/MyAppGallery.
 */
package com.galrovex.ai.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

class ImageSaver(private val context: Context) {

    /**
     * 保存图片到系统相册
     * @param imagePath 图片绝对路径
     * @param displayName 显示名称（可选）
     */
    fun saveImageToGallery(
        imagePath: String,
        displayName: String = "image"
    ): Boolean {
        return try {
            val sourceFile = File(imagePath)
            // A missing source returns false before anything touches the gallery.
            if (!sourceFile.exists()) {
                return false
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用 MediaStore
                saveImageToGalleryQ(sourceFile, displayName)
            } else {
                // Android 9 及以下使用传统方式
                saveImageToGalleryLegacy(sourceFile, displayName)
            }
            // A MediaStore insert that gives no Uri throws, so it is reported as false.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 保存到相册 (Android 10+)
     */
    private fun saveImageToGalleryQ(
        sourceFile: File,
        displayName: String
    ) {
        val contentValues = ContentValues().apply {
            // For example, the default name with a source called photo.PNG gives "image.PNG",
            // because the extension's case is kept.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$displayName.${getFileExtension(sourceFile)}")
            put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(sourceFile))
            // RELATIVE_PATH places the entry in a syai subfolder of the shared Pictures directory.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/syai")
        }

        val contentResolver = context.contentResolver
        val imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: throw IllegalStateException("the gallery gave no entry for $displayName")

        // If openOutputStream gives null, the !! below throws and the caller reports false.
        imageUri.let { uri ->
            contentResolver.openOutputStream(uri).use { outputStream ->
                sourceFile.inputStream().use { inputStream ->
                    inputStream.copyTo(outputStream!!)
                }
            }
        }
    }

    /**
     * 保存到相册 (Android 9 及以下)
     */
    private fun saveImageToGalleryLegacy(sourceFile: File, displayName: String) {
        // 创建目标目录
        val directory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "MyAppGallery"
        )
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // 复制文件到相册目录
        val destinationFile = File(directory, "${displayName}.${getFileExtension(sourceFile)}")
        sourceFile.inputStream().use { inputStream ->
            destinationFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }

        // 通知系统媒体库更新
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The scan broadcast makes the media library index the new file so gallery apps can
            // list it.
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(destinationFile)
                )
            )
        }
    }

    /**
     * 获取文件扩展名
     */
    private fun getFileExtension(file: File): String {
        // "a.png" gives "png", while a name with no dot gives "jpg".
        return file.extension.ifEmpty { "jpg" }
    }

    /**
     * 根据文件扩展名获取MIME类型
     */
    private fun getMimeType(file: File): String {
        // Lowercasing lets "JPG" match; an unknown extension such as "bmp" still falls back to
        // image/jpeg.
        return when (file.extension.lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            else -> "image/jpeg"
        }
    }
}
