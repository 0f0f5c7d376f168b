/*
 * Chooses one of four outcomes from whether a saved back point matches the route and whether a
 * deeplink is given: finish, relaunch the back point, relaunch it carrying the deeplink, or open
 * the deeplink through the handler and then finish.
 */
package com.briretia.paylater.utils

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.utils.flows.BackPointMKManager
import com.briretia.commonbiz.utils.flows.StartIntent
import com.briretia.core.bridge.bean.RouterType
import com.briretia.paylater.deeplink.DeepLinkHandler
import kotlinx.coroutines.launch

/**
 * @param activity the calling activity
 * @param route matched against the string form of the saved back points
 * @param deeplink deeplink url to open, if any
 */
suspend fun handleBackAndNavigate(activity: FragmentActivity, route: String?, deeplink: String?, handler: DeepLinkHandler){
    // Takes the first saved back point whose string form equals route; a null route matches none.
    val backNav = BackPointMKManager.backStack.firstOrNull{ it.toString() == route }
    if(backNav == null && deeplink.isNullOrEmpty()){
        activity.finish()
    }else if(backNav != null && deeplink.isNullOrEmpty()){
        BackPointMKManager.launchBackPoint(activity, backNav)
    }else if(backNav != null && !deeplink.isNullOrEmpty()){
        BackPointMKManager.launchBackPoint(activity, backNav, StartIntent(deeplink, RouterType.DeepLink))
    }else if(backNav == null && !deeplink.isNullOrEmpty()){
        // Login is skipped only when ignoreLogin is exactly "true"; a parse failure gives null, so
        // login stays required.
        val ignoreLogin = runCatching { Uri.parse(deeplink).getQueryParameter("ignoreLogin") }.getOrNull()
        // join suspends until the handler call completes, so finish runs after it.
        activity.lifecycleScope.launch {
            handler.handleUrl(
                deeplink,
                needLogin = ignoreLogin != "true"
            )
        }.join()
        activity.finish()
    }
}
