/*
 * Keeps a per-instance map of user identifiers in storage and decides, on each identify, alias,
 * attribute or remote-config event, whether to create that map, merge into it or leave it alone.
 * identifyUser and trackUserAttribute both pass into updateIdentifiers, which compares incoming
 * pairs with the stored map. trackAlias writes the current and previous maps directly. When an
 * identity changes, pending data is batched first, the old map is kept as the previous
 * identifiers, the uid is stored on its own and a sync follows.
 */
package app.identity

import android.content.Context
import analytics.IdentifierAnalytics
import batch.BatchHelper
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.model.DataTypes
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.LogAttribute
import model.ActivityComponent
import model.SdkInstance
import provider.SdkInstanceProvider
import storage.StorageHelper
import utils.ScreenNameMapping
import utils.isDataTrackingEnabled
import utils.isPortfolioLevelAttribute
import utils.toDataType

class UserIdentityHandler(private val sdkInstance: SdkInstance) {

    private val tag = "Core_UserIdentityHandler"

    /**
     * When data tracking is off, nothing is stored or synced. If the project config sets a
     * non-blank userAttributeUniqueId, only the "uid" entry passes: {"uid":"u1","email":"e"}
     * becomes {"uid":"u1"}, and an identity with no "uid" key is dropped entirely.
     */
    fun identifyUser(context: Context, identity: Map<String, String>) {
        sdkInstance.logger.log(
            level = 4,
            message = {
                "$tag identifyUser() : Identifying user with identifiers: "
            }, additionalData = {
                listOf(LogAttribute("identifiers", Json.encodeToString(identity)))
            }
        )

        if (isDataTrackingEnabled(context, sdkInstance).not()) {
            sdkInstance.logger.log {
                "$tag identifyUser(): Data tracking is disabled, Cannot set user identity"
            }
            return
        }

        when {
            sdkInstance.initConfig.userIdentity.userAttributeUniqueId.isNotBlank() -> {
                sdkInstance.logger.log { "$tag updateIdentifier(): filtering identifiers due to project configuration" }
                val uidIdentifier = identity["uid"]
                if (uidIdentifier != null) {
                    sdkInstance.logger.log { "$tag updateIdentifier(): tracking uid" }
                    updateIdentifiers(context, mapOf("uid" to uidIdentifier))
                }
            }

            else -> updateIdentifiers(context, identity)
        }
    }

    /*
    * checks if an user attribute is identifier
    * */
    fun isIdentifierAttribute(attribute: ActivityComponent): Boolean {
        // True only for string-typed attributes whose name, after translation through
        // ScreenNameMapping, is in the remote-config identifier list. The raw name is used when it
        // has no mapping. A numeric attribute with a listed name still returns false.
        return toDataType(attribute.dataType) == DataTypes.STRING && sdkInstance.remoteConfig.dataTrackingConfig.identifiers.contains(
            ScreenNameMapping.mapping[attribute.name] ?: attribute.name
        )
    }

