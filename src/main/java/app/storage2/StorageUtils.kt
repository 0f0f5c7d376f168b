/*
 * Collects naming, crypto and cleanup helpers shared by the storage code. Every per-instance name
 * follows one rule: the default instance gets a fixed name, and any other instance gets that name
 * plus an underscore and its instance id. encryptData and decryptData run AES-256-GCM with the
 * bytes of the string key from EncryptionKeyProvider. The IfEnabled variants check the current
 * config flag on each call and pass data through unchanged when it is off. clearEncryptedStorage
 * removes only the instance's encrypted preferences file.
 */
package app.storage2

import app.crypto.AesCipher
import app.state.InstanceMeta
import app.state.SdkInstance
import android.content.Context
import android.content.SharedPreferences
import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm
import com.moengage.core.internal.model.storage.SharedPrefState

internal object StorageUtils {
    private const val TAG = "Core_StorageUtils"

    fun getSharedPrefKey(sdkInstance: SdkInstance): String {
        return if (sdkInstance.instanceMeta().isDefaultInstance()) {
            "MoEngageSharedPrefKey"
        } else {
            "MoEngageSharedPrefKey_${sdkInstance.instanceMeta().instanceId()}"
        }
    }

    fun openSharedPreferences(
        context: Context,
        name: String
    ): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun getSharedPrefName(
        instanceMeta: InstanceMeta,
        sharedPrefState: SharedPrefState
    ): String {
        // Every state other than NON_ENCRYPTED, including ENCRYPTED_V1 and ENCRYPTED_V2, maps to
        // the single encrypted file name, so the pref version never changes which file is used.
        return when (sharedPrefState) {
            SharedPrefState.NON_ENCRYPTED -> getPrefName(instanceMeta)
            else -> getEncryptedPrefName(instanceMeta)
        }
    }

    private fun clearEncryptedSharedPreferences(context: Context, sdkInstance: SdkInstance) {
        try {
            sdkInstance.logger.log { getClearingSharedPrefsLog() }
            val prefName = getEncryptedPrefName(sdkInstance.instanceMeta())
            sdkInstance.logger.log {
                getDeletingSharedPrefsLog(prefName)
            }
            deleteSharedPreferences(context, prefName)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { getClearSharedPrefsErrorLog() }
        }
    }

    private fun getClearingSharedPrefsLog() = "$TAG clearEncryptedSharedPreferences():" +
            " clearing shared preferences"

    private fun getDeletingSharedPrefsLog(prefName: String) = "$TAG clearEncryptedSharedPreferences():" +
            " deleting shared preferences : $prefName"

    private fun getClearSharedPrefsErrorLog() = "$TAG clearEncryptedSharedPreferences(): "

    /**
     * clearEncryptedSharedPreferences catches and logs its own failures, so the completed message
     * is logged even when the deletion threw.
     */
    fun clearEncryptedStorage(context: Context, sdkInstance: SdkInstance) {
        try {
            sdkInstance.logger.log { getClearStorageLog() }
            clearEncryptedSharedPreferences(context, sdkInstance)
            sdkInstance.logger.log { getClearStorageCompletedLog() }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { getClearStorageErrorLog() }
        }
    }

    private fun getClearStorageLog() = "$TAG clearEncryptedStorage(): will clear storage"

    private fun getClearStorageCompletedLog() = "$TAG clearEncryptedStorage(): completed"

    private fun getClearStorageErrorLog() = "$TAG clearEncryptedStorage(): "

    /**
     * A new EncryptionKeyProvider reads the key from the preference store on each call and creates
     * and saves it on the first call. The 32-character key becomes 32 bytes, the key size AES-256
     * needs.
     */
    fun encryptData(context: Context, sdkInstance: SdkInstance, data: String): String = AesCipher.encrypt(
        CryptographyAlgorithm.AES_256_GCM,
        EncryptionKeyProvider().getEncryptionKey(context, sdkInstance).toByteArray(),
        data
    )
    /**
     * The flag is read at call time, not from the stored encryption state, so the result follows
     * whatever config is current when the call is made.
     */
    fun encryptDataIfEnabled(context: Context, sdkInstance: SdkInstance, data: String): String {
        return if (sdkInstance.config().storageConfig().encryptionConfig().isEnabled()) {
            encryptData(context, sdkInstance, data)
        } else {
            data
        }
    }

    fun deleteDatabase(context: Context, databaseName: String) {
        context.deleteDatabase(databaseName)
    }

    fun deleteSharedPreferences(context: Context, name: String) {
        context.deleteSharedPreferences(name)
    }

    /**
     * Uses the same stored key and algorithm as encryptData, so it takes as input the text that
     * encryptData produced for the same instance.
     */
    fun decryptData(context: Context, sdkInstance: SdkInstance, encryptedData: String): String =
        AesCipher.decrypt(
            CryptographyAlgorithm.AES_256_GCM,
            EncryptionKeyProvider().getEncryptionKey(context, sdkInstance).toByteArray(),
            encryptedData
        )

    fun decryptDataIfEnabled(
        context: Context,
        sdkInstance: SdkInstance,
        encryptedData: String
    ): String {
        return if (sdkInstance.config().storageConfig().encryptionConfig().isEnabled()) {
            decryptData(context, sdkInstance, encryptedData)
        } else {
            encryptedData
        }
    }

    /**
     * One fixed file name with no instance suffix, so all instances share it.
     */
    fun getCommonSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("pref_moe_common", Context.MODE_PRIVATE)
    }

    fun getInteractionsPrefName(sdkInstance: SdkInstance): String {
        // Picks the name from the config flag. For example, a non-default instance with id "a1"
        // and encryption on gets "MOEInteractions_Encrypted_a1".
        return if (sdkInstance.config().storageConfig().encryptionConfig().isEnabled()) {
            getEncryptedInteractionsName(sdkInstance.instanceMeta())
        } else {
            getInteractionsName(sdkInstance.instanceMeta())
        }
    }

    fun getInteractionsName(instanceMeta: InstanceMeta): String {
        return if (instanceMeta.isDefaultInstance()) {
            "MOEInteractions"
        } else {
            "MOEInteractions_${instanceMeta.instanceId()}"
        }
    }

    fun getPrefName(instanceMeta: InstanceMeta): String {
        return if (instanceMeta.isDefaultInstance()) {
            "pref_moe"
        } else {
            "pref_moe_" + instanceMeta.instanceId()
        }
    }

    fun getEncryptedInteractionsName(instanceMeta: InstanceMeta): String {
        return if (instanceMeta.isDefaultInstance()) {
            "MOEInteractions_Encrypted"
        } else {
            "MOEInteractions_Encrypted_" + instanceMeta.instanceId()
        }
    }

    fun getEncryptedPrefName(instanceMeta: InstanceMeta): String {
        return if (instanceMeta.isDefaultInstance()) {
            "pref_moe_encrypted"
        } else {
            "pref_moe_encrypted_" + instanceMeta.instanceId()
        }
    }
}
