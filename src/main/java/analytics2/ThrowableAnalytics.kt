package analytics2

import com.stripe.android.core.exception.StripeException
import java.io.IOException

/**
 * Converts this throwable to an analytics value.
 */
fun Throwable.toAnalyticsValue(): String {
    // Anything that is neither a Stripe nor an IO exception reports "unknown", so the result is
    // never empty.
    return when (this) {
        is StripeException -> this.analyticsValue()
        is IOException -> "ioException"
        else -> "unknown"
    }
}
