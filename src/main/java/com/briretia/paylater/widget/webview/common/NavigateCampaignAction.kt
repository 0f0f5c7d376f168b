/*
 * Passes a campaign action URL unchanged to the bridge's deep-link handler.
 */
package com.briretia.paylater.widget.webview.common

internal suspend fun navigateCampaignAction(bridge: JSBridge, actionUrl: String) {
    val deepLinkHandler = bridge.deepLinkHandler
    deepLinkHandler.handleUrl(actionUrl)
}
