/*
 * Uploads picked photos to an object storage bucket with short-lived credentials, then asks the
 * backend to generate images or text and hands the results to observers through LiveData. stsToken
 * must succeed first: it stores the credential response and builds the storage client that
 * asyncUpLoad needs. Each upload finishes on its own callback, and once every one has succeeded,
 * the URL list goes through the handler, which closes the progress dialog and posts it.
 * createImage and createText each post their data on success, a points-shortage signal on code
 * 1001, or a toast for any other error.
 */
package com.galrovex.ai.ui.create.image

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import androidx.annotation.NonNull
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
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
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.galrovex.ai.entity.CreateTextEntity
import com.galrovex.ai.entity.StsEntity
import com.galrovex.ai.entity.WorkEntity
import com.galrovex.ai.net.ApiFactory
import okhttp3.RequestBody.Companion.toRequestBody

class ImageViewModel : BaseViewModel() {
    /**
     * Stays null until stsToken gets a successful response, so asyncUpLoad stops with a toast when
     * called before that.
     */
    var oss: OSSClient? = null
    /**
     * Holds the credentials used to build the client and supplies the path prefix for every
     * uploaded object key.
     */
    var stsEntity: StsEntity? = null
    val createImageLiveData = MutableLiveData<WorkEntity>()
    val uploadImgLiveData = MutableLiveData<List<String>>()
    val createTextLiveData = MutableLiveData<CreateTextEntity>()
    /**
     * Carries no data; a value posted here only tells observers that the server answered with code
     * 1001.
     */
    val poorPointsLiveData=MutableLiveData<Any>()
    /**
     * The system property, when set, replaces the default endpoint, and the public URLs built in
     * onSuccess are derived from it.
     */
    val endpoint = System.getProperty("galrovex.oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")
    val bucket = "cqpublic"

