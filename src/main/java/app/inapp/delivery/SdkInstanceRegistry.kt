/*
 * Lazily creates and caches one of each in-app component per SDK instance, keyed by
 * instanceMeta.instanceId, so repeated lookups for one id return the same object. Each getter
 * reads its map first. Only on a miss does it take a lock, read again, then build and store the
 * component, so threads racing on a miss share one instance. The maps are separate, so each
 * component for an id is created only when first requested.
 */
package app.inapp.delivery

import android.content.Context
import app.core.module.InAppModule
import app.core.util.AppUtils
import app.inapp.controller.InAppController
import app.inapp.controller.InAppHandler
import app.inapp.repository.InAppRepository
import app.inapp.storage.InAppStorage
import app.inapp.storage.InAppStorageProvider
import app.inapp.nortavan.NortaVanEventProcessor
import app.inapp.nortavan.NortaVanHelper
import app.state.SdkInstance
import com.moengage.inapp.internal.c_2
import java.util.concurrent.ConcurrentHashMap

/**
 * Caches the in-app components of each SDK instance, keyed by its instance id.
 */
internal object SdkInstanceRegistry {
    /**
     * Only this map is a ConcurrentHashMap; the others are plain mutable maps written inside their
     * getters' synchronized blocks.
     */
    private val controllers = ConcurrentHashMap<String, InAppController>()
    private val inAppControllers = mutableMapOf<String, c_2>()
    private var deliveryLoggers = mutableMapOf<String, DeliveryLogger>()
    private val dataControllers = mutableMapOf<String, NortaVanEventProcessor>()
    private val inAppHandlers = mutableMapOf<String, InAppHandler>()
    private val repositories = mutableMapOf<String, NortaVanHelper>()
    private val storageHandlers = mutableMapOf<String, InAppStorageHandler>()

    /**
     * On a hit this returns without locking. On a miss, the second read under the lock stops two
     * threads from each creating an InAppController for the same id.
     */
    fun getController(instance: SdkInstance): InAppController {
        var controller = controllers[instance.instanceMeta.instanceId]
        if (controller == null) {
            synchronized(controllers) {
                controller = controllers[instance.instanceMeta.instanceId]
                controller = controller ?: InAppController(instance)
                controllers[instance.instanceMeta.instanceId] = controller!!
            }
        }
        return controller!!
    }

    /**
     * Returns the live map, not a copy, so callers see later additions and can change its
     * contents.
     */
    fun getControllers(): ConcurrentHashMap<String, InAppController> {
        return controllers
    }

    /**
     * Exposes the same map that getInAppController fills, typed as a read-only Map.
     */
    fun getInAppControllers(): Map<String, c_2> {
        return inAppControllers
    }

    fun getInAppController(instance: SdkInstance): c_2 {
        var controller = inAppControllers[instance.instanceMeta.instanceId]
        if (controller == null) {
            synchronized(inAppControllers) {
                controller = inAppControllers[instance.instanceMeta.instanceId]
                controller = controller?:c_2(instance)
                inAppControllers[instance.instanceMeta.instanceId] = controller!!
            }
        }
        return controller!!
    }

    fun getDeliveryLogger(instance: SdkInstance): DeliveryLogger {
        var deliveryLogger = deliveryLoggers[instance.instanceMeta.instanceId]
        if (deliveryLogger == null) {
            synchronized(deliveryLoggers) {
                deliveryLogger = deliveryLoggers[instance.instanceMeta.instanceId]
                deliveryLogger = deliveryLogger ?: DeliveryLogger(instance)
                deliveryLoggers[instance.instanceMeta.instanceId] = deliveryLogger!!
            }
        }
        return deliveryLogger!!
    }

    /**
     * Locks on the SdkInstanceRegistry class object rather than on the map, as getRepository also
     * does, so a miss in either getter waits for the other.
     */
    fun getDataController(instance: SdkInstance): NortaVanEventProcessor {

        return dataControllers[instance.instanceMeta.instanceId]
            ?: synchronized(SdkInstanceRegistry::class.java) {
                val dataController = dataControllers[instance.instanceMeta.instanceId] ?: NortaVanEventProcessor(instance)
                dataControllers[instance.instanceMeta.instanceId] = dataController
                dataController
            }
    }

    /**
     * The context is converted through AppUtils.getApplicationContext even on a hit. Only that
     * result, not the argument, is passed to the components built on a miss.
     */
    fun getInAppHandler(context: Context, instance: SdkInstance): InAppHandler {
        val applicationContext = AppUtils.getApplicationContext(context)

        val inAppHandler = inAppHandlers[instance.instanceMeta.instanceId]
        if (inAppHandler == null) {
            return synchronized(inAppHandlers) {
                var inAppHandler = inAppHandlers[instance.instanceMeta.instanceId]
                // On a miss the handler is built bottom-up: an InAppRepository over the module's
                // data accessor, and an InAppStorageProvider wrapping InAppStorage over the
                // module's storage accessor, all bound to the same instance.
                inAppHandler = inAppHandler ?: InAppHandler(
                    InAppRepository(
                        applicationContext,
                        InAppModule.getDataAccessor(applicationContext, instance),
                        instance
                    ),
                    InAppStorageProvider(
                        instance,
                        InAppStorage(
                            instance,
                            InAppModule.getStorageAccessor(
                                applicationContext,
                                instance
                            )
                        )
                    ),
                    instance
                )
                inAppHandlers[instance.instanceMeta.instanceId] = inAppHandler!!
                inAppHandler!!
            }
        }
        return inAppHandler
    }


    /**
     * A hit returns straight from the elvis operator; only a miss enters the synchronized block.
     */
    fun getRepository(instance: SdkInstance): NortaVanHelper {
        return repositories[instance.instanceMeta.instanceId] ?: synchronized(
            SdkInstanceRegistry::class.java
        ) {
            var repository = repositories[instance.instanceMeta.instanceId]
            repository = repository ?: NortaVanHelper(instance)
            repositories[instance.instanceMeta.instanceId] = repository!!
            repository!!
        }
    }

    /**
     * Unlike getInAppHandler, this passes the caller's context to InAppStorageHandler unchanged.
     * Only the first call's context is used for a given id, and later contexts are ignored.
     */
    fun getStorageHandler(
        context: Context,
        instance: SdkInstance
    ): InAppStorageHandler {
        var storageHandler = storageHandlers[instance.instanceMeta.instanceId]
        if (storageHandler == null) {
            synchronized(storageHandlers) {
                storageHandler = storageHandlers[instance.instanceMeta.instanceId]
                storageHandler = (storageHandler ?: InAppStorageHandler(context, instance))
                storageHandlers[instance.instanceMeta.instanceId] = storageHandler!!
            }
        }
        return storageHandler!!
    }
}
