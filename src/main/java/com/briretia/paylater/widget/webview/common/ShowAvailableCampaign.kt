/*
 * Asks CampaignPopupDispatcher to show a campaign popup for the location on the top activity, for
 * the current user and the page's conditions. It tells the page whether a popup became visible.
 */
package com.briretia.paylater.widget.webview.common

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.helper.popup.CampaignPopupDispatcher
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

internal suspend fun showAvailableCampaign(
    location: String,
    topActivity: Activity,
    bridge: JSBridge,
    conditions: List<String>,
    handler: CompletionHandler<JSONObject>
) {
    val userId = bridge.userRepo.getUserInfo()?.userId ?: ""
    val conditionsSet = conditions.toSet()
    // The cast requires topActivity to be a FragmentActivity; otherwise it throws.
    val isVisible = CampaignPopupDispatcher.showAvailableCampaign(
        location,
        topActivity as FragmentActivity,
        userId,
        conditionsSet
    )

    // Both fields carry the same flag as the string "true" or "false", not as a JSON boolean.
    handler.complete(
        JSONObject(
            mapOf(
                "isSuccess" to isVisible.toString(),
                "isBlock" to isVisible.toString()
            )
        )
    )
}
