/*
 * Pairs an optional batch with the events and device attributes that were batched or dropped.
 */
package batching

import com.moengage.core.internal.model.data.c_2

data class BatchCreationMeta(
    val batch: c_2?,
    val droppedEvents: List<Any>,
    val batchedEvents: List<Any>,
    val droppedDeviceAttributes: List<Any>,
    val batchedDeviceAttributes: List<Any>
)
