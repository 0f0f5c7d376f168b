/*
 * Describes the metadata of a batch request, serialized with kotlinx.serialization; bid,
 * requestTime and batchNumber must always be supplied, while source defaults to an empty list and
 * every other field defaults to null.
 */
package com.moengage.core.internal.model.data

import device.DevicePreferences
import state.Integration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * MetaData class for the batch request.
 */
@Serializable
internal data class BatchMetaData(
    @SerialName("bid")
    val bid: String,
    @SerialName("request_time")
    val requestTime: String,
    @SerialName("b_num")
    val batchNumber: Long,
    @SerialName("source")
    val source: List<BatchSource> = emptyList(),
    @SerialName("session")
    val session: BatchSession? = null,
    @SerialName("dev_pref")
    val devicePreferences: DevicePreferences? = null,
    @SerialName("integratedModules")
    val integratedModules: Map<String, String>? = null,
    @SerialName("integrations")
    val integrations: List<Integration>? = null,
    @SerialName("featuresUsage")
    val featureUsage: Map<String, String>? = null
) {

    /**
     * Empty companion object, on which extension members can be declared.
     */
    internal companion object
}
