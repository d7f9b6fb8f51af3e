/*
 * A test double for the device's MediaStore. install registers it under the "media" authority and
 * fills pictures. Queries list those pictures. Each insert records its values with a new empty
 * temp file, which openFile then hands out by the index that insert returned. Delete and update
 * change nothing and report 0 rows.
 */
package com.galrovex.ai

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import org.robolectric.Robolectric
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** The device's gallery (MediaStore): it lists [pictures]; each save lands in [saved] as (values, file). */
class Gallery : ContentProvider() {
    /** A small PNG, the gallery's one picture when it is installed without any. */
    val picture: File by lazy { File(context!!.cacheDir, "me.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2)) } }
    val pictures = CopyOnWriteArrayList<File>()
    val saved = CopyOnWriteArrayList<Pair<ContentValues, File>>()

    /**
     * Each picture becomes one row of id (counting from 1), file name and path, filling the first
     * three columns the caller asked for. Selection, arguments and sort order are ignored.
     */
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(p).apply { pictures.forEachIndexed { i, f -> addRow(arrayOf(i + 1L, f.name, f.path)) } }
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        saved += values!! to File.createTempFile("gallery", null).apply { deleteOnExit() }
        // The returned uri ends in the entry's index in saved, so the first insert gives ".../0".
        // openFile parses that last segment back to find the file.
        return Uri.withAppendedPath(uri, "${saved.size - 1}")
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(saved[uri.lastPathSegment!!.toInt()].second, ParcelFileDescriptor.parseMode(mode))
    override fun onCreate() = true
    override fun getType(uri: Uri) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        fun install(vararg pictures: File): Gallery = Robolectric.setupContentProvider(Gallery::class.java, "media").also {
            it.pictures += pictures.ifEmpty { arrayOf(it.picture) }
        }
    }
}
