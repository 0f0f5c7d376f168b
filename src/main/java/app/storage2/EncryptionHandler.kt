/*
 * Reconciles the encryption state recorded for an SDK instance with the encryption flag in its
 * current config, runs the matching migration, then records the new state. setUpStorage reads two
 * values stored under the instance id: the storage encryption state and the shared-pref state. A
 * missing shared-pref state is filled in through resolveSharedPrefState. It then picks at most one
 * branch: migrate out of encrypted storage and clear it, migrate into encrypted storage, or
 * upgrade encrypted prefs to ENCRYPTED_V2. storeCurrentState then writes the state that matches
 * the config, and the next run compares against that.
 */
package app.storage2

import app.state.SdkInstance
import android.content.Context
import com.moengage.core.internal.model.storage.SharedPrefState
import com.moengage.core.internal.model.storage.StorageEncryptionState

/**
 * Handles storage encryption based on the encryption state configured for the SDK instance.
 */
internal class EncryptionHandler(private val context: Context, private val sdkInstance: SdkInstance) {
    private val logTag = "Core_EncryptionHandler"

    /**
     * Any Throwable from reading state, migrating or storing is only logged. storeCurrentState is
     * reached only after the chosen branch returns, so a failure leaves the stored state unchanged
     * and a later call takes the same branch again.
     */
    fun setUpStorage() {
        try {
            sdkInstance.logger.log { getSetUpStorageLog() }
            val sharedPrefName = sdkInstance.instanceMeta().instanceId()
            val storageStateStore = StorageProvider.getStorageStateStore()
            val storedEncState = storageStateStore.getStorageEncryptionState(context, sharedPrefName)
            // A null shared-pref state is inferred from the stored encryption state. For example,
            // stored ENCRYPTED with no pref state resolves to ENCRYPTED_V1, which with encryption
            // still on falls into the migrateSharedPref branch below.
            val storedSharedPrefState = resolveSharedPrefState(
                storageStateStore.getSharedPrefState(context, sharedPrefName),
                storedEncState == StorageEncryptionState.ENCRYPTED
            )
            val shouldEncryptStorage = sdkInstance.config().storageConfig().encryptionConfig().isEnabled()

            sdkInstance.logger.log {
                getStorageEncryptionStateLog(
                    storedEncState,
                    storedSharedPrefState,
                    shouldEncryptStorage
                )
            }
            // Only three combinations do work: config off while stored ENCRYPTED, config on while
            // stored NON_ENCRYPTED, and config on while stored ENCRYPTED with prefs not yet
            // ENCRYPTED_V2. Config off with NON_ENCRYPTED stored, or on with ENCRYPTED and
            // ENCRYPTED_V2, migrates nothing and just rewrites the same state.
            if (!shouldEncryptStorage && storedEncState == StorageEncryptionState.ENCRYPTED) {
                sdkInstance.logger.log { getDisablingStorageEncryptionLog() }
                onStorageEncryptionDisabled(context, sdkInstance, storedSharedPrefState)
            } else if (shouldEncryptStorage && storedEncState == StorageEncryptionState.NON_ENCRYPTED) {
                sdkInstance.logger.log { getEnablingStorageEncryptionLog() }
                onStorageEncryptionEnabled(context, sdkInstance)
            } else if (shouldEncryptStorage &&
                storedEncState == StorageEncryptionState.ENCRYPTED &&
                storedSharedPrefState != SharedPrefState.ENCRYPTED_V2
            ) {
                sdkInstance.logger.log { getMigratingSharedPrefLog() }
                StorageMigrator(context, sdkInstance)
                    .migrateSharedPref(storedSharedPrefState)
            }
            // store the current state after the setup for future reference
            storeCurrentState(
                if (shouldEncryptStorage) {
                    StorageEncryptionState.ENCRYPTED
                } else {
                    StorageEncryptionState.NON_ENCRYPTED
                },
                if (shouldEncryptStorage) {
                    SharedPrefState.ENCRYPTED_V2
                } else {
                    SharedPrefState.NON_ENCRYPTED
                }
            )

            sdkInstance.logger.log { getStorageSetupCompletedLog() }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { getSetUpStorageErrorLog() }
        }
    }

