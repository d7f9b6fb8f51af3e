/*
 * Runs one download that is set up by chained calls and started by down(). Each setter returns the
 * same instance through apply, so the settings collect on it until down reads them. down checks
 * the URL, adds the query parameters, builds a client with the read timeout and queues the
 * request. The response is handled off the main thread: the file is written in 8 KB chunks, each
 * running total is posted, and then success is posted. Any exception, including a non-2xx status,
 * goes to fail and may delete the file.
 */
package com.galrovex.ai.utils

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Downloads one URL to filePath/fileName. The callbacks run on the main thread: total gets the
 * content length (-1 when the server sends none), progress the bytes written so far, success the
 * file, fail a message.
 */
class DownLoadHttpUtils private constructor() {
    /**
     * Set to 60 seconds by default; only the read timeout is configurable, and the other timeouts
     * keep OkHttp's defaults.
     */
    private var readTimeOut = 60L
    /**
     * Off by default, so a failed download leaves its partial file on disk.
     */
    private var deleteWhenException = false
    private var url = ""
    private var params: Map<String, String>? = null
    private var filePath = ""
    private var fileName = ""
    /**
     * The callbacks default to doing nothing, so down works even without setActionCallBack.
     */
    private var onTotal: (Long) -> Unit = {}
    private var onProgress: (Long) -> Unit = {}
    private var onSuccess: (File) -> Unit = {}
    private var onFail: (String) -> Unit = {}

    companion object {
        /**
         * Each call gives a new downloader, so two downloads never share settings.
         */
        @JvmStatic
        fun getInstance() = DownLoadHttpUtils()
    }

    /**
     * Read timeout in seconds.
     */
    fun setReadTimeOut(read: Long) = apply { readTimeOut = read }

    /**
     * When true, a download that fails part-way deletes the file it was writing.
     */
    fun setDeleteWhenException(delete: Boolean) = apply { deleteWhenException = delete }

    /**
     * params, when given, are added to the URL as query parameters.
     */
    fun initUrl(url: String, params: Map<String, String>?) = apply {
        this.url = url
        this.params = params
    }

    fun setFilePath(path: String) = apply { filePath = path }

    fun setFileName(name: String) = apply { fileName = name }

    fun setActionCallBack(
        total: (Long) -> Unit,
        progress: (Long) -> Unit,
        success: (File) -> Unit,
        fail: (String) -> Unit
    ) = apply {
        onTotal = total
        onProgress = progress
        onSuccess = success
        onFail = fail
    }

    fun down() {
        // Null for an empty, malformed or non-http(s) URL; in that case fail runs at once and
        // nothing is queued.
        val httpUrl = url.toHttpUrlOrNull()
        if (httpUrl == null) {
            fail("下载地址错误")
            return
        }
        val urlBuilder = httpUrl.newBuilder()
        // The parameters are encoded and added after any query the URL already has, for example
        // ".../f?x=1" with {v=2} becomes ".../f?x=1&v=2".
        params?.forEach { (key, value) -> urlBuilder.addQueryParameter(key, value) }
        // A new client for each download, so this timeout applies only to this request.
        val client = OkHttpClient.Builder().readTimeout(readTimeOut, TimeUnit.SECONDS).build()
        client.newCall(Request.Builder().url(urlBuilder.build()).build()).enqueue(object : Callback {
            // Connection errors and timeouts arrive here before any file is opened.
            override fun onFailure(call: Call, e: IOException) {
                fail(e.message ?: "下载失败")
            }

            override fun onResponse(call: Call, response: Response) {
                val dir = File(filePath)
                // The result is ignored; if the folder cannot be created, opening the output
                // stream throws and the catch reports the failure.
                dir.mkdirs()
                val file = File(dir, fileName)
                try {
                    response.use {
                        // A status such as 404 becomes the message "HTTP 404", which is passed to
                        // fail.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        // A missing body throws here, and the catch turns that into a failure.
                        val body = it.body!!
                        val length = body.contentLength()
                        ThreadUtils.runOnUiThread { onTotal(length) }
                        var sum = 0L
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                var count = input.read(buffer)
                                while (count != -1) {
                                    output.write(buffer, 0, count)
                                    sum += count
                                    // Copied into a val so each posted lambda keeps the total for
                                    // its own chunk; reads of 8192, 8192 and 3616 bytes post 8192,
                                    // 16384 and 20000.
                                    val written = sum
                                    ThreadUtils.runOnUiThread { onProgress(written) }
                                    count = input.read(buffer)
                                }
                            }
                        }
                    }
                    // Runs after the use blocks have closed both streams, so the file is complete
                    // when success fires.
                    ThreadUtils.runOnUiThread { onSuccess(file) }
                } catch (e: Exception) {
                    // Removes the partly written file when deletion was requested.
                    if (deleteWhenException) file.delete()
                    fail(e.message ?: "下载失败")
                }
            }
        })
    }

    /**
     * Every failure path ends here, so onFail is always posted through ThreadUtils.runOnUiThread.
     */
    private fun fail(message: String) {
        ThreadUtils.runOnUiThread { onFail(message) }
    }
}
