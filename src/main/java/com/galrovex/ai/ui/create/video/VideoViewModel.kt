/*
 * Sends video-generation and prompt-reverse requests to the backend and uploads local images to
 * Alibaba Cloud OSS, publishing every result through LiveData. Uploads need a set order: stsToken
 * fetches temporary credentials and only then builds the OSSClient, and asyncUpLoad refuses to run
 * while that client is still null. Each upload completes on an OSS callback, and the finished URL
 * list reaches uploadImgLiveData through a Handler. Both backend calls treat response code 1001 as
 * a separate case and signal it on poorPointsLiveData instead of showing a toast.
 */
package com.galrovex.ai.ui.create.video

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
import com.galrovex.ai.entity.CreateTextEntity
import com.galrovex.ai.entity.StsEntity
import com.galrovex.ai.net.ApiFactory
import okhttp3.RequestBody.Companion.toRequestBody

class VideoViewModel : BaseViewModel() {


    /**
     * Receives the complete list of public file URLs, and only after every image in a batch has
     * uploaded.
     */
    val uploadImgLiveData = MutableLiveData<List<String>>()
    val createVideoLiveData = MutableLiveData<String?>()
    val createTextLiveData = MutableLiveData<CreateTextEntity?>()
    /**
     * Carries no data; a new Any() is posted each time the backend answers with code 1001, so
     * observers react to the event itself.
     */
    val poorPointsLiveData = MutableLiveData<Any>()


