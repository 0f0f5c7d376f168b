/*
 * When the deep link's destination query equals LOGIN, ignoring case, clears the session and login
 * cache, then restarts at the login screen, carrying the operation query along.
 */
package com.briretia.paylater.deeplink

import android.content.Intent
import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.paylater.moudle.login_new.LoginHandler
import kotlin.text.equals
import timber.log.Timber
import com.alibaba.android.arouter.launcher.ARouter

internal suspend fun DeepLinkHandler.handleLoginDestination(deepLinkInfo: DeepLinkInfo) {
    // Missing query entries become empty strings; a present non-String value makes the cast throw.
    val destination = (deepLinkInfo.query?.get("destination") ?: "") as String
    val operation = (deepLinkInfo.query?.get("operation") ?: "") as String
    if ("LOGIN".equals(destination, ignoreCase = true)) {
        val loginHandler: LoginHandler = loginManager.get()
        sessionManager.clear()
        loginHandler.logoutAndClearCache()
        Timber.d("navigator /path/login")
        // CLEAR_TASK with NEW_TASK makes login the only activity in a fresh task, shown without a
        // transition animation.
        ARouter.getInstance()
            .build("/path/login")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .withString("operation", operation)
            .withBoolean("backGuild", true)
            .withTransition(0, 0)
            .navigation()
    }
}
