/*
 * Holds one serializable flag that turns PushKit registration on or off.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.PushKitConfig")
data class PushKitConfig(val isRegistrationEnabled: Boolean) {

    companion object {

        /**
         * Registration is off by default.
         */
        fun defaultConfig(): PushKitConfig = PushKitConfig(false)
    }

}
