/*
 * Turns an insurance deep link into a web view navigation and returns the ARouter result, or a
 * Pair of false and an AtomeException when the type or path query is unusable.
 */
package com.briretia.paylater.deeplink

import com.briretia.commonbiz.R
import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.core.deeplink.InsuranceType
import com.briretia.core.exception.AtomeException
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import timber.log.Timber
import com.alibaba.android.arouter.launcher.ARouter

internal suspend fun DeepLinkHandler.resolveInsuranceNavigation(
    deepLinkInfo: DeepLinkInfo,
    deepLink: String,
): Any? {
    // valueOf throws for names outside InsuranceType, and runCatching turns that into null, the
    // same as a missing or non-String type.
    val type =
        (
            deepLinkInfo.query?.get("type") as? String
        )?.let {
            runCatching { InsuranceType.valueOf(it) }.getOrNull()
        }

    if (type == null) {
        navigateToUnsupported()
        // Uses the localized new-version alert text when the deep link has no message.
        return Pair(
            false,
            AtomeException(
                "0x12",
                deepLinkInfo.message.takeUnless { it.isNullOrEmpty() }
                    ?: ViewUtils.getString(R.string.force_new_version_alert),
                null,
            ),
        )
    }

    val pathType = deepLinkInfo.query?.get("pathType") as? String
    // A missing path ends here with code 0x11 instead of navigating.
    val source = deepLinkInfo.query?.get("path") as? String
        ?: return Pair(false, AtomeException("0x11", "initialUrl is null", null))
    val result =
        if (pathType == "offline") {
            val path = "https://${BridgeConfig.getInstance().country.webHost()}${if (source.startsWith("/")) source else "/$source"}"
            Timber.d("navigator /path/webview")
            ARouter.getInstance().build("/path/webview")
                .withObject("arguments", WebViewActivity.Navigator.Arguments(path))
                .navigation()
        } else {
            Timber.d("navigator /path/webview")
            // Other sources are passed unchanged, with the full deep link kept as sourceUrl.
            ARouter.getInstance().build("/path/webview")
                .withObject("arguments", WebViewActivity.Navigator.Arguments(source, sourceUrl = deepLink))
                .navigation()
        }
    return result
}
