package retry

/**
 * How often and how far apart WorkerManager runs a worker again after it asks to retry: it gives
 * up once retryCount reaches maxRetries.
 */
interface RetryPolicy {
    /** Retries made so far. */
    var retryCount: Int

    val maxRetries: Int

    /** Milliseconds to wait before a retry (the worker's own delay comes on top). */
    val retryDelay: Long
}

class DefaultRetryPolicy(
    override val maxRetries: Int = 3,
    override val retryDelay: Long = 500L,
) : RetryPolicy {
    override var retryCount: Int = 0
}
