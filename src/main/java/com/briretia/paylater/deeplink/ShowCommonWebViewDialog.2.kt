package com.briretia.paylater.deeplink

import com.briretia.core.deeplink.DeepLinkInfo
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

private fun showCommonWebViewDialog(initialUrl: String, title: String, deepLinkInfo: DeepLinkInfo): Any? {
    val activity = com.blankj.utilcode.util.a_2.g()
    // With no activity found, nothing opens and null is returned; otherwise navigation starts from
    // that activity.
    return if (activity != null) {
        Timber.a.b("navigator " + "/path/CommonWebViewDialogActivity")
        ARouter.getInstance().build("/path/CommonWebViewDialogActivity")
            .withString("initialUrl", initialUrl)
            .withString("title", title)
            .withSerializable("deepLinkInfo", deepLinkInfo)
            .navigation(activity)
    } else null
}
