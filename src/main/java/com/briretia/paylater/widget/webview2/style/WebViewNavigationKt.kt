/*
 * Reports a back click to analytics, attaching the URL the web view would return to, taken from a
 * copy of its back/forward history.
 */
package com.briretia.paylater.widget.webview2.style

import android.webkit.WebBackForwardList
import android.webkit.WebView
import com.briretia.core.analytics.trackEvent
import proto.ActionOuterClass

fun WebView.reportBackClick() {
    val target = buildHistoryMap()["back"]
    trackEvent(
        action = ActionOuterClass.Action.BackClick,
        params = mapOf(
            "targetURL" to target.orEmpty()
        )
    )
}

private fun WebView.buildHistoryMap(): Map<String, String?> {
    val data: MutableMap<String, String?> = mutableMapOf()
    val history: WebBackForwardList = copyBackForwardList()
    if (history.size != 0) {
        val idx = history.currentIndex
        // On the first history entry idx - 1 is -1, for which getItemAtIndex returns null, so
        // targetURL is reported as an empty string.
        val back = history.getItemAtIndex(idx - 1)
        data["back"] = back?.url
        val forward = history.getItemAtIndex(idx + 1)
        data["forward"] = forward?.url
    }
    return data
}
