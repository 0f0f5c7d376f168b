package joliboxsdk

/**
 * The JoliBox SDK's event callbacks; the app registers a listener that ignores them.
 */
interface CallbackListener
