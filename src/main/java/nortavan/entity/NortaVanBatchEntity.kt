/*
 * Record pairing a fixed id and batch id with a replaceable attribute payload.
 */
package nortavan.entity

import attributes.AttributeMap

data class NortaVanBatchEntity(val id: Long, var payload: AttributeMap, val batchId: String)
