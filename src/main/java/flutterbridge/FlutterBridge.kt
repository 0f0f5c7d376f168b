package flutterbridge

import app.bridge.PaylaterChannel
import app.boost.ActivityBridgeListener
import java.lang.ref.WeakReference

/**
 * Hands the Flutter method channel to the activities that registered for it: a listener gets
 * attachBridge(channel) when registered after the channel is set, or as soon as it is set.
 */
class FlutterBridge private constructor() {
    private val listeners = mutableListOf<WeakReference<ActivityBridgeListener>>()

    var channel: PaylaterChannel? = null
        set(value) {
            field = value
            listeners.removeAll { it.get() == null }
            listeners.mapNotNull { it.get() }.forEach { it.attachBridge(value) }
        }

    fun register(listener: ActivityBridgeListener) {
        listeners.removeAll { it.get() == null || it.get() === listener }
        listeners.add(WeakReference(listener))
        channel?.let { listener.attachBridge(it) }
    }

    companion object {
        private val bridge by lazy { FlutterBridge() }

        @JvmStatic
        fun getInstance(): FlutterBridge = bridge
    }
}
