/*
 * Backs a content-creation screen by sending video and text generation requests to the app's API
 * service and uploading local images to object storage with short-lived credentials. Results reach
 * the UI only through the LiveData fields, and a failed generation with code 1001 posts to
 * poorPointsLiveData instead of showing a message. Uploading depends on stsToken having succeeded
 * first, because that call fills stsEntity and builds oss, which asyncUpLoad reads. Each upload
 * reports on its own callback thread, and the success that completes the batch hands the URL list
 * to a Handler, which closes the dialog and publishes it.
 */
package com.galrovex.ai.ui.create.product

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

class ProductViewModel : BaseViewModel() {

    val uploadImgLiveData = MutableLiveData<List<String>>()

    val createVideoLiveData = MutableLiveData<String>()

    val createTextLiveData = MutableLiveData<CreateTextEntity>()

    val poorPointsLiveData = MutableLiveData<Any>()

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

        // Only num is checked; title, prompt and the other fields are sent as given, even when
        // empty.
        if (TextUtils.isEmpty(num)) {
            toast("请输入生成数量")
            return
        }

        // Both the success path and the error handler close this dialog.
        showDialog()
        launchOnUiTryCatch({
            val jsonObject = JsonObject()
            jsonObject.addProperty("title", title)
            jsonObject.addProperty("prompt", prompt)
            jsonObject.addProperty("aspectRatio", aspectRatio)
            jsonObject.addProperty("duration", duration)
            // A model of 1 selects the first model name, and any other value, such as 0 or 2,
            // selects the second.
            if (model == 1) {
                jsonObject.addProperty("model", "s2Video")
            } else {
                jsonObject.addProperty("model", "s2ProVideo")
            }
            // num goes out as a JSON string, while hd goes out as a JSON boolean.
            jsonObject.addProperty("num", num)
            jsonObject.addProperty("hd", hd)
            try {
                // A null list leaves the "images" key out entirely, and an empty list sends an
                // empty array.
                imgUrl?.let { images ->
                    val jsonArr = JsonArray()
                    images.forEach {
                        jsonArr.add(it)
                    }
                    jsonObject.add("images", jsonArr)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            L.d(jsonObject)
            val data = ApiFactory.apiService
                .createVideo(jsonObject.toString().toRequestBody())
            // For example, status false with code 1001 posts a bare Any to poorPointsLiveData and
            // shows no toast, while any other code shows the server's message.
            if (data.status) {
                createVideoLiveData.postValue(data.data)
            } else {
                if (data.code == 1001) {
                    poorPointsLiveData.postValue(Any())
                } else {
                    toast(data.message)
                }
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    /**
     * Set by stsToken, then read by initOss for credentials and by asyncUpLoad as the object key
     * prefix.
     */
    var stsEntity: StsEntity? = null
    /**
     * The upload client is built only after a successful token response. Until then, oss stays
     * null and asyncUpLoad only says that the upload failed.
     */
    fun stsToken(context: Context) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.stsToken("video")
            if (result.status) {
                stsEntity = result.data
                initOss(context = context)
            } else {
                toast(result.message)
            }
        }, {
            L.d(it)
        })
    }

    var oss: OSSClient? = null
    /**
     * Read once when the view model is created, from a JVM system property with a fixed fallback.
     */
    val endpoint: String = System.getProperty("galrovex.oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")
    val bucket: String = "cqpublic"
    private fun initOss(
        context: Context,
    ) {
        // The credentials are copied from stsEntity when the client is built, so a later stsToken
        // call builds a new client with fresh values.
        val federationCredentialProvider = object : OSSStsTokenCredentialProvider(
            stsEntity?.accessKeyId,
            stsEntity?.accessKeySecret,
            stsEntity?.securityToken,
        ) {
            override fun getFederationToken(): OSSFederationToken {
                return super.getFederationToken()
            }
        }
        val conf = ClientConfiguration()
        // The timeouts are 15 seconds each, at most five requests run at once, and a failed
        // request is retried up to twice.
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        OSSLog.enableLog()
        oss = OSSClient(context, endpoint, federationCredentialProvider, conf)
    }


    fun asyncUpLoad(imgList: ArrayList<String>) {
        // This returns before the dialog is shown, so there is nothing to dismiss.
        if (oss == null) return toast("图片上传失败，请稍候再试")
        showDialog()
        // Each call gets its own list, shared only by that call's callbacks.
        val uploadResultList = ArrayList<String>()
        launchOnUiTryCatch({
            for (imgUrl in imgList) {
                // The key is the server-given prefix plus the file's last path segment, so
                // "/a/pic.jpg" and "/b/pic.jpg" map to the same key.
                val path = stsEntity?.path + getFileNameFromUrl(imgUrl)
                // imgUrl is a local file path that serves as the upload source.
                val put = PutObjectRequest(bucket, path, imgUrl)
                val metadata = ObjectMetadata()
                // Every file is tagged image/jpg whatever its real format.
                metadata.contentType = "image/jpg"
                put.metadata = metadata
                put.progressCallback =
                    OSSProgressCallback<PutObjectRequest> { request: PutObjectRequest?, currentSize: Long, totalSize: Long ->

                    }
                // asyncPutObject returns at once, so the loop only starts the uploads, and this
                // block ends before any callback runs.
                oss?.asyncPutObject(put, object :
                    OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        //返回图片地址
                        val url =
                            endpoint.replace(
                                "oss-cn",
                                bucket + ".oss-cn"
                            ) + "/" + request?.objectKey
                        // Uploads complete asynchronously and can finish in any order, so the
                        // result list follows completion order rather than the order of imgList.
                        // The handoff to the handler happens only once the count equals
                        // imgList.size; callbacks run on several threads, so add and check are
                        // one step.
                        synchronized(uploadResultList) {
                            uploadResultList.add(url)
                            if (uploadResultList.size == imgList.size) {
                                val message = Message()
                                message.obj = uploadResultList
                                message.what = 1
                                handler.sendMessage(message)
                            }
                        }
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // 请求异常
                        clientException?.printStackTrace()
                        // 服务异常
                        if (serviceException != null) {
                            L.e("ErrorCode", serviceException.errorCode)
                            L.e("RequestId", serviceException.requestId)
                            L.e("HostId", serviceException.hostId)
                            L.e("RawMessage", serviceException.rawMessage)
                        }
                        // A failure adds nothing to the list, so the count never reaches
                        // imgList.size and uploadImgLiveData is not posted for this call.
                        dismissDialog()
                    }
                }
                )
            }

        }, {
            dismissDialog()
            L.d(it)
        })
    }

    private fun getFileNameFromUrl(url: String): String {
        // lastIndexOf gives -1 when there is no slash, so the whole string comes back, and a
        // trailing slash gives an empty name.
        return url.substring(url.lastIndexOf('/') + 1)
    }

    /**
     * With no Looper argument, the handler binds to the looper of the thread that creates the view
     * model, and it moves completion there from the upload callback threads.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only what 1 is handled; any other message is ignored.
            when (msg.what) {
                1 -> {
                    dismissDialog()
                    // 成功
                    uploadImgLiveData.postValue(msg.obj as List<String>)
                }
            }
        }
    }

    fun createText(prompt: String) {
        // An empty prompt ends here with a toast and sends no request.
        if (TextUtils.isEmpty(prompt)) {
            toast("请输入提示词")
            return
        }

        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            // The prompt is the only entry in the map passed to createText.
            map["prompt"] = prompt
            val data = ApiFactory.apiService.createText(map)
            if (data.status) {
                createTextLiveData.postValue(data.data)
            } else {
                // The code 1001 handling matches createVideo: a bare Any goes to
                // poorPointsLiveData instead of a toast.
                if (data.code == 1001) {
                    poorPointsLiveData.postValue(Any())
                } else {
                    toast(data.message)
                }
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
}
