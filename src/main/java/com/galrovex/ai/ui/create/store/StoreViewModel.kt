/*
 * Sends video and text generation requests to the API service and uploads local image files to OSS
 * storage, publishing results through LiveData fields the UI observes. Uploading needs a set
 * order: stsToken fetches temporary credentials into stsEntity, initOss builds the OSSClient from
 * them, and only then can asyncUpLoad put files and collect their public URLs. Upload callbacks
 * run off the calling thread, so the finished URL list goes through a Handler message, which
 * dismisses the loading dialog and posts the list to uploadImgLiveData. Both create calls send
 * status code 1001 to poorPointsLiveData and show any other failure message as a toast.
 */
package com.galrovex.ai.ui.create.store

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.galrovex.ai.entity.CreateTextEntity
import com.galrovex.ai.entity.StsEntity
import com.galrovex.ai.net.ApiFactory
import okhttp3.RequestBody.Companion.toRequestBody

class StoreViewModel : BaseViewModel() {

    val uploadImgLiveData = MutableLiveData<List<String>>()
    val createVideoLiveData = MutableLiveData<String>()
    val createTextLiveData = MutableLiveData<CreateTextEntity>()
    /**
     * Carries no data; each post of a new Any() is only a signal.
     */
    val poorPointsLiveData = MutableLiveData<Any>()

    /**
     * Stays null until stsToken succeeds, and asyncUpLoad refuses to start while it is null.
     */
    var oss: OSSClient? = null
    /**
     * Also used in onSuccess to build public URLs, which relies on the host containing "oss-cn".
     */
    val endpoint: String = System.getProperty("galrovex.oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")
    val bucket: String = "cqpublic"

    /**
     * Holds the credentials and the object-key prefix; each successful stsToken call replaces it.
     */
    var stsEntity: StsEntity? = null


    fun createVideo(
        title: String,
        prompt: String,
        aspectRatio: String,
        duration: String,
        hd: Boolean,
        imgUrl: List<String>?,
        num: String,
        model: Int
    ) {
        // Only emptiness is checked; num is sent as a string without being parsed.
        if (TextUtils.isEmpty(num)) {
            toast("请输入生成数量")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val param = JsonObject()
            param.addProperty("title", title)
            param.addProperty("prompt", prompt)
            param.addProperty("aspectRatio", aspectRatio)
            param.addProperty("duration", duration)

            // A model of 1 selects s2Video; any other value, such as 0 or 2, selects s2ProVideo.
            if (model == 1) {
                param.addProperty("model", "s2Video")
            } else {
                param.addProperty("model", "s2ProVideo")
            }

            param.addProperty("num", num)
            param.addProperty("hd", hd)

            try {
                // A null list leaves out the images key, while an empty list sends an empty array.
                if (imgUrl != null) {
                    val array = JsonArray()
                    for (i in imgUrl) {
                        array.add(i)
                    }
                    param.add("images", array)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            L.d(param)
            // With a null media type, the body carries the JSON text but sets no Content-Type of
            // its own.
            val body = param.toString().toRequestBody(null)
            val res = ApiFactory.apiService.createVideo(body)

            if (res.status) {
                createVideoLiveData.postValue(res.data)
            } else {
                if (res.code == 1001) {
                    poorPointsLiveData.postValue(Any())
                } else {
                    toast(res.message)
                }
            }

            dismissDialog()

        }, {
            L.d(it)
            dismissDialog()
        })

    }

    /**
     * Requests credentials of type "video" and calls initOss only when the server reports success;
     * a thrown error is only logged, and oss keeps its earlier value.
     */
    fun stsToken(context: Context) {

        launchOnUiTryCatch({

            val res = ApiFactory.apiService.stsToken("video")

            if (res.status) {
                stsEntity = res.data
                initOss(context)
            } else {
                toast(res.message)
            }

        }, {
            L.d(it)
        })

    }


    /**
     * The three credential values may be null if stsEntity lacks them. The client uses 15,000 ms
     * timeouts, allows 5 concurrent requests and retries failed requests twice.
     */
    private fun initOss(context: Context) {

        val accessKeyId: String? = stsEntity?.accessKeyId
        val accessKeySecret: String? = stsEntity?.accessKeySecret
        val securityToken: String? = stsEntity?.securityToken

        // The override only delegates to the superclass.
        val credentialProvider = object : OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken) {

            override fun getFederationToken(): OSSFederationToken {
                return super.getFederationToken()
            }

        }


        val conf = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }

