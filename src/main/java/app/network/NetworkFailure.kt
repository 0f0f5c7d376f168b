/*
 * Describes a failed network response with error code, message, response headers and optional
 * authentication data; the short constructor leaves headers empty and authentication data null.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("failure")
class NetworkFailure(
    val errorCode: Int,
    val errorMessage: String,
    val responseHeaders: Map<String?, List<String>>,
    val authenticationData: NetworkAuthenticationData? = null
) : NetworkResponse() {

    constructor(errorCode: Int, errorMessage: String) : this(errorCode, errorMessage, emptyMap())
}
