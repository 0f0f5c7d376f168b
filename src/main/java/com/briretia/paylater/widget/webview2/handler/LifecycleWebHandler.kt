/*
 * Buffers lifecycle events until the JS bridge has loaded, then replays them to the page. A resume
 * hands over the message queued under the deep link reference id, followed by each open sub-flow
 * result. A pause sends a pause notice.
 */
package com.briretia.paylater.widget.webview2.handler

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.webview.model.BaseWebViewModel
import com.briretia.commonbiz.router.MessageRouter
import wendu.dsbridge.DWebView

class LifecycleWebHandler(
    activity: FragmentActivity,
    clientModule: BaseWebViewModel,
    private val webDeepLinkHandler: () -> WebDeepLinkHandler?,
    private val jsBridgeHandler: () -> JsBridgeHandler?,
) : WebViewHandlerBase(activity, clientModule) {

    // JS bridge 加载完成前暂存的生命周期事件
    private val pendingEvents: ArrayList<Lifecycle.Event> = ArrayList()

    fun onLifecycleChanged(event: Lifecycle.Event?, webView: DWebView) {
        // A null event queues nothing, but it still flushes earlier events once the bridge is
        // ready.
        event?.let { pendingEvents.add(event) }
        if (jsBridgeHandler()?.hasLoadCompleted != true) {
            return
        }

        val referenceId = webDeepLinkHandler()?.referenceId
        // This is a mutable copy so entries can be removed during iteration. It is empty when the
        // bridge or its map is missing.
        val sessions = jsBridgeHandler()?.getReferenceIds2()?.toMutableMap() ?: mutableMapOf()

        pendingEvents.forEach { pendingEvent ->
            when (pendingEvent) {
                Lifecycle.Event.ON_RESUME -> {
                    val msg = referenceId?.let { MessageRouter.getInstance().consumeMessage(it) }
                    notifyResumed(msg, webView)
                    val iterator = sessions.iterator()
                    iterator.forEach { entry ->
                        sendSubFlowResult(webView, MessageRouter.getInstance().removeMessage(entry.key))
                        iterator.remove()
                    }
                }
                Lifecycle.Event.ON_PAUSE -> notifyPaused(webView)
                else -> {
                }
            }
        }
        // This is reached only after a replay. The early return keeps events queued for the next
        // call.
        pendingEvents.clear()
    }
}
