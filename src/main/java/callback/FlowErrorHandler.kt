package callback

/** Handles the error of a resource flow (`onError`): the failure, its code and its message. */
interface FlowErrorHandler {
    suspend fun invoke(it: Throwable, code: String?, msg: String?)
}
