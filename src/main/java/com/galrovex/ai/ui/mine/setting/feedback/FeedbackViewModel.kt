/*
 * Runs the feedback screen's logic: it fetches temporary STS credentials, builds an OSS client
 * from them, uploads picked photos to one bucket and submits the feedback form as JSON. stsToken
 * must succeed before asyncUpLoad can upload, because initOss is the only place that sets oss.
 * Each upload callback adds its public URL to a list shared by the batch. When every photo has
 * reported success, a Handler message closes the dialog and posts the comma-joined URLs to
 * uploadImgLiveData. feedback validates the form, posts it and sets finishActivityLiveEvent on
 * success.
 */
package com.galrovex.ai.ui.mine.setting.feedback

import android.annotation.SuppressLint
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
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.galrovex.ai.entity.StsEntity
import com.galrovex.ai.net.ApiFactory
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackViewModel : BaseViewModel() {
    /**
     * Null until stsToken succeeds; while it is null, asyncUpLoad only shows a toast.
     */
    var oss: OSSClient? = null
    /**
     * Keeps the last fetched credentials; its path is prefixed to every object key.
     */
    var stsEntity: StsEntity? = null
    val uploadImgLiveData = MutableLiveData<String>()
    /**
     * Can be overridden by a system property; onSuccess also builds each public URL from this
     * value.
     */
    val endpoint = System.getProperty("galrovex.oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")
    val bucket = "cqpublic"

    /**
     * 获取阿里云临时凭证
     */
    fun stsToken(context: Context) {
        // On a false status the server message is shown and initOss is skipped, so oss keeps its
        // previous value.
        launchOnUiTryCatch(block = {
            val result = ApiFactory.apiService.stsToken("member")
            if (!result.status) {
                toast(this, result.message)
                return@launchOnUiTryCatch
            }
            stsEntity = result.data
            initOss(context)
        }, {
            L.d(it)
        })
    }


    /**
     * 初始化阿里云oss
     */
    @SuppressLint("LogNotTimber")
    private fun initOss(context: Context) {
        // The override only calls super, so the provider serves the three fetched values
        // unchanged.
        val credentialProvider: OSSCredentialProvider =
            object : OSSStsTokenCredentialProvider(
                stsEntity?.accessKeyId,
                stsEntity?.accessKeySecret,
                stsEntity?.securityToken
            ) {
                override fun getFederationToken(): OSSFederationToken {
                    return super.getFederationToken()
                }
            }

        val conf = ClientConfiguration()
        //连接超时，毫秒
        conf.connectionTimeout = 15 * 1000
        //socket超时，毫秒
        conf.socketTimeout = 15 * 1000
        //最大并发请求数
        conf.maxConcurrentRequest = 5
        //失败后最大重试次数
        conf.maxErrorRetry = 2
        // Enables SDK logging before the client is built.
        OSSLog.enableLog()
        oss = OSSClient(context, endpoint, credentialProvider, conf)
    }

    /**
     * 异步上传
     */
    fun asyncUpLoad(imgList: ArrayList<Photo>) {
        // toast returns Unit, so this returns early without showing the dialog.
        if (oss == null) return toast("图片上传失败，请稍候再试")
        showDialog()
        // A new list per call, so URLs from different batches never mix.
        val list = ArrayList<String>()
        launchOnUiTryCatch(block = {
            for (photo in imgList) {
                // Key is the STS path plus the last path segment, e.g. "fb/" and "/sdcard/a.jpg"
                // give "fb/a.jpg"; two photos with the same file name get the same key.
                val objectKey = stsEntity?.path + getFileNameFromUrl(photo.path)
                // 构造上传请求。
                val put = PutObjectRequest(bucket, objectKey, photo.path)
                val metadata = ObjectMetadata()
                metadata.contentType = "image/jpg"
                put.metadata = metadata
                // 异步上传时可以设置进度回调。
                put.progressCallback =
                    OSSProgressCallback { _, _, _ ->
                    }
                // asyncPutObject returns at once, so the loop only queues uploads, and the error
                // block catches only failures thrown while queuing.
                oss?.asyncPutObject(
                    put,
                    object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                            val prefix = endpoint.replace("oss-cn", "$bucket.oss-cn") + "/"
                            val url = prefix + request?.objectKey
                            // Results arrive in completion order, not upload order, so the URLs
                            // may not follow imgList. If any upload fails, the list never reaches
                            // imgList.size and no message is sent. Callbacks run on several
                            // threads, so add and check are one step.
                            synchronized(list) {
                                list.add(url)
                                if (list.size == imgList.size) {
                                    val message = Message()
                                    message.obj = list.joinToString(",")
                                    message.what = 1
                                    handler.sendMessage(message)
                                }
                            }
                        }

                        // Closes the dialog, but other uploads in the batch keep running.
                        override fun onFailure(
                            request: PutObjectRequest?,
                            clientException: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            clientException?.printStackTrace()
                            // 请求异常。
                            if (serviceException != null) {
                                // 服务异常。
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
     * Returns everything after the last '/'; with no '/', lastIndexOf gives -1, so the whole
     * string is returned.
     */
    private fun getFileNameFromUrl(url: String): String {
        return url.substring(url.lastIndexOf('/') + 1)
    }

    /**
     * Handler() binds to the looper of the thread that creates this view model, and handleMessage
     * runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 1 is the only code sent, and it marks a complete batch.
            if (msg.what == 1) {
                dismissDialog()
                uploadImgLiveData.postValue(msg.obj.toString())
            }
        }
    }

    /**
     * 反馈
     */
    fun feedback(fbTypeList: List<Int>, fbContent: String, image: String, phone: String) {
        L.d("image=$image")
        // Both checks run before showDialog, so a rejected form never shows the dialog; image may
        // be empty.
        if (TextUtils.isEmpty(fbContent)) {
            toast(this, "请输入反馈内容")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            toast(this, "请输入联系方式")
            return
        }
        showDialog()
        launchOnUiTryCatch(block = {
            val data = JsonObject()
            data.addProperty("fbContent", fbContent)
            data.addProperty("images", image)
            data.addProperty("feedbackType", 1)
            data.addProperty("mobile", phone)
            val ar = JsonArray()
            for (number in fbTypeList) {
                ar.add(number)
            }
            data.add("fbTypeList", ar)
            val body = data.toString().toRequestBody()
            val result = ApiFactory.apiService.addFeedback(body)

            if (result.status) {
                toast(this, "反馈成功")
                // Runs only when the status is true; dismissDialog below runs in both branches.
                finishActivityLiveEvent.value = this@FeedbackViewModel
            } else {
                toast(this, result.message)
            }
            dismissDialog()
        }, {
            // Network or parsing errors close the dialog and are only logged, with no toast.
            dismissDialog()
            L.d(it)
        })
    }
}
