package flutterchannel

import app.boost.FlutterEngineManager

/**
 * Named events sent from Flutter to native listeners, on the engine manager's event hub. A
 * listener added under a name gets each event's data until the returned ListenerRemover is called.
 */
object EventPlugin {
    fun interface EventListener {
        fun onEvent(name: String, data: Any?)
    }

    fun interface ListenerRemover {
        fun remove()
    }

    fun addEventListener(name: String, listener: EventListener): ListenerRemover {
        val subscription = FlutterEngineManager.getInstance().routeRegistry
            .subscribe(name) { data -> listener.onEvent(name, data) }
        return ListenerRemover { subscription.cancel() }
    }
}
