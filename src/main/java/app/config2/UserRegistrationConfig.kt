/*
 * Serializable registration switch; with an internal constructor, callers outside the module get
 * it from the factory, which leaves registration disabled.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.UserRegistrationConfig")
data class UserRegistrationConfig internal constructor(
    val isRegistrationEnabled: Boolean
) {
    companion object {
        fun createDefault(): UserRegistrationConfig = UserRegistrationConfig(
            isRegistrationEnabled = false
        )
    }
}
