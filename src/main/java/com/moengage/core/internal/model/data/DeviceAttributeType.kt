/*
 * Serializable enum of device attribute types, holding one constant.
 */
package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The device attribute type.
 */
@Serializable
internal enum class DeviceAttributeType {

    /**
     * Serialized as "datetime" instead of the constant name.
     */
    @SerialName("datetime")
    DATE_TIME;

    internal companion object
}
