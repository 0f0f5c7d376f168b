/*
 * Holds one serializable flag that turns background sync on or off.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.RttConfig")
data class RttConfig(val isBackgroundSyncEnabled: Boolean) {

    companion object {

        /**
         * Background sync is on by default.
         */
        fun defaultConfig(): RttConfig = RttConfig(true)
    }

}
