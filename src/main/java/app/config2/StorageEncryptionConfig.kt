/*
 * Holds one serializable flag that decides whether stored data is encrypted.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.StorageEncryptionConfig")
data class StorageEncryptionConfig constructor(val isEncryptionEnabled: Boolean) {

    companion object {

        /**
         * Encryption is off by default.
         */
        fun defaultConfig(): StorageEncryptionConfig = StorageEncryptionConfig(false)
    }

}
