/*
 * Reports a debug action to both analytics and the log printer, using the action name plus the
 * channel and intent read from the extras bundle.
 */
package app.action.link

import android.os.Bundle
import com.briretia.commonbiz.network.ActionForm
import com.briretia.core.analytics.EventHelper
import com.briretia.log_sdk.LogPrinterHolder
import org.json.JSONObject
import proto.ActionOuterClass

abstract class ActionLogger {
    companion object {
        fun logDebugAction(rd_action: String, extra: Bundle) {
            try {
                // A missing entry, or one that is not an ActionForm, gives null, so the channel is
                // logged as null.
                val actionForm = extra.getSerializable("Extra_Action_Form") as? ActionForm
                val intent = extra.getString("intent")
                EventHelper.trackEvent(
                    ActionOuterClass.Action.ATOME_APP_DEBUG,
                    params = mapOf(
                        "rd_action" to rd_action,
                        "channel" to actionForm?.channel,
                        "intent" to intent
                    )
                )
                val logContent = JSONObject(
                    mapOf(
                        "rd_action" to rd_action,
                        "channel" to actionForm?.channel,
                        "intent" to intent
                    )
                ).toString()
                LogPrinterHolder.log("ATOME_APP_DEBUG", logContent)
            } catch (ignored: Throwable) {
            }
        }
    }
}
