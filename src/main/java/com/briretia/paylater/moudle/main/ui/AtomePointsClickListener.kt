/*
 * Handles a tap on the top promos entry: it logs an analytics event, then routes through ARouter
 * to the web view screen, opened at the current country's points URL.
 */
package com.briretia.paylater.moudle.main.ui

import com.alibaba.android.arouter.launcher.ARouter

import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import home.TopPromosProvider
import proto.ActionOuterClass
import timber.log.Timber

class AtomePointsClickListener : TopPromosProvider.OnTopPromosClickListener {

    override fun onTopPromosClick() {
        // The event is recorded before routing starts, so it is sent even when navigation does not
        // complete.
        AnalyticsTracker.trackEvent(ActionOuterClass.Action.AtomePointsClick)
        Timber.d("navigator /path/webview")
        // The URL comes from the current country in BridgeConfig. uiTheme is set to
        // HIDE_NAVIGATION.
        ARouter.getInstance().build("/path/webview")
            .withObject(
                "arguments",
                WebViewActivity.Navigator.Arguments(
                    url = BridgeConfig.instance.country.atomePointsUrl,
                    uiTheme = "HIDE_NAVIGATION"
                )
            )
            .navigation()
    }
}
