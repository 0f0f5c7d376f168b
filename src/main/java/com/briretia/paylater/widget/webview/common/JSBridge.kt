package com.briretia.paylater.widget.webview.common

import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.flutter.FlutterCallbacks
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.core.utils.FileDownloader
import com.briretia.core.utils.shareFile
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.paymentService.PaymentServiceManager
import com.briretia.paylater.utils.handleBackAndNavigate
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView
import java.io.File

class JSBridge {
    private lateinit var callBack: WebViewCallback
    private lateinit var activity: FragmentActivity
    private lateinit var deepLinkHandler: DeepLinkHandler
    private lateinit var webView: DWebView

    fun init(
        callBack: WebViewCallback,
        activity: FragmentActivity,
        deepLinkHandler: DeepLinkHandler,
        webView: DWebView
    ) {
        this.callBack = callBack
        this.activity = activity
        this.deepLinkHandler = deepLinkHandler
        this.webView = webView
    }

    @JavascriptInterface
    fun eventBus(msg: Any) {
        if (msg is JSONObject) {
            val map: HashMap<*, *> = Gson().fromJson<HashMap<*, *>>(
                msg.toString(),
                object : TypeToken<HashMap<*, *>>() {}.type
            ) ?: return

            val eventName = map["eventName"]?.toString() ?: return
            val paramsMap = HashMap<String, Any>()
            (map["params"] as? Map<*, *>)?.forEach { (key, value) ->
                if (key != null && value != null) {
                    paramsMap[key.toString()] = value
                }
            }

            // The Flutter event bus is posted to from the main thread
            activity.lifecycleScope.launch(Dispatchers.Main) {
                FlutterCallbacks.getInstance().getEventBus().post(eventName, paramsMap)
            }
        }
    }

    @JavascriptInterface
    fun checkPermission(msg: Any, handler: CompletionHandler<Any?>) {
        if (msg is JSONObject) {
            val paramsMap = Gson().fromJson<HashMap<*, *>>(
                msg.toString(),
                object : TypeToken<HashMap<*, *>>() {}.type
            )

            checkNotNull(paramsMap)
            when (val permission = paramsMap["type"]) {
                "Location" -> {
                    PermissionUtils.requestLocationPermission(
                        callBack.getHostFragment(),
                        RequestPermissionType.Function,
                        { status ->
                            handler.c(
                                mapOf(
                                    "permission" to permission,
                                    "status" to PermissionUtils.getLocationPermissionStatus(status)
                                )
                            )
                        },
                        JSBridge::class.simpleName.toString(),
                        "checkPermission"
                    )
                }
                else -> {
                    handler.c(
                        mapOf(
                            "permission" to permission,
                            "status" to "denied"
                        )
                    )
                }
            }
        } else {
            Timber.a.o("JSBridge checkPermission: value is not a JSONObject")
        }
    }

    @JavascriptInterface
    fun canHandleDeepLink(msg: Any, handler: CompletionHandler<Any?>) {
        if (msg is JSONObject) {
            val values = Gson().fromJson<HashMap<*, *>>(
                msg.toString(),
                object : TypeToken<HashMap<*, *>>() {}.type
            )

            val deeplink = values?.get("deeplink")?.toString()
            if (deeplink != null) {
                handler.c(deepLinkHandler.canHandleDeepLink(deeplink))
            }
        } else {
            Timber.a.o("JSBridge canHandleDeepLink: value is not a JSONObject")
        }
    }

    @JavascriptInterface
    fun customNavigationBarStyle(msg: Any) {
        activity.lifecycleScope.launch {
            runCatching {
                if (msg is JSONObject) {
                    val value = Gson().fromJson<HashMap<*, *>>(
                        msg.toString(),
                        object : TypeToken<HashMap<*, *>>() {}.type
                    )

                    checkNotNull(value)

                    val type = value["type"] as String?
                    when (type) {
                        "IMMERSION" -> callBack.enableImmersion()
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun backAndNavigate(msg: Any) {
        activity.lifecycleScope.launch {
            runCatching {
                if (msg is JSONObject) {
                    val values = Gson().fromJson<HashMap<*, *>>(
                        msg.toString(),
                        object : TypeToken<HashMap<*, *>>() {}.type
                    )

                    val backPoint = values?.get("backPoint")?.toString()
                    val deeplink = values?.get("deeplink")?.toString()

                    Timber.a.a("backAndNavigate values $values; backPoint $backPoint deeplink $deeplink")

                    handleBackAndNavigate(activity, backPoint, deeplink, deepLinkHandler)
                } else {
                    Timber.a.o("JSBridge backAndNavigate: value is not a JSONObject")
                }
            }
        }
    }

    @JavascriptInterface
    fun callbackAddPaymentMethodFlow(any: Any?, handler: CompletionHandler<Any?>) {
        activity.lifecycleScope.launch {
            runCatching {
                if (any is JSONObject) {
                    val paymentAsset = GsonUtils.fromJson(any.optString("paymentAsset") ?: "", PaymentAsset::class.java)
                    PaymentServiceManager.instance.putValue("PaymentMethodAsset", paymentAsset)
                    handler.c(null)
                } else {
                    handler.c(null)
                    Timber.a.o("JSBridge callbackAddPaymentMethodFlow W : request params is null")
                }
            }.onFailure {
                handler.c(null)
                it.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun downloadFile(msg: Any, handler: CompletionHandler<Any?>) {
        if (msg !is JSONObject) {
            return
        }
        val requestParams: DownloadFileRequest = Gson().fromJson<DownloadFileRequest>(
            msg.toString(),
            object : TypeToken<DownloadFileRequest>() {}.type
        ) ?: return

        // Only the last path segment is used, so the file stays inside the app's files directory
        val fileName = File(Uri.parse(requestParams.url).path.orEmpty()).name
        val savedPath = File(activity.getExternalFilesDir(null), fileName).absolutePath

        activity.lifecycleScope.launch(Dispatchers.IO) {
            var status = WebViewResultStatus.getSuccess()
            var realPath: String? = null
            var errorMsg: String? = null

            runCatching {
                FileDownloader.download(requestParams.url, savedPath)
                realPath = savedPath
                Timber.a.i("downloadFile: download OK url=%s size=%d", requestParams.url, java.io.File(savedPath).length())
            }.onFailure {
                Timber.a.d(it, "downloadFile: download FAILED url=%s", requestParams.url)
                status = WebViewResultStatus.getFailed()
                errorMsg = it.message
            }

            withContext(Dispatchers.Main) {
                if (status == WebViewResultStatus.getSuccess() && requestParams.type == DownloadFileType.DownloadAndShare) {
                    Timber.a.i("downloadFile: about to share, file exists=%b", java.io.File(savedPath).exists())
                    shareFile(activity, savedPath)
                }

                webView.callHandler(
                    "downloadCallback", arrayOf(
                        JSONObject(
                            mapOf(
                                "type" to "download",
                                "filePath" to realPath,
                                "url" to requestParams.url,
                                "errorMsg" to errorMsg,
                                "status" to status
                            )
                        )
                    )
                )
                handler.c(
                    JSONObject(
                        mapOf(
                            "status" to status,
                            "path" to realPath,
                            "errorMsg" to errorMsg
                        )
                    )
                )
            }
        }
    }
}
