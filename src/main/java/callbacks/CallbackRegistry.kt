package callbacks

object CallbackRegistry {

    /**
     * A single shared map; putCallback with an existing key replaces the earlier handler.
     */
    private val callbacks = mutableMapOf<String, CallbackHandler>()

    // Falls back to any registered callback when none is stored under the key.
    fun getCallback(key: String): CallbackHandler? {
        // mutableMapOf keeps insertion order, so the fallback is the earliest-registered handler
        // still stored. It returns null only when the map is empty.
        return callbacks[key] ?: callbacks.values.firstOrNull()
    }

    fun putCallback(key: String, callbacks: CallbackHandler) {
        this.callbacks[key] = callbacks
    }

}
