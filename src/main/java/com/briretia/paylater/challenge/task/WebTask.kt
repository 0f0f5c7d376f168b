/*
 * Handles an action by passing its url to the deep link handler, using the ignoreLogin query
 * parameter to decide whether login is required. A null or empty url reports success at once; in
 * every other case this code calls no callback. Links of the task path type are handled in place.
 * Other links also make the hosting activity finish on its next stop.
 */
package com.briretia.paylater.challenge.task

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.briretia.core.deeplink.LinkType
import com.briretia.paylater.deeplink.DeepLinkHandler
import kotlinx.coroutines.launch

class WebTask constructor(
    private val url: String?,
    private val deepLinkHandler: DeepLinkHandler
) : ActionHandler {

    override fun doAction(
        context: FragmentActivity,
        bundle: Bundle?,
        callback: TaskCallback?
    ) {

        if (url.isNullOrEmpty()) {
            callback?.onSuccess()
            return
        }

        // Parsing is wrapped so that any failure yields null, which counts as needing login. For
        // example, ignoreLogin=true gives needLogin false, while ignoreLogin=1 or no parameter
        // gives true.
        val queryIgnore = kotlin.runCatching {
            Uri.parse(url)?.getQueryParameter("ignoreLogin")
        }.getOrNull()

        val needLogin = queryIgnore != "true"
        val uri = Uri.parse(url)

        if (deepLinkHandler.isLinkType(uri, LinkType.TASK_PATH)) {
            context.lifecycleScope.launch {
                deepLinkHandler.handleUrl(url, needLogin = needLogin)
            }
        } else {
            // Other links leave this screen, so finish it once it stops
            context.lifecycle.addObserver(FinishOnStopObserver(context))
            context.lifecycleScope.launch {
                deepLinkHandler.handleUrl(url, needLogin = needLogin)
            }
        }
    }

    class FinishOnStopObserver(private val activity: FragmentActivity) : DefaultLifecycleObserver {

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            // The observer removes itself first, so the activity is finished only on the first
            // stop after it is registered.
            owner.lifecycle.removeObserver(this)
            activity.finish()
        }
    }
}