    /**
     *生成视频
     */
    fun createVideo(
        prompt: String,
        aspectRatio: String,
        duration: String,
        hd: Boolean,
        imgUrl: List<String>?,
        num: String,
        model:Int
    ) {
        // Validation runs before showDialog, so invalid input returns without a dialog; toast
        // returns Unit, which lets it serve as the return value.
        if (TextUtils.isEmpty(prompt)) return toast("请输入提示词")
        if (TextUtils.isEmpty(num)) return toast("请输入生成数量")
        showDialog()
        launchOnUiTryCatch({
            val jsonObject = JsonObject()
            jsonObject.addProperty("prompt", prompt)
            jsonObject.addProperty("aspectRatio", aspectRatio)
            jsonObject.addProperty("duration", duration)
            // Only a model value of 1 selects the basic model; any other value, such as 0 or 2,
            // selects the pro one.
            if(model==1){
                jsonObject.addProperty("model", "s2Video")
            }else{
                jsonObject.addProperty("model", "s2ProVideo")
            }
            jsonObject.addProperty("num", num)
            jsonObject.addProperty("hd", hd)
            try {
                // A null imgUrl leaves out the images key entirely, while an empty list sends an
                // empty array.
                imgUrl?.let {
                    val jsonArray = JsonArray()
                    for (item in it) {
                        jsonArray.add(item)
                    }
                    jsonObject.add("images", jsonArray)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            L.d(jsonObject)
            val data = ApiFactory.apiService.createVideo(jsonObject.toString().toRequestBody())
            // The dialog is dismissed after either branch; an exception from the request skips
            // this and goes to the second lambda, which also dismisses it.
            if (data.status) {
                createVideoLiveData.postValue(data.data)
            }else{
                if(data.code==1001){
                    poorPointsLiveData.postValue(Any())
                }else{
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
     * Stays null until stsToken succeeds, and asyncUpLoad checks it before starting.
     */
    var oss: OSSClient? = null
    var stsEntity: StsEntity? = null
    val endpoint = System.getProperty("galrovex.oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")
    val bucket = "cqpublic"


    /**
     *获取上传凭证
     */
    fun stsToken(context: Context) {
        // On success the credentials are stored and a new client is built from them; on failure
        // only a toast is shown, so oss keeps its earlier value.
        launchOnUiTryCatch({
            val data = ApiFactory.apiService.stsToken("video")
            if (data.status) {
                stsEntity = data.data
                initOss(context)
            } else {
                toast(data.message)
            }

        }, {
            L.d(it)
        })
    }



    private fun initOss(context: Context?) {
        // The three credential values are read from stsEntity once, when this provider is created,
        // so fresh credentials need another stsToken call to build a new client.
        val credentialProvider: OSSCredentialProvider =
            object : OSSStsTokenCredentialProvider(
                stsEntity?.accessKeyId, stsEntity?.accessKeySecret, stsEntity?.securityToken
            ) {
                override fun getFederationToken(): OSSFederationToken {
                    return super.getFederationToken()
                }
            }

        // Both timeouts are in milliseconds.
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
        conf.socketTimeout = 15 * 1000 // socket超时，15秒
        conf.maxConcurrentRequest = 5 // 最大并发请求数，5个
        conf.maxErrorRetry = 2 // 失败后最大重试次数，2次
        OSSLog.enableLog()
        oss = OSSClient(
            context,
            endpoint,
            credentialProvider,
            conf
        )

    }


    fun asyncUpLoad(imgList: ArrayList<String>) {
        if (oss == null) return toast("图片上传失败，请稍候再试")
        showDialog()
        val list = ArrayList<String>()
        launchOnUiTryCatch({
            imgList.forEach {

                // The object key is the STS path prefix followed by the file's last path segment;
                // for example, prefix u/1/ with /sdcard/a.jpg gives u/1/a.jpg. Two files with the
                // same name in one batch therefore get the same key.
                val put = PutObjectRequest(
                    bucket,
                    stsEntity?.path + getFileNameFromUrl(it),
                    it
                )
                val metadata = ObjectMetadata()
                // Every file is labelled image/jpg, whatever its real format.
                metadata.contentType = "image/jpg"
                put.metadata = metadata
                //设置上传进度回调
                put.setProgressCallback(OSSProgressCallback { _, _, _ ->
                })
                // asyncPutObject returns at once, so this loop only queues the uploads; the dialog
                // is closed later by the handler or by onFailure, not by this block.
                oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(
                        request: PutObjectRequest?, result: PutObjectResult?
                    ) {
                        val newEndpoint = endpoint.replace("oss-cn", "$bucket.oss-cn", false)

                        val fileUrl = "${newEndpoint}/${request?.objectKey}"
                        // The list is published only once its size equals the number of images, so
                        // every upload must succeed. A failed upload only dismisses the dialog,
                        // and nothing is posted. Callbacks run on several threads, so add and
                        // check are one step.
                        synchronized(list) {
                            list.add(fileUrl)
                            if (list.size == imgList.size) {
                                val message = Message()
                                message.obj = list
                                message.what = 1
                                handler.sendMessage(message)
                            }
                        }

                    }

                    override fun onFailure(
                        request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?
                    ) {
                        if (clientException != null) {
                            clientException.printStackTrace()
                        }
                        if (serviceException != null) {
                            L.e("ErrorCode", serviceException.errorCode)
                            L.e("RequestId", serviceException.requestId)
                            L.e("HostId", serviceException.hostId)
                            L.e("RawMessage", serviceException.rawMessage)
                        }
                        // Other uploads in the batch may still finish, but the list can no longer
                        // reach the batch size, so nothing is posted.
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
     * Moves the finished list off the OSS callback threads onto the looper of the thread that
     * created the view model, where dismissDialog and postValue run.
     */
    private val handler: Handler = object : Handler() {
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // What value 1 is the only message asyncUpLoad sends.
            if (msg.what == 1) {
                dismissDialog()
                uploadImgLiveData.postValue(msg.obj as List<String>)
            }
        }
    }




    private fun getFileNameFromUrl(url: String): String {
        // When the path has no slash, lastIndexOf gives -1, so the whole string is kept; /a/b.png
        // gives b.png.
        return url.substring(url.lastIndexOf('/') + 1)
    }

    /**
     *提示词反推
     */
    fun createText(prompt: String) {
        // Same order as createVideo: input is checked before the dialog appears.
        if (TextUtils.isEmpty(prompt)) return toast("请输入提示词")
        showDialog()
        launchOnUiTryCatch({
            val hashMap = HashMap<String, String>()
            hashMap["prompt"] = prompt
            // The prompt is the only field sent, passed as a map rather than a JSON body.
            val data = ApiFactory.apiService.createText(hashMap)
            if (data.status) {
                createTextLiveData.postValue(data.data)
            }else{
                // Code 1001 is handled the same way as in createVideo.
                if(data.code==1001){
                    poorPointsLiveData.postValue(Any())
                }else{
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
