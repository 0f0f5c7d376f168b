/*
 * Finishes the KYC step by following a redirect URL taken from the bundle. A missing or empty URL
 * counts as immediate success. Otherwise a DeepLinkHandler is fetched through the Hilt application
 * entry point. The URL is then either handled directly as a task path or passed, with the
 * back-point stack, to handleBackAndNavigate, and both of these run in the activity's
 * lifecycleScope.
 */
package com.briretia.paylater.challenge.task

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briretia.core.deeplink.LinkType
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.deeplink.DeepLinkHandlerHolder
import com.briretia.paylater.utils.handleBackAndNavigate
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber

class KycFinishedTask : ActionHandler {

    /**
     * Returns the deep link handler, or null if it cannot be resolved.
     */
    private fun resolveDeepLinkHandler(): DeepLinkHandler? {
        // Any throwable from the entry-point lookup is caught and turned into null, so doAction
        // can report a failure instead of crashing.
        return try {
            val holder =
                EntryPointAccessors.fromApplication(Utils.getApp().applicationContext, DeepLinkHandlerHolder::class.java)
            holder.getDeepLinkHandler()
        } catch (e: Throwable) {
            null
        }
    }

    override fun doAction(
        context: FragmentActivity,
        bundle: Bundle?,
        taskResult: TaskCallback?,
    ) {
        val redirectUrl = bundle?.getString("KYC_NEW_FLOW_REDIRECT_URL")
        Timber.d("KycFinishedTask redirectUrl: $redirectUrl")
        // Both null and an empty string end here with success, before any handler lookup.
        if (redirectUrl.isNullOrEmpty()) {
            taskResult?.onSuccess()
            return
        }
        val deepLinkHandler = resolveDeepLinkHandler()
        if (deepLinkHandler == null) {
            // This fixed code and message are the only failure this task reports.
            taskResult?.onFailure("KYC_FINISHED_TASK_ERROR", "DeepLinkHandler is not available")
            return
        }

        // Task-path links are handled in place, and the method returns before the back-stack
        // navigation. taskResult is not called on this path or the next one.
        if (deepLinkHandler.isLinkType(Uri.parse(redirectUrl), LinkType.TASK_PATH)) {
            context.lifecycleScope.launch {
                deepLinkHandler.handleUrl(redirectUrl)
            }
            return
        }

        context.lifecycleScope.launch {
            // A null back-point stack is passed through as is when the bundle lacks that key.
            handleBackAndNavigate(
                context,
                bundle?.getString("KYC_NEW_FLOW_BACK_POINT_STACK"),
                redirectUrl,
                deepLinkHandler,
            )
        }
    }
}
