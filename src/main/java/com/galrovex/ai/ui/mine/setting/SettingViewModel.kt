/*
 * Backs a settings screen: it sends verification codes and member field updates through the API
 * service, and it uploads an image to object storage. Uploads need a set order of calls. First,
 * stsToken fetches temporary credentials into stsEntity and builds the OSSClient; only after that
 * can asyncUpLoad put a file. The upload callback does not publish the result itself. It hands the
 * public URL to the handler, which closes the dialog and posts the URL on uploadLiveData.
 * sendCode, update and asyncUpLoad show the progress dialog, and each of their success, failure
 * and exception paths dismisses it.
 */
package com.galrovex.ai.ui.mine.setting

import android.content.Context
import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.ai.entity.StsEntity
import com.galrovex.ai.net.ApiFactory

class SettingViewModel : BaseViewModel() {
    /**
     * Null until stsToken succeeds; asyncUpLoad refuses to run while it is null.
     */
    var oss: OSSClient? = null
    /**
     * Holds the temporary credentials, plus the key prefix (path) placed in front of each uploaded
     * file name.
     */
    var stsEntity: StsEntity? = null
    /**
     * Receives the public URL of each uploaded object.
     */
    val uploadLiveData = MutableLiveData<String>()
    val sendLiveData = MutableLiveData<Any>()
    val updateLiveData = MutableLiveData<Any>()

    /**
     * A system property can override this value. The upload URL is built by text replacement on
     * it, so the bucket is only inserted when the value contains "oss-cn".
     */
    val endpoint = System.getProperty("galrovex.oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")

    val bucket = "cqpublic"
    fun sendCode(phone: String) {

        showDialog()
        launchOnUiTryCatch({

            val map = HashMap<String, String>()
            map["smsType"] = 3.toString()
            map["phone"] = phone
            map["smsTypeUpdate"] = 2.toString()
            val result = ApiFactory.apiService.sendCode(map)
            if (result.status) {
                sendLiveData.postValue(Any())
            } else {
                // On a failed status the server message is shown, and sendLiveData does not fire.
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }


    fun stsToken(
        context: Context
    ) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.stsToken("member")

            if (result.status) {
                stsEntity = result.data
                // Each successful call replaces the client with one built from the newly fetched
                // credentials.
                initOss(context)
            } else {
                toast(result.message)
            }

        }, {
            L.d(it)
        }
        )
    }

    private fun initOss(context: Context) {
        val accessKeyId = stsEntity?.accessKeyId
        val accessKeySecret = stsEntity?.accessKeySecret
        val securityToken = stsEntity?.securityToken
        val credentialProvider =
            object : OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken) {
                public override fun getFederationToken(): OSSFederationToken {
                    return super.getFederationToken()
                }

            }
        val conf = ClientConfiguration()
        // Both timeouts are in milliseconds, so 15 * 1000 gives 15 seconds.
        conf.connectionTimeout = 15 * 1000 // 连接超时
        conf.socketTimeout = 15 * 1000 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数
        OSSLog.enableLog()
        oss = OSSClient(context, endpoint, credentialProvider, conf)
    }

    fun asyncUpLoad(uploadFilePath: String) {
        // Returns early with a toast when no client exists, before any dialog is shown.
        if (oss == null) return toast("图片上传失败，请稍候再试")
        showDialog()
        launchOnUiTryCatch({
            // The object key is the STS path followed by the last segment of the local path. For
            // example, path "avatar/" and file "/sdcard/a/b.jpg" give the key "avatar/b.jpg".
            val put = PutObjectRequest(bucket, "${stsEntity?.path}${getFileNameFromUrl(uploadFilePath)}", uploadFilePath)
            val metadata = ObjectMetadata()
            metadata.contentType = "image/jpg"
            put.metadata = metadata
            // 文件元信息的设置是可选的
            put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                L.d("currentSize: $currentSize totalSize: $totalSize")
            }
            // The put is asynchronous, so the coroutine block ends at once and the callbacks below
            // decide when the dialog closes.
            oss?.asyncPutObject(
                put,
                object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                    override fun onSuccess(
                        request: PutObjectRequest?,
                        result: PutObjectResult?
                    ) {
                        var url = endpoint.replace("oss-cn", "$bucket.oss-cn")
                        url = url + "/"
                        url = url + request?.objectKey
                        // Routes the URL through the handler so that the dialog and LiveData are
                        // updated on the handler's thread, not inside the SDK callback.
                        val msg = Message()
                        msg.obj = url
                        msg.what = 1
                        handler.sendMessage(msg)

                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        if (clientException != null) { // 本地异常，如网络异常等
                            clientException.printStackTrace()
                        }
                        if (serviceException != null) { // 服务异常
                            L.e("ErrorCode", serviceException.errorCode)
                            L.e("RequestId", serviceException.requestId)
                            L.e("HostId", serviceException.hostId)
                            L.e("RawMessage", serviceException.rawMessage)
                        }
                        // On failure the dialog closes, but uploadLiveData is not posted.
                        dismissDialog()
                    }
                }
            )
        }, {
            dismissDialog()
            L.d(it)
        })


    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that created
     * this ViewModel; only messages with what == 1 are acted on.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                dismissDialog()
                uploadLiveData.postValue(msg.obj.toString())
            }

        }
    }

    private fun getFileNameFromUrl(line: String): String {
        // With no '/' in the path, lastIndexOf returns -1, so the substring starts at 0 and the
        // whole string is returned.
        return line.substring(line.lastIndexOf('/') + 1)
    }

    fun update(field: String, value: String) {
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["field"] = field
            map["value"] = value
            val result = ApiFactory.apiService.updateMember(map)
            if (result.status) {
                // The empty string serves only as a signal, and observers get no data from it.
                updateLiveData.postValue("")
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })

    }


}
