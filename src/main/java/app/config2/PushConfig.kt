/*
 * Bundles a token retry interval with nested meta, FCM and PushKit settings in one serializable
 * class.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.PushConfig")
data class PushConfig(
    var tokenRetryInterval: Long,
    var meta: Meta,
    var fcm: FcmConfig,
    var pushKit: PushKitConfig
) {

    companion object {

        /**
         * The retry interval defaults to 20, and each nested part uses its own default.
         */
        fun defaultConfig(): PushConfig = PushConfig(
            20,
            Meta.defaultConfig(),
            FcmConfig.defaultConfig(),
            PushKitConfig.defaultConfig()
        )
    }

}
