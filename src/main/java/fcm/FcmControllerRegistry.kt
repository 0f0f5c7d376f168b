package fcm

import android.content.Context
import app.core.util.AppUtils
import state.SdkInstance
import storage.PushTokenStore
import storage.TokenStorageConfig

/**
 * Registry for FcmController and PushTokenStore instances.
 *
 * This registry maintains a mapping between SDK instances and their corresponding
 * FcmController and storage, so each SDK instance has a single dedicated controller
 * responsible for FCM token management.
 *
 * Instances are created lazily under a lock.
 */
internal object FcmControllerRegistry {
    // Maps instance identifiers to their respective controllers and storages
    private val controllers: MutableMap<String, FcmController> = mutableMapOf()
    /**
     * Both maps are keyed by instance id, so each id gets one controller and one store, built from
     * the first SdkInstance seen for it.
     */
    private val storageCache = mutableMapOf<String, PushTokenStore>()

    fun getFcmController(sdkInstance: SdkInstance): FcmController {
        val instanceId = sdkInstance.instanceMeta.instanceId
        // The unlocked read serves the usual case; the second read under the class lock keeps a
        // racing thread from replacing an entry created in between.
        return controllers[instanceId] ?: synchronized(FcmControllerRegistry::class.java) {
            controllers[instanceId] ?: FcmController(sdkInstance).also {
                controllers[instanceId] = it
            }
        }
    }

    fun getStorage(context: Context, sdkInstance: SdkInstance): PushTokenStore {
        val instanceId = sdkInstance.instanceMeta.instanceId
        // The store is built with the given context's storage manager only on first use for an id.
        return storageCache[instanceId] ?: synchronized(FcmControllerRegistry::class.java) {
            storageCache[instanceId] ?: PushTokenStore(
                config = TokenStorageConfig(
                    storageManager = AppUtils.getStorageManager(context),
                    sdkInstance = sdkInstance,
                )
            ).also {
                storageCache[instanceId] = it
            }
        }
    }
}
