package flutterbridge

/**
 * The router side of the Flutter bridge: sends an event, given as JSON, to Flutter over the
 * channel that FlutterBridge holds ("sendEvent"). Nothing is sent while no channel is set.
 */
class FlutterRouterIntegration private constructor() {

    fun sendEvent(params: String) {
        FlutterBridge.getInstance().channel?.send("sendEvent", params)
    }

    companion object {
        val instance by lazy { FlutterRouterIntegration() }
    }
}
