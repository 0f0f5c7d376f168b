/*
 * Keeps SDK-local state in two places: a JSON-encoded feature-usage map and a sync version in
 * preferences, and custom device attributes as rows of the CUSTOM_DEVICE_ATTRIBUTES table. Rows
 * whose sync_status is "0" are the ones read as pending, oldest tracked_time first. Updates are
 * matched by attribute name, and expiry deletes only rows with sync_status "1" older than the
 * cache TTL. Failing reads are logged and fall back to empty or false results, while the delete,
 * update and sync-version methods have no catch of their own.
 */
package app.core.data

import android.content.Context
import android.database.Cursor
import app.state.SdkInstance
import data.store.DataStores
import data.store.QueryParams
import data.store.WhereClause
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import storage.columns.DeviceAttributeColumns
import storage.entity.DeviceAttributeEntity

internal class LocalDataRepositoryImpl(
    context: Context,
    private val dataAccessor: DataStores,
    private val sdkInstance: SdkInstance,
) : LocalDataRepository {
    private val tag = "Core_DataLocalRepositoryImpl"

    private val dbAdapter = dataAccessor.dbAdapter

    /**
     * Converts between cursor rows, device attribute entities and ContentValues for the
     * CUSTOM_DEVICE_ATTRIBUTES table.
     */
    private val handler = CursorMapper(context, sdkInstance)

    override fun saveFeatureUsageInfo(usageInfo: Map<String, String>) {
        try {
            sdkInstance.logger.log { "$tag saveFeatureUsageInfo(): " }
            // The whole map is stored as one JSON string under core_feature_usage, replacing any
            // earlier value. If that fails, the error is logged and the save is dropped.
            dataAccessor.preference.putString(
                "core_feature_usage",
                Json.encodeToString(usageInfo)
            )
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$tag saveFeatureUsageInfo(): " }
        }
    }

    override fun getFeatureUsageInfo(): Map<String, String> {
        sdkInstance.logger.log { "$tag getFeatureUsageInfo(): " }
        // Any failure, whether reading the preference or decoding malformed JSON, yields an empty
        // map, the same result as when nothing was ever saved.
        return runCatching {
            val value = dataAccessor.preference.getString(
                "core_feature_usage",
                null
            )

            if (value != null) {
                Json.decodeFromString<Map<String, String>>(value)
            } else {
                emptyMap()
            }
        }.getOrDefault(emptyMap())
    }

    override fun deleteExpiredCachedDeviceAttributes(
        currentEpochTime: Long
    ): Int {
        sdkInstance.logger.log { "$tag deleteExpiredCachedDeviceAttributes(): " }

        // The TTL is in seconds and is scaled to milliseconds, so currentEpochTime is treated as
        // milliseconds. For example, a TTL of 3600 and a current time of 10,000,000 give a
        // clearTime of 6,400,000.
        val clearTime =
            currentEpochTime - (sdkInstance.remoteConfig.cacheConfig.ttlSeconds
                .times(1000))

        // Only rows tracked before clearTime whose sync_status is "1" are removed, and rows with
        // "0" stay however old they are. The method returns whatever count the adapter reports.
        return dbAdapter.delete(
            table = "CUSTOM_DEVICE_ATTRIBUTES",
            whereClause = WhereClause(
                query = "tracked_time < ? AND sync_status = ?",
                whereArgs = arrayOf(
                    clearTime.toString(),
                    "1"
                )
            )
        )
    }

    override fun deleteAllDeviceAttributes(): Int {
        sdkInstance.logger.log { "$tag deleteAllDeviceAttributes(): " }

        // Passes no where clause, so the delete is not limited by sync status or age.
        return dbAdapter.delete(
            table = "CUSTOM_DEVICE_ATTRIBUTES",
            whereClause = null
        )
    }

    override fun storeUsageMetaDataSyncVersion(syncVersion: Int) {
        sdkInstance.logger.log { "$tag storeUsageMetaDataSyncVersion(): $syncVersion" }

        dataAccessor.preference.putInt(
            key = "core_usage_meta_data_sync_version",
            value = syncVersion
        )
    }

    override fun getUsageMetaDataSyncVersion(): Int {
        sdkInstance.logger.log { "$tag getUsageMetaDataSyncVersion(): " }

        // Returns -1 when no sync version has been stored yet.
        return dataAccessor.preference.getInt(
            key = "core_usage_meta_data_sync_version",
            defaultValue = -1
        )
    }

    override fun updateSyncedDeviceAttributes(
        attributes: List<DeviceAttributeEntity>
    ): Int {
        sdkInstance.logger.log { "$tag updateSyncedDeviceAttributes(): " }

        // Each entity updates the row whose name matches its own; an empty list performs no update
        // and returns 0.
        attributes.forEach {
            val response = dbAdapter.update(
                table = "CUSTOM_DEVICE_ATTRIBUTES",
                whereClause = WhereClause(
                    query = "name = ?",
                    whereArgs = arrayOf(it.name)
                ),
                contentValues = handler.toContentValues(it)
            )

            // Stops at the first update the adapter reports as -1. Updates already applied to
            // earlier attributes are kept, and the remaining ones are not attempted.
            if (response == -1) return -1
        }

        return 0
    }

    override fun getSyncPendingDeviceAttributes(
        count: Int
    ): List<DeviceAttributeEntity> {
        var cursor: Cursor? = null

        return try {
            sdkInstance.logger.log { "$tag getSyncPendingDeviceAttributes(): " }

            // Selects rows with sync_status "0", oldest tracked_time first, capped at count rows.
            cursor = dbAdapter.query(
                table = "CUSTOM_DEVICE_ATTRIBUTES",
                queryParams = QueryParams(
                    projection = DeviceAttributeColumns.getColumns(),
                    selection = WhereClause(
                        query = "sync_status= ? ",
                        whereArgs = arrayOf("0")
                    ),
                    sortOrder = "tracked_time ASC",
                    limit = count
                )
            )

            // This early return still runs the finally block, so the cursor is closed on this path
            // too.
            if (cursor == null || cursor.count == 0) {
                sdkInstance.logger.log { "$tag getSyncPendingDeviceAttributes() : Empty Cursor" }
                return emptyList()
            }

            buildList {
                // A fresh cursor sits before its first row, so moveToNext alone visits every row
                // starting from the first.
                while (cursor.moveToNext()) {
                    add(handler.toDeviceAttribute(cursor))
                }
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(
                1,
                throwable
            ) { "$tag getSyncPendingDeviceAttributes(): " }
            // Any failure during the query or the mapping gives an empty list, which looks the
            // same as having nothing pending.
            emptyList()
        } finally {
            cursor?.close()
        }
    }

    override fun hasCustomSyncPendingDeviceAttributes(): Boolean {
        var cursor: Cursor? = null

        return try {
            sdkInstance.logger.log { "$tag hasCustomSyncPendingDeviceAttributes(): " }

            // Only _id is fetched, with a limit of 1, because the answer depends only on whether
            // at least one pending row exists.
            cursor = dbAdapter.query(
                table = "CUSTOM_DEVICE_ATTRIBUTES",
                queryParams = QueryParams(
                    projection = arrayOf("_id"),
                    selection = WhereClause(
                        query = "sync_status= ? ",
                        whereArgs = arrayOf("0")
                    ),
                    limit = 1
                )
            )

            cursor != null && cursor.count != 0
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(
                1,
                throwable = throwable
            ) { "$tag hasCustomSyncPendingDeviceAttributes(): " }
            false
        } finally {
            cursor?.close()
        }
    }
}