    fun trackAlias(context: Context, currentUid: String, alias: String) {
        // All steps share one try, so a failure part-way is only logged and may leave some of the
        // stores below written and others not.
        try {
            sdkInstance.logger.log {
                "$tag onAliasTracked() : Current UID: $currentUid, Alias: $alias"
            }
            val storageHelper = SdkInstanceProvider.storageHelper(context, sdkInstance)
            // Batching runs before any identifier or uid is rewritten, so data gathered so far is
            // batched while the old identity is still stored.
            BatchHelper.prepareBatchData(context, sdkInstance)
            // When alias is tracked we need to update the identifiers for the sdk instance
            val existingIdentifiers = storageHelper.getIdentifiers() ?: emptyMap()
            // Both maps start from the same stored identifiers and differ only in "uid". With
            // stored {"uid":"u1","phone":"9"}, currentUid "u1" and alias "a1", the current map
            // becomes {"uid":"a1","phone":"9"} and the previous one {"uid":"u1","phone":"9"}.
            val updatedIdentifiers = mutableMapOf<String, String>().apply {
                putAll(existingIdentifiers)
                put("uid", alias)
            }.toMap()
            // After, the uid is set as alias and rest original identifiers will be tracked
            sdkInstance.logger.log {
                "$tag onAliasTracked() : Updated Identifiers: $updatedIdentifiers"
            }
            storageHelper.storeIdentifiers(updatedIdentifiers)

            // Previous uid will be tracked with previous data
            val previousIdentifiers = mutableMapOf<String, String>().apply {
                putAll(existingIdentifiers)
                put("uid", currentUid)
            }.toMap()
            sdkInstance.logger.log {
                "$tag onAliasTracked() : Previous Identifiers: $previousIdentifiers"
            }
            storageHelper.storePreviousIdentifiers(previousIdentifiers)

            // SDK will track alias id as new uid
            storageHelper.storeUid(alias)
            // Data is tracked to server, to ensure that the batches are synced
            BatchHelper.syncAfterIdentifierUpdate(
                context, sdkInstance, ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE, true
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(level = 1, throwable = t) {
                "$tag onAliasTracked() : "
            }
        }
    }

    /**
     * The guards run in order, and each one exits early: no remote identifiers, uid not among
     * them, no stored unique id, or "uid" already in the stored map. Only when all of them pass is
     * "uid" added, so existing entries are never overwritten. No batching or sync is triggered
     * here.
     */
    internal fun copyUidFromRemoteConfig(context: Context) {
        try {
            sdkInstance.logger.log {
                "$tag onRemoteConfigUpdate() : "
            }
            if (sdkInstance.remoteConfig.dataTrackingConfig.identifiers.isEmpty()) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : No identifiers to update."
                }
                return
            }

            if (sdkInstance.remoteConfig.dataTrackingConfig.identifiers.contains("uid").not()) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : uid is not an identifier, nothing to copy."
                }
                return
            }

            val storageHelper = SdkInstanceProvider.storageHelper(context, sdkInstance)
            val uid = storageHelper.getUserAttributeUniqueId()
            if (uid.isNullOrEmpty()) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : USER_ATTRIBUTE_UNIQUE_ID is null or blank," +
                            " nothing to copy"
                }
                return
            }
            val existingIdentifiers = storageHelper.getIdentifiers() ?: emptyMap()
            if (existingIdentifiers.containsKey("uid")) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : uid already present in stored identifiers," +
                            " nothing to copy."
                }
                return
            }
            val updatedIdentifiers = mutableMapOf<String, String>().apply {
                putAll(existingIdentifiers)
                put("uid", uid)
            }.toMap()
            storageHelper.storeIdentifiers(updatedIdentifiers)
        } catch (t: Throwable) {
            sdkInstance.logger.log(level = 1, throwable = t) {
                "$tag onRemoteConfigUpdate() : "
            }
        }
    }

    /**
     * Portfolio-level attributes pass only when their mapped name is "uid". Any other returns
     * early without calling trackAttribute, so the caller's tracking does not happen. Otherwise
     * updateIdentifiers decides when trackAttribute runs.
     */
    fun trackUserAttribute(context: Context, attribute: ActivityComponent, trackAttribute: () -> Unit) {
        sdkInstance.logger.log {
            "$tag onUserAttributeTracked(): $attribute"
        }
        // The mapped name serves both for the portfolio check and as the identifier key, so an
        // attribute whose name maps to "uid" is stored under "uid".
        val name = ScreenNameMapping.mapping[attribute.name] ?: attribute.name
        if (attribute.isPortfolioLevelAttribute() && name != "uid") {
            sdkInstance.logger.log(level = 2) {
                "$tag onUserAttributeTracked(): ${attribute.name} can't be tracked as identifier at portfolio level"
            }
            return
        }
        val identifier = mapOf(name to attribute.dataType.toString())
        updateIdentifiers(context, identifier, trackAttribute)
    }

    /*
    * Compares the incoming identifiers with the stored ones and updates them when they differ.
    * */
    fun updateIdentifiers(context: Context, incomingIdentity: Map<String, String>, trackAttribute: () -> Unit = {}) {
        // The try covers the whole update, so an exception is only logged, and trackAttribute is
        // skipped if the failure comes before it.
        try {
            sdkInstance.logger.log(message = {
                "$tag updateIdentifier() : incoming identifiers: $incomingIdentity"
            })
            val storageHelper: StorageHelper = SdkInstanceProvider.storageHelper(context, sdkInstance)
            val storedIdentifiers: Map<String, String>? = storageHelper.getIdentifiers()
            sdkInstance.logger.log(level = 4, message = {
                "$tag updateIdentifier() : stored identifiers:$storedIdentifiers"
            }, additionalData = {
                listOf(LogAttribute("storedIdentifiers", Json.encodeToString(storedIdentifiers)))
            })

            // Entries with a blank key or a blank value are dropped first: {"uid":"u1","
            // ":"x","email":""} leaves {"uid":"u1"}. If nothing survives, only trackAttribute
            // runs.
            val updatedIdentifiers: Map<String, String> =
                incomingIdentity.filter { it.key.isNotBlank() }.filterValues { it.isNotBlank() }

            when {
                updatedIdentifiers.isEmpty() -> {
                    sdkInstance.logger.log {
                        "$tag updateIdentifier() : No identifiers to update."
                    }
                    trackAttribute()
                    return
                }

                // On the first set, the filtered map is stored as it is, and no previous
                // identifiers are written.
                storedIdentifiers == null -> {
                    sdkInstance.logger.log {
                        "$tag updateIdentifier() : No identifiers set earlier."
                    }
                    BatchHelper.prepareBatchData(context, sdkInstance)
                    storageHelper.storeIdentifiers(updatedIdentifiers)
                    // The uid is stored separately only when the filtered incoming map has a "uid"
                    // entry; otherwise the stored uid stays unchanged.
                    updatedIdentifiers["uid"]?.let {
                        storageHelper.storeUid(it)
                    }
                    trackAttribute()
                    IdentifierAnalytics.onIdentifiersSet(sdkInstance, updatedIdentifiers)
                    // data is tracked to server, to ensure that the batches are synced
                    BatchHelper.syncAfterIdentifierUpdate(
                        context, sdkInstance, ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE, true
                    )
                }

                // This branch is taken when at least one incoming pair is missing from the stored
                // map or differs from it. Stored {"uid":"u1","email":"a"} with incoming
                // {"uid":"u2"} keeps the old map as previous, merges to {"uid":"u2","email":"a"}
                // and stores uid "u2". Incoming {"uid":"u1"} falls to the else branch instead.
                updatedIdentifiers.any { storedIdentifiers[it.key] != it.value } -> {
                    if (storedIdentifiers != updatedIdentifiers) {
                        sdkInstance.logger.log {
                            "$tag updateIdentity() : Identity will batch existing data and update identity."
                        }
                        /*
                          * batch existing batches
                         * */
                        BatchHelper.prepareBatchData(context, sdkInstance)
                        /*
                        * Update previous user identifiers
                        * */
                        storageHelper.storePreviousIdentifiers(storedIdentifiers)

                        // Incoming values win over stored ones, and stored keys that are absent
                        // from the incoming map are kept, so this path never removes an
                        // identifier.
                        val newIdentifiers = mutableMapOf<String, String>().apply {
                            putAll(storedIdentifiers)
                            putAll(updatedIdentifiers)
                        }.toMap()
                        sdkInstance.logger.log(level = 4, message = {
                            "$tag updateIdentifier() : update identifiers:$newIdentifiers"
                        },
                            additionalData = {
                                listOf(LogAttribute("updatedIdentifiers", Json.encodeToString(newIdentifiers)))
                            })
                        sdkInstance.logger.log {
                            "$tag updateIdentifier() : Merged identifiers: $newIdentifiers"
                        }
                        storageHelper.storeIdentifiers(newIdentifiers)
                        updatedIdentifiers["uid"]?.let {
                            storageHelper.storeUid(it)
                        }
                        // trackAttribute runs after the new identifiers and uid are stored but
                        // before the analytics call and the sync, here and in the first-set
                        // branch.
                        trackAttribute()
                        IdentifierAnalytics.onIdentifiersUpdated(
                            sdkInstance, newIdentifiers, storedIdentifiers
                        )
                        // data is tracked to server, to ensure that the batches are synced
                        BatchHelper.syncAfterIdentifierUpdate(
                            context, sdkInstance, ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE, true
                        )
                    }
                }

                else -> {
                    // Nothing changed, yet trackAttribute is still called, so an attribute whose
                    // identifier value is already stored gets tracked without a batch or sync.
                    trackAttribute()
                    sdkInstance.logger.log {
                        "$tag updateIdentity() : All the set identities are already present, nothing to process"
                    }
                }
            }

        } catch (t: Throwable) {
            sdkInstance.logger.log(level = 1, message = {
                "$tag updateIdentifier() : "
            }, throwable = t)
        }
    }
}
