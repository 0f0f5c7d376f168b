/*
 * Keeps feature-usage key/value pairs for each SDK instance in memory and decides when to report
 * them. setupUsageTracker and addUsageInfo only queue work on the instance's task handler. That
 * queued work either loads the stored usage or clears it on a version change, and it merges new
 * entries while setting the dirty flag. getUsage runs on the caller's thread. When a sync is due
 * it persists the map, clears dirty and returns the map itself; otherwise it returns an empty map.
 */
package app.core.features

import android.content.Context
import app.analytics.screentracking.AppStateUtils
import app.core.provider.SdkInstanceProvider
import app.state.SdkInstance

internal class FeaturesUsageTracker private constructor(
    private val sdkInstance: SdkInstance,
    private val context: Context,
) {
    private val tag = "Core_FeaturesUsageTracker"
    private val usageMap = mutableMapOf<String, String>()
    /**
     * Set by addUsageInfoInternal when an entry is added or changed. Cleared only after getUsage
     * has stored the map.
     */
    private var dirty = false

    internal fun setupUsageTracker(versionCode: Int) {
        sdkInstance.taskHandler.execute {
            setupUsageTrackerInternal(versionCode)
        }
    }

    internal fun addUsageInfo(usageInfo: Map<String, String>) {
        sdkInstance.taskHandler.execute {
            addUsageInfoInternal(usageInfo)
        }
    }

    /**
     * True if any entry changed since the last stored sync, or whenever AppStateUtils.shouldSync
     * returns true for these two times. Unchanged usage is therefore still reported on that
     * schedule.
     */
    internal fun canSync(currTimeInSecs: Int, activityStatusSyncTime: Int): Boolean {
        return dirty || AppStateUtils.shouldSync(currTimeInSecs, activityStatusSyncTime)
    }

    internal fun getUsage(currTimeInSecs: Int, activityStatusSyncTime: Int): Map<String, String> {
        return try {
            sdkInstance.logger.log {
                "$tag getUsage(): "
            }
            if (canSync(currTimeInSecs, activityStatusSyncTime)) {
                // The map is stored before dirty is cleared. If storing throws, dirty stays set
                // and an empty map is returned, so the next call tries again.
                SdkInstanceProvider.getStorageHelper(context, sdkInstance)
                    .storeFeatureUsage(usageMap)
                dirty = false
                sdkInstance.logger.log {
                    "$tag getUsage(): Returning usage info $usageMap"
                }
                return usageMap
            } else {
                sdkInstance.logger.log {
                    "$tag getUsage(): no need to sync feature usage"
                }
                return emptyMap()
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag getUsage(): " }
            emptyMap()
        }
    }

    private fun setupUsageTrackerInternal(versionCode: Int) {
        sdkInstance.logger.log {
            "$tag setupUsageTracker(): "
        }
        try {
            val preferences = SdkInstanceProvider.getStorageHelper(context, sdkInstance)
            // A different stored version code wipes the persisted usage and leaves the in-memory
            // map as it is. Only a matching version loads the stored entries into memory.
            if (preferences.getStoredVersionCode() != versionCode) {
                sdkInstance.logger.log {
                    "$tag setupUsageTracker(): resetting feature usage tracking"
                }
                preferences.storeFeatureUsage(mapOf())
            } else {
                // load the stored usage info into memory
                usageMap.putAll(preferences.getFeatureUsage())
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag setupUsageTracker(): "
            }
        }
    }

    private fun addUsageInfoInternal(usageInfo: Map<String, String>) {
        sdkInstance.logger.log {
            "$tag addUsageInfo(): $usageInfo"
        }
        try {
            // Example: with usageMap {a=1}, the input {a=1, b=2} adds only b and sets dirty. The
            // input {a=1} alone leaves dirty as it was.
            for (item in usageInfo) {
                val mapKey = item.key
                val mapValue = item.value
                // add every key into usage info and mark tracker as dirty(need to sync) if there is a new entry in map or value is changed
                if (usageMap[mapKey] != mapValue) {
                    sdkInstance.logger.log(4) {
                        "$tag addUsageInfo(): Adding key $mapKey with value $mapValue"
                    }
                    usageMap[mapKey] = mapValue
                    dirty = true
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag addUsageInfo(): "
            }
        }
    }

    companion object {
        /**
         * Holds one tracker per instanceId for the life of the process.
         */
        private val instances = mutableMapOf<String, FeaturesUsageTracker>()

        /**
         * Returns the instance of [FeaturesUsageTracker] associated with the [sdkInstance].
         */
        internal fun getInstance(
            context: Context,
            sdkInstance: SdkInstance
        ): FeaturesUsageTracker {
            val instanceId = sdkInstance.instanceMeta.instanceId
            return synchronized(instances) {
                // Because getOrPut runs inside the synchronized block, concurrent first calls for
                // the same instanceId get the same tracker. The context and sdkInstance passed in
                // later calls are ignored.
                instances.getOrPut(instanceId) { FeaturesUsageTracker(sdkInstance, context) }
            }
        }
    }
}
