/*
 * Lists the value types a condition can compare, each decoded from its JSON name.
 */
package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SupportedDataType {
    @SerialName("string")
    STRING,

    @SerialName("double")
    DOUBLE,

    @SerialName("bool")
    BOOL,

    /**
     * DATE is read from "datetime", not "date".
     */
    @SerialName("datetime")
    DATE,

    @SerialName("array_string")
    ARRAY_STRING,

    @SerialName("array_double")
    ARRAY_DOUBLE
}
