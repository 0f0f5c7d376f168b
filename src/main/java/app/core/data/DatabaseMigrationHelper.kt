/*
 * Copies every row of eight tables from the unencrypted database into the same-named tables of the
 * encrypted database, one table at a time. Each migrate method first queries all rows through
 * unencryptedDbAdapter. It turns each cursor row into an entity with the mapper bound to the
 * unencrypted instance, turns that entity back into ContentValues with the mapper bound to the
 * encrypted instance, and inserts it through encryptedDbAdapter. Every method catches and logs its
 * own failure and closes its cursor in finally, so one failing table does not stop the tables
 * after it. No transaction is opened here, so rows inserted before a failure are not undone by
 * this code.
 */
package app.core.data

import android.content.Context
import android.database.Cursor
import app.state.SdkInstance
import data.db.DbAdapter
import data.store.QueryParams
import storage.columns.AttributeCacheColumns
import storage.columns.BatchDataColumns
import storage.columns.CrashDataColumns
import storage.columns.DataPointColumns
import storage.columns.DeviceAttributeColumns
import storage.columns.KeyValueColumns
import storage.columns.SyncedCrashColumns
import storage.columns.UserAttributeColumns

/**
 * Copies the data of the unencrypted database into the encrypted database.
 */
internal class DatabaseMigrationHelper(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DbAdapter,
    private val encryptedDbAdapter: DbAdapter
) {
    /**
     * Prefix for every log message this class writes; all of them go to the encrypted instance's
     * logger.
     */
    private val tag = "Core_DatabaseMigrationHelper"

    /**
     * Used only on the read side: every cursor row of the source database becomes an entity
     * through this mapper, which is built from the unencrypted instance.
     */
    private val unencryptedDbHandler = CursorMapper(context, unencryptedSdkInstance)

    /**
     * Used only on the write side: every entity becomes ContentValues through this mapper, built
     * from the encrypted instance, before it is inserted into the encrypted database.
     */
    private val encryptedDbHandler = CursorMapper(context, encryptedSdkInstance)

    /**
     * Runs all eight table copies in a fixed sequence. Each copy catches every Throwable itself,
     * so this method does not throw from a copy and all eight are attempted even when earlier ones
     * fail. Nothing checks whether the encrypted tables already hold rows, so a second call
     * inserts each source row again unless the destination schema rejects it.
     */
    fun migrateAll() {
        migrateAttributeCacheTable()
        migrateKeyStoreTable()
        migrateDataPointsTable()
        migrateBatchDataTable()
        migrateDeviceAttributesTable()
        migrateCrashData()
        migrateSyncedCrashes()
        migrateCustomDeviceAttributesTable()
    }

    /**
     * Copies ATTRIBUTE_CACHE row by row. The other migrate methods follow the same query, map,
     * insert and close pattern, each with its own table, column set and mapper call.
     */
    private fun migrateAttributeCacheTable() {
        var cursor: Cursor? = null

        try {
            encryptedSdkInstance.logger.log { "$tag migrateAttributeCacheTable() : will migrate data" }

            // A null selection applies no filter, so every row of the source table is read,
            // limited to the columns that AttributeCacheColumns lists.
            cursor = unencryptedDbAdapter.query(
                table = "ATTRIBUTE_CACHE",
                queryParams = QueryParams(projection = AttributeCacheColumns.getColumns(), selection = null)
            )

            // If the adapter returns a null cursor, the loop is skipped and the completion message
            // is still logged.
            cursor?.let {
                // moveToFirst returns false on an empty table, so no insert is attempted;
                // otherwise the do-while visits each row once until moveToNext returns false.
                if (it.moveToFirst()) {
                    do {
                        // Each row is converted before its insert, so a row the mapper cannot read
                        // throws into the catch. That stops the rest of this table and leaves the
                        // earlier rows already inserted.
                        val attribute = unencryptedDbHandler.toAttributeEntity(it)

                        encryptedDbAdapter.insert(
                            table = "ATTRIBUTE_CACHE",
                            contentValues = encryptedDbHandler.toContentValues(attribute)
                        )
                    } while (it.moveToNext())
                }
            }

            encryptedSdkInstance.logger.log { "$tag migrateAttributeCacheTable() : migration completed" }
        } catch (exception: Throwable) {
            encryptedSdkInstance.logger.log(
                level = 1,
                throwable = exception
            ) { "$tag migrateAttributeCacheTable() : " }
        } finally {
            // Runs on success and on failure alike, so the cursor is released even when the query
            // or an insert throws partway through.
            encryptedSdkInstance.logger.log { "$tag migrateAttributeCacheTable() : Closing cursor" }
            cursor?.close()
        }
    }

    /**
     * Copies KEY_VALUE_STORE using the KeyValueColumns projection and toKeyValue. A failure stops
     * this table at the first bad row, as above.
     */
    private fun migrateKeyStoreTable() {
        var cursor: Cursor? = null

        try {
            encryptedSdkInstance.logger.log { "$tag migrateKeyStoreTable() : will migrate data" }

            cursor = unencryptedDbAdapter.query(
                table = "KEY_VALUE_STORE",
                queryParams = QueryParams(projection = KeyValueColumns.getColumns(), selection = null)
            )

            cursor?.let {
                if (it.moveToFirst()) {
                    do {
                        val attribute = unencryptedDbHandler.toKeyValue(it)

                        encryptedDbAdapter.insert(
                            table = "KEY_VALUE_STORE",
                            contentValues = encryptedDbHandler.toContentValues(attribute)
                        )
                    } while (it.moveToNext())
                }
            }

            encryptedSdkInstance.logger.log { "$tag migrateKeyStoreTable() : migration completed" }
        } catch (exception: Throwable) {
            encryptedSdkInstance.logger.log(
                level = 1,
                throwable = exception
            ) { "$tag migrateKeyStoreTable() : " }
        } finally {
            cursor?.close()
        }
    }

    /**
     * Copies DATAPOINTS using DataPointColumns and toDataPoint.
     */
    private fun migrateDataPointsTable() {
        var cursor: Cursor? = null

        try {
            encryptedSdkInstance.logger.log { "$tag migrateDataPointsTable() : will migrate data" }

            cursor = unencryptedDbAdapter.query(
                table = "DATAPOINTS",
                queryParams = QueryParams(projection = DataPointColumns.getColumns(), selection = null)
            )

            cursor?.let {
                if (it.moveToFirst()) {
                    do {
                        val attribute = unencryptedDbHandler.toDataPoint(it)

                        encryptedDbAdapter.insert(
                            table = "DATAPOINTS",
                            contentValues = encryptedDbHandler.toContentValues(attribute)
                        )
                    } while (it.moveToNext())
                }
            }

            encryptedSdkInstance.logger.log { "$tag migrateDataPointsTable() : migration completed" }
        } catch (exception: Throwable) {
            encryptedSdkInstance.logger.log(
                level = 1,
                throwable = exception
            ) { "$tag migrateDataPointsTable() : " }
        } finally {
            cursor?.close()
        }
    }

    /**
     * Copies BATCH_DATA using BatchDataColumns and toBatchData.
     */
    private fun migrateBatchDataTable() {
        var cursor: Cursor? = null

        try {
            encryptedSdkInstance.logger.log { "$tag migrateBatchDataTable() : will migrate data" }

            cursor = unencryptedDbAdapter.query(
                table = "BATCH_DATA",
                queryParams = QueryParams(projection = BatchDataColumns.getColumns(), selection = null)
            )

            cursor?.let {
                if (it.moveToFirst()) {
                    do {
                        val attribute = unencryptedDbHandler.toBatchData(it)

                        encryptedDbAdapter.insert(
                            table = "BATCH_DATA",
                            contentValues = encryptedDbHandler.toContentValues(attribute)
                        )
                    } while (it.moveToNext())
                }
            }

            encryptedSdkInstance.logger.log { "$tag migrateBatchDataTable() : migration completed" }
        } catch (exception: Throwable) {
            encryptedSdkInstance.logger.log(
                level = 1,
                throwable = exception
            ) { "$tag migrateBatchDataTable() : " }
        } finally {
            cursor?.close()
        }
    }

    /**
     * Copies the USERATTRIBUTES table, read with UserAttributeColumns and mapped through
     * toUserAttribute. It does not touch the CUSTOM_DEVICE_ATTRIBUTES table, which is copied last.
     */
    private fun migrateDeviceAttributesTable() {
        var cursor: Cursor? = null

        try {
            encryptedSdkInstance.logger.log { "$tag migrateDeviceAttributesTable() : will migrate data" }

            cursor = unencryptedDbAdapter.query(
                table = "USERATTRIBUTES",
                queryParams = QueryParams(projection = UserAttributeColumns.getColumns(), selection = null)
            )

            cursor?.let {
                if (it.moveToFirst()) {
                    do {
                        val attribute = unencryptedDbHandler.toUserAttribute(it)

                        encryptedDbAdapter.insert(
                            table = "USERATTRIBUTES",
                            contentValues = encryptedDbHandler.toContentValues(attribute)
                        )
                    } while (it.moveToNext())
                }
            }

            encryptedSdkInstance.logger.log { "$tag migrateDeviceAttributesTable() : migration completed" }
        } catch (exception: Throwable) {
            encryptedSdkInstance.logger.log(
                level = 1,
                throwable = exception
            ) { "$tag migrateDeviceAttributesTable() : " }
        } finally {
            cursor?.close()
        }
    }

    /**
     * Public, unlike the six private copies, so it can also run on its own outside migrateAll. It
     * copies CRASH_DATA with the same per-table error handling.
     */
    fun migrateCrashData() {
        var cursor: Cursor? = null

        try {
            encryptedSdkInstance.logger.log { "$tag migrateCrashDataTable(): migration started" }

            cursor = unencryptedDbAdapter.query(
                table = "CRASH_DATA",
                queryParams = QueryParams(projection = CrashDataColumns.getColumns(), selection = null)
            )

            cursor?.let {
                if (it.moveToFirst()) {
                    do {
                        // The read-side mapping and the write-side conversion are nested in one
                        // expression; a failure in either goes to the catch below and ends this
                        // table's copy.
                        encryptedDbAdapter.insert(
                            table = "CRASH_DATA",
                            contentValues = encryptedDbHandler.toContentValues(
                                unencryptedDbHandler.toCrashData(it)
                            )
                        )
                    } while (it.moveToNext())
                }
            }

            encryptedSdkInstance.logger.log { "$tag migrateCrashDataTable(): migration completed" }
        } catch (exception: Throwable) {
            encryptedSdkInstance.logger.log(
                level = 1,
                throwable = exception
            ) { "$tag migrateCrashDataTable() : " }
        } finally {
            cursor?.close()
        }
    }

    /**
     * Also public; copies SYNCED_CRASHES through toSyncedCrash using the same pattern.
     */
    fun migrateSyncedCrashes() {
        var cursor: Cursor? = null

        try {
            encryptedSdkInstance.logger.log { "$tag migrateSyncedCrashTable(): migration started" }

            cursor = unencryptedDbAdapter.query(
                table = "SYNCED_CRASHES",
                queryParams = QueryParams(projection = SyncedCrashColumns.getColumns(), selection = null)
            )

            cursor?.let {
                if (it.moveToFirst()) {
                    do {
                        encryptedDbAdapter.insert(
                            table = "SYNCED_CRASHES",
                            contentValues = encryptedDbHandler.toContentValues(
                                unencryptedDbHandler.toSyncedCrash(it)
                            )
                        )
                    } while (it.moveToNext())
                }
            }

            encryptedSdkInstance.logger.log { "$tag migrateSyncedCrashTable(): migration completed" }
        } catch (exception: Throwable) {
            encryptedSdkInstance.logger.log(
                level = 1,
                throwable = exception
            ) { "$tag migrateSyncedCrashTable() : " }
        } finally {
            cursor?.close()
        }
    }

    /**
     * Runs last in migrateAll and copies CUSTOM_DEVICE_ATTRIBUTES, the table name the local
     * repository also queries for device attributes, using DeviceAttributeColumns and
     * toDeviceAttribute.
     */
    private fun migrateCustomDeviceAttributesTable() {
        var cursor: Cursor? = null

        try {
            encryptedSdkInstance.logger.log { "$tag migrateCustomDeviceAttributesTable(): will migrate data" }

            cursor = unencryptedDbAdapter.query(
                table = "CUSTOM_DEVICE_ATTRIBUTES",
                queryParams = QueryParams(projection = DeviceAttributeColumns.getColumns(), selection = null)
            )

            cursor?.let {
                if (it.moveToFirst()) {
                    do {
                        val attribute = unencryptedDbHandler.toDeviceAttribute(it)

                        encryptedDbAdapter.insert(
                            table = "CUSTOM_DEVICE_ATTRIBUTES",
                            contentValues = encryptedDbHandler.toContentValues(attribute)
                        )
                    } while (it.moveToNext())
                }
            }

            encryptedSdkInstance.logger.log { "$tag migrateCustomDeviceAttributesTable(): migration completed" }
        } catch (exception: Throwable) {
            encryptedSdkInstance.logger.log(
                level = 1,
                throwable = exception
            ) { "$tag migrateCustomDeviceAttributesTable() : " }
        } finally {
            cursor?.close()
        }
    }
}