        OSSLog.enableLog()
        oss = OSSClient(context, endpoint, credentialProvider, conf)
    }


    /**
     * Each entry is a local file path. The loop starts one asynchronous put per path and returns
     * before any upload completes; completion is counted in onSuccess.
     */
    fun asyncUpLoad(imgList: ArrayList<String>) {
        if (oss == null) return toast("图片上传失败，请稍候再试")
        showDialog()
        val list = ArrayList<String>()

        launchOnUiTryCatch({

            for (str in imgList) {
                // The object key is the STS path followed by the file name; for example, path
                // "u/1/" and "/sdcard/a.jpg" give "u/1/a.jpg".
                val put = PutObjectRequest(bucket, stsEntity?.path + getFileNameFromUrl(str), str)

                val metadata = ObjectMetadata().apply {
                    // Every object is tagged image/jpg whatever the file's actual type.
                    contentType = "image/jpg"
                }

                put.metadata = metadata

                put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->

                }

                oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        val newEndpoint = endpoint.replace("oss-cn", "$bucket.oss-cn")
                        val url = "${newEndpoint}/${request?.objectKey}"
                        // Success callbacks arrive in completion order, on several threads, so the
                        // URL list can differ from the order of imgList, and add and check are
                        // one step.
                        synchronized(list) {
                            list.add(url)

                            // Hand the URLs over once every image has been uploaded
                            if (list.size == imgList.size) {
                                // The message carries the shared list itself, and what = 1 is the
                                // only case the handler acts on.
                                val msg = Message()
                                msg.obj = list
                                msg.what = 1
                                handler.sendMessage(msg)
                            }
                        }

                    }

                    // A failure logs details and dismisses the dialog. The list then never reaches
                    // imgList.size, so no message is sent for that batch.
                    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                        if (clientException != null) {
                            clientException.printStackTrace()
                        }
                        if (serviceException != null) {
                            L.e("ErrorCode", serviceException.errorCode)
                            L.e("RequestId", serviceException.requestId)
                            L.e("HostId", serviceException.hostId)
                            L.e("RawMessage", serviceException.rawMessage)

                        }

                        dismissDialog()

                    }


                })
            }

        }, {
            dismissDialog()
            L.d(it)
        })
    }


    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the view
     * model.
     */
    private val handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {

                1 -> {
                    dismissDialog()
                    uploadImgLiveData.postValue(msg.obj as List<String>?)
                }

            }

        }

    }

    /**
     * Returns the text after the last '/'. With no slash, lastIndexOf gives -1, so the start is 0
     * and the whole string is returned; a trailing slash gives "".
     */
    internal fun getFileNameFromUrl(url: String): String {
        val startIndex = url.lastIndexOf('/') + 1
        return url.substring(startIndex)
    }


    /**
     * Follows the same dialog handling and result routing as createVideo, but sends only the
     * prompt, as a string map.
     */
    fun createText(prompt: String) {
        if (TextUtils.isEmpty(prompt)) {
            toast("请输入提示词")
            return
        }

        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()

            map["prompt"] = prompt

            val res = ApiFactory.apiService.createText(map)

            if (res.status) {
                createTextLiveData.postValue(res.data)
            } else {
                if (res.code == 1001) {
                    poorPointsLiveData.postValue(Any())
                } else {
                    toast(res.message)
                }
            }

            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

}
