package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines the configuration for the network authorization
 *
 * @property isJwtEnabled [Boolean] JWT status for the app
 * @property shouldEnableForAllUsers [Boolean] Enables authorization for all users. Defaults to
 *   false.
 */
@Serializable
@SerialName("com.moengage.core.config.NetworkAuthorizationConfig")
data class NetworkAuthorizationConfig(

    val isJwtEnabled: Boolean,

    val shouldEnableForAllUsers: Boolean = false

) {
    companion object {
        fun createDefault(): NetworkAuthorizationConfig {
            // Both flags false turns JWT authorization off. shouldEnableForAllUsers matches its
            // constructor default, but isJwtEnabled has none and must be given.
            return NetworkAuthorizationConfig(isJwtEnabled = false, shouldEnableForAllUsers = false)
        }
    }
}
