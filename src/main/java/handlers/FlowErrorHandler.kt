package handlers

/** Takes Logger2's log calls in place of Logcat: tag, message, error and android.util.Log level. */
fun interface FlowErrorHandler {
    fun invoke(tag: String, msg: String, throwable: Throwable?, level: Int)
}
