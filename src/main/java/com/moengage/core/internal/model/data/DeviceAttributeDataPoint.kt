/*
 * Maps one custom device attribute to JSON with the keys name, value, type and gmt_ts; the value
 * may be of any runtime type and is written and read through AnySerializer.
 */
package com.moengage.core.internal.model.data

import com.moengage.core.internal.model.DataTypes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import serializers.AnySerializer

/**
 * The type key may be absent and then decodes to null, while trackedTime has no default, so
 * decoding requires gmt_ts.
 */
@Serializable
internal data class DeviceAttributeDataPoint(
    @SerialName("name")
    val attributeName: String,
    @SerialName("value")
    @Serializable(with = AnySerializer::class)
    val attributeValue: Any,
    @SerialName("type")
    val attributeType: DeviceAttributeType? = null,
    @Transient
    val attributeDataType: DataTypes = DataTypes.STRING, // not serialized; decoded instances always carry STRING
    @SerialName("gmt_ts")
    val trackedTime: Long
)
