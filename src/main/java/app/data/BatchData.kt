/*
 * Pairs a batch id and its h_2 payload with a retry count and retry reason, both of which can be
 * changed after creation.
 */
package app.data

import com.moengage.core.internal.model.data.h_2

data class BatchData(
    val id: Long,
    val payload: h_2,
    var retryCount: Int,
    var retryReason: String
)
