/*
 * Exposes native actions to pages in the web view, tied to a host activity and a toolbar callback
 * given by the owner. Each bridge method parses the page's argument into a map with Gson and reads
 * known keys. Every method except close wraps its work in runCatching, so bad input is dropped and
 * no exception reaches the page. Navigation either closes the host or starts a new external-style
 * StyleWebViewActivity through ARouter. Saving a base64 image first asks for photo permission.
 * Only that flow reports back, through its CompletionHandler.
 */
package com.briretia.paylater.moudle.stylewebview.external

import com.alibaba.android.arouter.launcher.ARouter

import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionFlowManager
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.config.TextDescription
import com.briretia.commonbiz.permission.list.Photo
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.stylewebview.StyleType
import com.briretia.paylater.widget.webview.WebViewDialogMarker
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference
import wendu.dsbridge.CompletionHandler

/**
 * Bridge h5 and native function。
 * Must be public and use JavascriptInterface annotation to make h5 call to this
 * Each method can accept two arguments
 * The first param is the parameter pass from h5.
 * The second param is the callback handler function. (this param is optional)
 */

class ExternalJSBridge(
    private val activity: FragmentActivity?,
    private val updateToolbarBehavior: (String?, String?, Boolean?) -> Unit,
) : WebViewDialogMarker {

    /**
     * The args are ignored, and nothing happens when the activity is null.
     */
    @JavascriptInterface
    fun close(args: Any?) {
        activity?.finish()
    }

    @JavascriptInterface
    fun openCustomTabWeb(args: Any?) {
        runCatching {
            if (args is JSONObject) {
                val param =
                    GsonUtils.fromJson<HashMap<*, *>>(
                        args.toString(),
                        object : TypeToken<HashMap<*, *>>() {}.type,
                    )
                // A missing or non-string url throws here, and runCatching drops the failure
                // silently.
                val url = param["url"] as String
                // close defaults to true, so the current page finishes after the launch unless the
                // page sends false.
                val isCloseWeb = param["close"] as Boolean? ?: true

                // An empty url skips the launch but still allows the close below.
                if (url.isNotEmpty()) {
                    val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(false).build()
                    activity?.let {

                        customTabsIntent.launchUrl(
                            it,
                            Uri.parse(url),
                        )
                    }
                }

                // Finishing is skipped when the activity is null, already finishing or destroyed.
                if (isCloseWeb && !(activity?.isFinishing == true) && !(activity?.isDestroyed == true)) {
                    activity?.finish()
                }
            } else {
                Timber.w("JSBridge openCustomTabWeb Warning: value is not a JSONObject")
            }
        }
    }

    @JavascriptInterface
    fun openNewWindow(args: Any?) {
        runCatching {
            // The args are turned into a string first, so a JSONObject and a raw JSON string are
            // both accepted here, unlike the is-JSONObject check in the other methods.
            val value =
                Gson().fromJson<HashMap<*, *>>(
                    "${args}",
                    object : TypeToken<HashMap<*, *>>() {}.type,
                )
            Timber.d("JSBridge openNewWindow Value: $value")
            // Safe casts turn absent or wrongly typed fields into null, and withString then passes
            // those nulls as extras.
            val initialUrl = value["initialUrl"] as? String
            val closeCurrentPage = value["closeCurrentPage"] as? Boolean
            val closeIconBehavior = value["closeIconBehavior"] as? String
            val closeRedirectUrl = value["closeRedirectUrl"] as? String
            Timber.i("navigator /path/StyleWebViewActivity")
            // The styleName sent here is the one that StyleWebViewActivity.onNewIntent checks for.
            ARouter.getInstance().build("/path/StyleWebViewActivity")
                .withString("initialUrl", initialUrl)
                .withString("styleName", StyleType.ExternalStyle.styleName)
                .withString("closeIconBehavior", closeIconBehavior)
                .withString("closeRedirectUrl", closeRedirectUrl)
                .navigation()
            // The current activity finishes only for an explicit true, and only after navigation
            // has been requested.
            if (closeCurrentPage == true) {
                activity?.finish()
            }
        }
    }

    @JavascriptInterface
    fun updateToolbarBehavior(args: Any?) {
        runCatching {
            if (args is JSONObject) {
                val value =
                    Gson().fromJson<HashMap<*, *>>(
                        args.toString(),
                        object : TypeToken<HashMap<*, *>>() {}.type,
                    )
                Timber.d("JSBridge updateToolbarBehavior Value: $value")
                // Unlike the safe cast used for disableNavBack, a non-string value here throws, so
                // the callback is not invoked.
                val backIconBehavior = value["backIconBehavior"] as String?
                val closeIconBehavior = value["closeIconBehavior"] as String?
                val disableNavBarBack = value["disableNavBack"] as? Boolean
                // Any of the three values can be null, and the supplied callback decides what they
                // mean.
                updateToolbarBehavior.invoke(backIconBehavior, closeIconBehavior, disableNavBarBack)
            } else {
                Timber.w("JSBridge Close Warning: value is not a JSONObject")
            }
        }
    }

    @JavascriptInterface
    fun saveQrCode(args: Any?, handler: CompletionHandler<Boolean>) {
        val activity = activity ?: return
        // The work runs in the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            runCatching {
                val value =
                    Gson().fromJson<HashMap<*, *>>(
                        "${args}",
                        object : TypeToken<HashMap<*, *>>() {}.type,
                    )
                Timber.d("JSBridge saveQrCode Value: $value")
                // A missing or non-string base64Str completes the handler with false and ends the
                // coroutine.
                val base64Image = value["base64Str"] as? String ?: return@launch handler.complete(false)
                val flowManager = PermissionFlowManager()
                // The callback is registered before startRequest returns an id, so the id is
                // shared through this reference and read only when a result arrives.
                val currentReferenceId = AtomicReference<Any>()
                AtomePermission.registerForPermResult(activity, flowManager) {
                    // Only react to the result of the request started below
                    if (it.referenceId == currentReferenceId.get()) {
                        // Decoding and saving run on the IO dispatcher, off the main thread.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            runCatching {
                                if (it.perm.isAuthorized(activity)) {
                                    // Expects a data URL such as "data:image/png;base64,<data>"
                                    // and decodes the second comma-separated piece. Input with no
                                    // comma throws and completes the handler with false.
                                    val newMark = base64Image.split(",")[1]
                                    val decodeString = Base64.decode(newMark, Base64.NO_WRAP)
                                    val bitmap = ImageUtils.bytes2Bitmap(decodeString)
                                    // save2Album gives back the file or null, so the handler gets
                                    // true only when a file exists afterwards.
                                    val file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG, true)
                                    handler.complete(file != null && file.exists())
                                } else {
                                    handler.complete(false)
                                }
                            }.onFailure {
                                handler.complete(false)
                            }
                        }
                    }
                }
                // Describes the photo permission request and the texts of the prompt that sends
                // the user to device settings.
                val option =
                    Option(
                        Photo(
                            settings = SettingsConfig(
                                title = ViewUtils.getString2(R.string.open_setting_title),
                                description = listOf(TextDescription(ViewUtils.getString2(R.string.open_setting_content))),
                                confirm = ViewUtils.getString2(R.string.general_open_device_setting),
                                cancel = ViewUtils.getString2(R.string.not_now),
                            ),
                        ),
                        forceAuthed = false,
                    )

                // startRequest returns the reference id that matching results carry back.
                currentReferenceId.set(flowManager.startRequest(option))
            }.onFailure {
                // Parse errors or failures while setting up the request complete the handler with
                // false.
                handler.complete(false)
            }
        }
    }
}
