package payment.config

import android.os.Handler
import android.os.Looper

/**
 * Small helpers of the payment channels: card expiry fields as numbers, and the main-thread
 * handler that results are posted through.
 */
object ExpiryParser {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** An expiry month or year as a number ("07" gives 7, "25" gives 25); blank or not a number gives 0. */
    fun right(value: String): Int = value.trim().toIntOrNull() ?: 0

    fun mainHandler(): Handler = handler
}
