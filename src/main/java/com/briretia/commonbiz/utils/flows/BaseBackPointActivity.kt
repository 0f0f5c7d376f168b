/*
 * Opens a StartIntent according to its router type. Native pages go through ARouter with
 * intentData attached. Flutter pages go through the given FlutterRouter, with intentData
 * serialized under the data argument. Deep links go through the DeepLinkHandler when it reports it
 * can handle the path. launchCallback is invoked once on every branch: right after opening for
 * native and Flutter, after handleUrl finishes for deep links, and straight away when nothing is
 * opened.
 */
package com.briretia.commonbiz.utils.flows

import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.bridge.DeepLinkRequest
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.bean.RouterType
import com.briretia.core.deeplink.DeepLinkParseResult
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.deeplink.DeepLinkHandler
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import proto.ActionOuterClass
import timber.log.Timber

fun launchIntent(
    activity: FragmentActivity,
    startIntent: StartIntent,
    deepLinkHandler: DeepLinkHandler,
    flutterPageRouter: FlutterRouter,
    launchCallback: () -> Unit
) {
    when (startIntent.routerType) {
        RouterType.Native -> {
            val path = startIntent.path
            Timber.d("navigator $path")
            val postcard = ARouter.getInstance()
                .build(path)
            startIntent.intentData?.let { data ->
                postcard.with(data)
            }
            postcard.navigation(activity)
            launchCallback()
        }

        RouterType.Flutter -> {
            val deepLinkRequest = DeepLinkRequest.DeepLinkRequestBuilder()
                .setPath(startIntent.path)
                .putArgument("data", GsonUtils.toJson3(startIntent.intentData))
                .build()
            flutterPageRouter.openRoute(deepLinkRequest, activity)
            launchCallback()
        }

        RouterType.DeepLink -> {
            // The path is parsed as a Uri only for this check; handleUrl later receives the raw
            // string.
            val deepLinkParseResult = deepLinkHandler.checkDeepLink(Uri.parse(startIntent.path))
            if (deepLinkParseResult == DeepLinkParseResult.CAN_HANDLE) {
                // The coroutine belongs to the activity's lifecycle scope, so if the activity is
                // destroyed before handling finishes, the callback is never called.
                activity.lifecycleScope.launch {
                    val action = startIntent.intentData?.getString("action")
                    val location = startIntent.intentData?.getParcelable<ETLocation>("location")
                    // Only a Parcelable that is also a MutableMap is passed on, and anything else
                    // becomes null. The two flags below default to false when intentData is null.
                    val extraMap = startIntent.intentData?.getParcelable<Parcelable>("extraMap") as? MutableMap<String, Any?>
                    val immediately = startIntent.intentData?.getBoolean("immediately") ?: false
                    val needLogin = startIntent.intentData?.getBoolean("needLogin") ?: false

                    // Wait for the deep link to be handled before notifying the caller
                    val job = launch {
                        deepLinkHandler.handleUrl(
                            startIntent.path,
                            when {
                                // A blank or missing action maps to null, and so does a string
                                // that names no Action constant.
                                action.isNullOrBlank().not() -> runCatching { ActionOuterClass.Action.valueOf(action!!) }.getOrNull()
                                else -> null
                            },
                            location,
                            extraMap,
                            immediately,
                            needLogin
                        )
                    }
                    job.join()
                    launchCallback()
                }
            } else {
                // A deep link the handler cannot take opens nothing, yet the callback still runs,
                // as on every other branch.
                launchCallback()
            }
        }

        else -> {
            // Any other router type opens nothing and only runs the callback.
            launchCallback()
        }
    }
}
