/*
 * Static helpers that record display, cancel and confirm events for campaign popups, keyed by the
 * popup's name and code. trackConfirm also closes the host and passes the chosen action back to
 * callers as a fragment result.
 */
package com.briretia.commonbiz.widget

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.network.ButtonAction
import com.briretia.commonbiz.network.CampaignPopup
import com.briretia.core.analytics.EventHelper
import proto.ActionOuterClass.Action

abstract class CampaignDialogTracker {

    companion object {

        fun trackDisplay(data: CampaignPopup?) {
            EventHelper.trackEvent(
                action = Action.CampaignDialogDisplay,
                params = mapOf(
                    "message" to data?.name,
                    "code" to data?.code
                )
            )
        }

        fun trackCancel(actionTaken: Boolean, data: CampaignPopup?) {
            // Skips the event when an action was confirmed, so each dismissal counts as either a
            // confirm or a cancel, not both.
            if (actionTaken) return
            EventHelper.trackEvent(
                action = Action.CampaignDialogCancel,
                params = mapOf(
                    "message" to data?.name,
                    "code" to data?.code
                )
            )
        }

        fun trackConfirm(action: ButtonAction, view: CampaignPopupHost) {
            val data = view.campaignPopup
            EventHelper.trackEvent(
                action = Action.CampaignDialogConfirm,
                params = mapOf(
                    "message" to data?.name,
                    "code" to data?.code,
                    "buttonAction" to action.buttonActionStatus
                )
            )

            view.dismiss()

            // 回调处理action
            view.hostFragment.setFragmentResult(
                "REQUEST_KEY_ACTION_CALLBACK",
                bundleOf(
                    "KEY_ACTION_TYPE" to action.buttonActionStatus,
                    "KEY_ACTION_PARAMS_URL" to action.url,
                    "KEY_ACTION_PARAMS_COMMANDS" to action.extraInfo?.actionCommands,
                )
            )
        }
    }
}
