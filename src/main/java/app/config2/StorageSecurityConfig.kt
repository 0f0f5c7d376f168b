/*
 * Serializable holder for storage encryption settings; its internal constructor leaves the
 * companion factory as the way code outside the module creates it.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.StorageSecurityConfig")
data class StorageSecurityConfig internal constructor(
    val storageEncryptionConfig: StorageEncryptionConfig
) {
    
    companion object {
        fun createDefault(): StorageSecurityConfig = StorageSecurityConfig(
            storageEncryptionConfig = StorageEncryptionConfig.defaultConfig()
        )
    }
}