    /**
     * Returns the stored value when present. Otherwise it infers one from isEncryptionEnabled,
     * which setUpStorage passes as whether the stored encryption state is ENCRYPTED, not as the
     * config flag.
     */
    fun resolveSharedPrefState(
        sharedPrefState: SharedPrefState?,
        isEncryptionEnabled: Boolean
    ): SharedPrefState {
        return sharedPrefState ?: if (isEncryptionEnabled) {
            SharedPrefState.ENCRYPTED_V1
        } else {
            SharedPrefState.NON_ENCRYPTED
        }
    }

    private fun onStorageEncryptionDisabled(
        context: Context,
        sdkInstance: SdkInstance,
        storedSharedPrefState: SharedPrefState
    ) {
        sdkInstance.logger.log {
            getEncryptionDisabledLog(storedSharedPrefState)
        }
        // Migration runs before the clear; in the other order the encrypted prefs would already be
        // deleted when the migrator runs. storedSharedPrefState is used here only in the log
        // message.
        StorageMigrator(context, sdkInstance).migrateFromEncryptedStorage()
        StorageUtils.clearEncryptedStorage(context, sdkInstance)
    }

    private fun getEncryptionDisabledLog(sharedPrefState: SharedPrefState) = "$logTag " +
            "onStorageEncryptionDisabled() : Storage Encryption is disabled, will clear the " +
            "shared pref: $sharedPrefState and migrate required data"

    /**
     * Reached only when the stored state is NON_ENCRYPTED, so the migration source is fixed to
     * NON_ENCRYPTED.
     */
    private fun onStorageEncryptionEnabled(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log { getEncryptionEnabledLog() }
        // handle storage migration required for encrypted storage
        StorageMigrator(context, sdkInstance).migrateToEncryptedStorage(SharedPrefState.NON_ENCRYPTED)
    }

    private fun getEncryptionEnabledLog() = "$logTag " +
            "onStorageEncryptionEnabled() : Storage Encryption is enabled, will encrypt stored data"

    private fun getSetUpStorageLog() = "$logTag setUpStorage(): "

    private fun getStorageEncryptionStateLog(
        storedEncState: StorageEncryptionState,
        storedSharedPrefState: SharedPrefState,
        shouldEncryptStorage: Boolean
    ) = "$logTag setUpStorage(): Storage encryption: saved storageEncryptionState : $storedEncState, " +
            "sharedPrefEncryptionVersion = $storedSharedPrefState, shouldEncryptStorage: " +
            "$shouldEncryptStorage"

    private fun getDisablingStorageEncryptionLog() =
        "$logTag setUpStorage(): disabling storage encryption "

    private fun getEnablingStorageEncryptionLog() =
        "$logTag setUpStorage(): enabling storage encryption "

    private fun getMigratingSharedPrefLog() =
        "$logTag setUpStorage(): migrating shared pref "

    private fun getStorageSetupCompletedLog() =
        "$logTag setUpStorage(): storage setup completed "

    private fun getSetUpStorageErrorLog() = "$logTag setUpStorage() "

    /**
     * Stores Storage Encryption State information for future reference.
     * @param encryptionState Storage encryption setting of module
     */
    fun storeCurrentState(
        encryptionState: StorageEncryptionState,
        sharedPrefState: SharedPrefState
    ) {
        sdkInstance.logger.log { getStoreCurrentStateLog() }
        val storageStateStore = StorageProvider.getStorageStateStore()
        // Both values are keyed by the instance id, the same key setUpStorage reads them with, so
        // each instance keeps its own record.
        storageStateStore.storeStorageEncryptionState(context, sdkInstance.instanceMeta().instanceId(), encryptionState)
        storageStateStore.storeSharedPrefState(context, sdkInstance.instanceMeta().instanceId(), sharedPrefState)
    }

    private fun getStoreCurrentStateLog() = "$logTag " +
            "storeCurrentState(): "
}
