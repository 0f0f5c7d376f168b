/*
 * Opens the common web view dialog route over the current top activity, passing the url, the title
 * and the whole deep link info, and returns the navigation result, or null when no activity is on
 * top.
 */
package com.briretia.paylater.deeplink

import com.briretia.core.deeplink.DeepLinkInfo
import com.blankj.utilcode.util.ActivityUtils
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

internal suspend fun showCommonWebViewDialog(
    url: String,
    title: String,
    deepLinkInfo: DeepLinkInfo,
): Any? {
    val topActivity = ActivityUtils.getTopActivity()
    if (topActivity != null) {
        Timber.d("navigator /path/CommonWebViewDialogActivity")
        return ARouter.getInstance()
            .build("/path/CommonWebViewDialogActivity")
            .withString("initialUrl", url)
            .withString("title", title)
            .withSerializable("deepLinkInfo", deepLinkInfo)
            .navigation(topActivity)
    }
    return null
}
