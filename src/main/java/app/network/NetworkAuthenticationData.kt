/*
 * Models authentication data that can accompany a network result; the sealed hierarchy's one case
 * carries a JWT token and its identifier.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("authData")
sealed class NetworkAuthenticationData {

    @Serializable
    @SerialName("com.moengage.core.internal.rest.NetworkAuthenticationData.Jwt")
    data class Jwt(val token: String, val identifier: String) : NetworkAuthenticationData()
}
