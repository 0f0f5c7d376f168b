package session

import android.content.Context
import mobileservice.AppSettings
import proto.EventOuterClass.Event

/**
 * The marketing-engagement session (push, in-app messages, user events) that EventTracker hands
 * each tracked event to.
 */
interface AnalyticsSession {
    val isEnabled: Boolean

    fun setEnabled(value: Boolean)

    fun initialize(userId: String?, iMobileService: AppSettings, onReady: (() -> Unit)?)

    fun showInAppMessage(context: Context)

    /** Called each time a screen that hosts the session starts; a session with nothing to do then keeps this. */
    fun onStart(context: Context) {}

    fun bindPushToken(token: String)

    fun onLogout()

    fun handlePushPayload(pushPayload: Map<String, String>): Boolean

    fun trackJsBridgeEvent(eventName: String, map: Map<String, Any?>?)

    fun trackEvent(event: Event, userId: String?)

    fun recycle()
}
