package com.galrovex.ai.utils

import android.content.Context
import java.io.File

/**
 * The app's download folders, under its external cache (the internal cache when there is none).
 * init must run first, from the Application.
 */
class FileUtils private constructor(private val context: Context) {

    val cacheImageDir: File
        get() = cacheDir("image")

    val cacheVideoDir: File
        get() = cacheDir("video")

    fun fileIsExists(path: String): Boolean {
        return File(path).exists()
    }

    private fun cacheDir(name: String): File {
        // The folder is created on every access; the File is returned even if creation failed.
        val dir = File(context.externalCacheDir ?: context.cacheDir, name)
        dir.mkdirs()
        return dir
    }

    companion object {
        /**
         * getInstance before init throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: FileUtils

        fun init(context: Context) {
            // The application context, so the static instance never holds an Activity.
            instance = FileUtils(context.applicationContext)
        }

        @JvmStatic
        fun getInstance() = instance
    }
}
