/*
 * Sealed base for network results; NetworkFailure is one serializable subclass.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.internal.rest.NetworkResponse")
sealed class NetworkResponse
