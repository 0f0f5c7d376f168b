/*
 * Sends a stored URL to the deep link handler as a task action. A null or empty URL reports
 * success at once and does nothing else. A task-path link is simply handled in the activity's
 * lifecycle scope. Any other link first gets a StopObserver, so the host activity finishes once
 * the opened destination pushes it to the background.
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

class FlutterTask(private val url: String?,private val deepLinkHandler: DeepLinkHandler) : ActionHandler {

    override fun doAction(
        context: FragmentActivity,
        extension: Bundle?,
        taskCallback: TaskCallback?
    ) {
        if (url.isNullOrEmpty()) {
            taskCallback?.onSuccess()
        } else {
            val uri = Uri.parse(url)
            if (deepLinkHandler.isLinkType(uri, LinkType.TASK_PATH)) {
                context.lifecycleScope.launch {
                    deepLinkHandler.handleUrl(url)
                }
            } else {
                // Finish the host activity once it goes to the background
                context.lifecycle.addObserver(StopObserver(context))
                // The observer is registered before navigation starts, so the stop caused by this
                // navigation is not missed.
                context.lifecycleScope.launch {
                    deepLinkHandler.handleUrl(url)
                }
            }
        }
    }

    /**
     * Used once: it removes itself on the first onStop and then finishes the activity it was
     * given.
     */
    class StopObserver(private val activity: FragmentActivity) : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            owner.lifecycle.removeObserver(this)
            activity.finish()
        }
    }
}
