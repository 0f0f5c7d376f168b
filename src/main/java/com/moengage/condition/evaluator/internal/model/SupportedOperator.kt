/*
 * Enumerates the comparison operators an attribute condition may carry, decoded from the camelCase
 * JSON names in each @SerialName. By default, an unlisted name makes decoding of the
 * AttributeFilter holding it fail.
 */
package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SupportedOperator {
    /**
     * The JSON name "is" maps to EQUAL_TO.
     */
    @SerialName("is")
    EQUAL_TO,

    @SerialName("lessThan")
    LESS_THAN,

    @SerialName("greaterThan")
    GREATER_THAN,

    @SerialName("between")
    BETWEEN,

    @SerialName("in")
    IN,

    @SerialName("exists")
    EXISTS,

    @SerialName("contains")
    CONTAINS,

    /**
     * Each "InTheFollowing" name is its own constant, separate from its base operator.
     */
    @SerialName("containsInTheFollowing")
    CONTAINS_IN_THE_FOLLOWING,

    @SerialName("startsWith")
    STARTS_WITH,

    @SerialName("startsWithInTheFollowing")
    STARTS_WITH_IN_THE_FOLLOWING,

    @SerialName("endsWith")
    ENDS_WITH,

    @SerialName("endsWithInTheFollowing")
    ENDS_WITH_IN_THE_FOLLOWING,

    @SerialName("inTheLast")
    IN_THE_LAST,

    @SerialName("inTheNext")
    IN_THE_NEXT,

    @SerialName("after")
    AFTER,

    @SerialName("before")
    BEFORE,

    @SerialName("on")
    ON,

    @SerialName("today")
    TODAY,

    @SerialName("empty")
    EMPTY
}
