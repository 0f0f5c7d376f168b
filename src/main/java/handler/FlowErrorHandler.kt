package handler

/** Result of a third-party OAuth page: code, state, error and error description (all null when cancelled). */
fun interface FlowErrorHandler {
    fun invoke(code: String?, state: String?, error: String?, errorDescription: String?)
}
