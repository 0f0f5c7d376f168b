/*
 * Sends analytics events for in-app campaigns when one is shown, dismissed, clicked or
 * auto-dismissed. Each method fills a fresh EventProperties with the campaign's id, name and
 * context, then adds any attributes specific to that event. It then tracks the event under the SDK
 * instance's id.
 */
package app.inapp.delivery

import android.content.Context
import app.core.analytics.Analytics
import app.core.event.EventProperties
import app.inapp.campaign.InAppCampaignData
import app.inapp.model.CampaignContext
import app.state.SdkInstance

internal object InAppEventTracker {

    /**
     * Shown is flagged non-interactive, while trackDismiss and trackClick leave that flag unset.
     */
    fun trackShown(context: Context, instance: SdkInstance, data: InAppCampaignData) {
        val p = EventProperties()
        SyncUtils.addCampaignAttributes(p, data.campaignId, data.campaignName, data.campaignContext)
        p.setNonInteractive()
        Analytics.trackEvent(context, "MOE_IN_APP_SHOWN", p, instance.instanceMeta.instanceId)
    }

    fun trackDismiss(
        context: Context,
        instance: SdkInstance,
        data: InAppCampaignData,
        widgetId: Any?
    ) {
        val p = EventProperties()
        SyncUtils.addCampaignAttributes(p, data.campaignId, data.campaignName, data.campaignContext)
        // && binds tighter than ||, so widget_id is added only for a positive Int or a non-blank
        // String; for example 0, -3, "" or a Long 5 are dropped, while "btn_1" is kept.
        if (widgetId is Int && widgetId > 0 || widgetId is String && !widgetId.isNullOrBlank()) {
            p.addAttribute("widget_id", widgetId)
        }
        Analytics.trackEvent(context, "MOE_IN_APP_DISMISSED", p, instance.instanceMeta.instanceId)
    }

    fun trackClick(context: Context, instance: SdkInstance, data: InAppCampaignData, widgetId: Any?) {
        val p = EventProperties()
        SyncUtils.addCampaignAttributes(p, data.campaignId, data.campaignName, data.campaignContext)
        // Same widget_id filter as trackDismiss.
        if (widgetId is Int && widgetId > 0 || widgetId is String && !widgetId.isNullOrBlank()) {
            p.addAttribute("widget_id", widgetId)
        }
        Analytics.trackEvent(context, "MOE_IN_APP_CLICKED", p, instance.instanceMeta.instanceId)
    }

    /**
     * Takes a CampaignContext instead of InAppCampaignData and records the caller's dismissReason
     * under source.
     */
    fun trackAutoDismiss(
        context: Context,
        instance: SdkInstance,
        inAppConfigMeta: CampaignContext,
        dismissReason: String
    ) {
        val p = EventProperties()
        SyncUtils.addCampaignAttributes(p, inAppConfigMeta.campaignId, inAppConfigMeta.campaignName, inAppConfigMeta.campaignContext)
        p.addAttribute("source", dismissReason)
        p.setNonInteractive()
        Analytics.trackEvent(context, "MOE_IN_APP_AUTO_DISMISS", p, instance.instanceMeta.instanceId)
    }
}
