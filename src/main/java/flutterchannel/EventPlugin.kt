package flutterchannel

/**
 * Named events sent from Flutter to native listeners. A listener added under a name gets each
 * event's data until the returned ListenerRemover is called.
 */
object EventPlugin {
    fun interface EventListener {
        fun onEvent(name: String, data: Any?)
    }

    fun interface ListenerRemover {
        fun remove()
    }

    private val listeners = mutableMapOf<String, MutableList<EventListener>>()

    fun addEventListener(name: String, listener: EventListener): ListenerRemover {
        synchronized(listeners) { listeners.getOrPut(name) { mutableListOf() }.add(listener) }
        return ListenerRemover { synchronized(listeners) { listeners[name]?.remove(listener) } }
    }

    /** Hands an event that Flutter sent to the listeners of its name. */
    fun onEvent(name: String, data: Any?) {
        val current = synchronized(listeners) { listeners[name]?.toList() }.orEmpty()
        current.forEach { it.onEvent(name, data) }
    }
}