    @SuppressLint("HandlerLeak")
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    dismissDialog()
                    uploadImgLiveData.postValue(msg.obj as List<String>)
                }
            }
        }
    }

    /**
     * Requests credentials of type image; on a non-success status nothing is stored and the client
     * stays as it was.
     */
    fun stsToken(context: Context) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.stsToken("image")
            if (result.status) {
                stsEntity = result.data
                initOss(context)
            } else {
                toast(result.message)
            }
        }, {
            L.d(it)
        })
    }

    private fun initOss(context: Context) {
        val accessKeyId: String? = stsEntity?.accessKeyId
        val accessKeySecret: String? = stsEntity?.accessKeySecret
        val securityToken: String? = stsEntity?.securityToken //从STS服务获取的安全令牌（SecurityToken）
        // The override only delegates to the parent, so the client uses the access key, secret and
        // security token exactly as received.
        val credentialProvider: OSSCredentialProvider = object :
            OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken) {
            override fun getFederationToken(): OSSFederationToken {
                return super.getFederationToken()
            }
        }
        // Connection and socket timeouts are 15 seconds each, at most five requests run at once,
        // and each failed request is retried at most twice.
        val conf = ClientConfiguration()
        // 连接超时
        conf.connectionTimeout = 15 * 1000
        // socket超时
        conf.socketTimeout = 15 * 1000
        // 最大并发请求数
        conf.maxConcurrentRequest = 5
        // 失败后最大重试次数
        conf.maxErrorRetry = 2
        // 开启日志
        OSSLog.enableLog()

        oss = OSSClient(context, endpoint, credentialProvider, conf)
    }

    fun asyncUpLoad(imgList: ArrayList<Photo>) {
        if (oss == null) return toast("图片上传失败，请稍候再试")
        showDialog()
        val list: MutableList<String> = ArrayList()
        launchOnUiTryCatch({
            // Each pass only queues an upload and returns at once; the key is stsEntity.path
            // followed by the file name, so a path prefix of img/ and a photo at
            // /sdcard/DCIM/a.jpg give img/a.jpg.
            for (photo in imgList) {
                //构造上传请求
                val put = PutObjectRequest(
                    bucket,
                    "" + stsEntity?.path + getFileNameFromUrl(photo.path),
                    photo.path
                )
                // 文件元信息的设置是可选的
                val metadata = ObjectMetadata()
                // Every file is sent as image/jpg whatever its real format.
                metadata.contentType = "image/jpg" // 设置content-type
                put.metadata = metadata
                put.progressCallback =
                    OSSProgressCallback { request, currentSize, totalSize ->
                    }

                if (oss != null) {
                    oss!!.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                        override fun onSuccess(
                            request: PutObjectRequest?, result: PutObjectResult?
                        ) {
                            val cloud = endpoint.replace("oss-cn", bucket + ".oss-cn", false) + "/"
                            val ossUrl = "" + cloud + request?.objectKey
                            // URLs are added in completion order, not selection order, so the list
                            // can differ in order from imgList.
                            // The upload result is posted only once every image has succeeded; if
                            // any upload fails, the count never reaches imgList.size, so nothing
                            // is posted and only the dialog is closed. Callbacks run on several
                            // threads, so add and check are one step.
                            synchronized(list) {
                                list.add(ossUrl)
                                if (list.size == imgList.size) {
                                    val msg = Message()
                                    msg.obj = list
                                    msg.what = 1
                                    // The message goes through the handler so that dismissDialog
                                    // runs on the handler's thread and not on the SDK callback
                                    // thread.
                                    handler.sendMessage(msg)
                                }
                            }
                        }

                        override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                            // Request exception
                            clientException?.printStackTrace()
                            if (serviceException != null) {
                                // Only service errors are logged in detail; client errors such as
                                // network failures are printed as a stack trace.
                                L.e("ErrorCode", serviceException.errorCode)
                                L.e("RequestId", serviceException.requestId)
                                L.e("HostId", serviceException.hostId)
                                L.e("RawMessage", serviceException.rawMessage)
                            }
                            // Other uploads may still be running when this closes the dialog.
                            dismissDialog()
                        }
                    })
                }
            }
        }, {
            // Runs only if queueing the requests throws; failures of the uploads themselves arrive
            // in onFailure.
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * 提取 URL 中的文件名部分
     *
     * @param url 请求的 URL
     * @return 文件名
     */
    @NonNull
    protected fun getFileNameFromUrl(@NonNull url: String): String {
        // With no slash, lastIndexOf gives -1, so the whole string is returned; a path ending in a
        // slash gives an empty name.
        return url.substring(url.lastIndexOf('/') + 1)
    }

    /**
     * 生成图片
     */
    fun createImage(prompt: String, imgUrl: List<String>?, imageSize: String, aspectRatio: String,model: String) {
        showDialog()
        launchOnUiTryCatch({
            val jsonObject = JsonObject()
            jsonObject.addProperty("prompt", prompt)
            try {
                // A null list leaves out the image key entirely, while an empty list sends an
                // empty array.
                if (imgUrl!=null){
                    val jsonArray = JsonArray()
                    for (s in imgUrl) {
                        jsonArray.add(s)
                    }
                    jsonObject.add("image", jsonArray)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            jsonObject.addProperty("imageSize", imageSize)
            // The label 自动 is sent as auto; any other ratio string is passed through unchanged.
            if (aspectRatio == "自动") {
                jsonObject.addProperty("aspectRatio", "auto")
            }else{
                jsonObject.addProperty("aspectRatio", aspectRatio)
            }
            jsonObject.addProperty("model", model)
            L.d(jsonObject)
            val body = jsonObject.toString().toRequestBody()
            val result = ApiFactory.apiService.createImg(body)
            if (result.status) {
                createImageLiveData.postValue(result.data)
            }else{
                // Code 1001 is handled apart from other failures so the screen can react to it
                // through poorPointsLiveData instead of showing the server message.
                if (result.code==1001){
                    poorPointsLiveData.postValue(Any())
                }else{
                    toast(result.message)
                }
            }
            // The dialog is closed on every path that returns normally; the error block closes it
            // when the request throws.
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    /**
     * 生成文字
     */
    fun createText(prompt: String) {
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["prompt"] = prompt
            // Unlike createImage, the prompt is sent as a string map and not as a raw JSON body.
            val result = ApiFactory.apiService.createText(map)
            if (result.status) {
                createTextLiveData.postValue(result.data)
            }else{
                if (result.code==1001){
                    poorPointsLiveData.postValue(Any())
                }else{
                    toast(result.message)
                }

            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
}
