/*
 * Stores and reads ClickMeta click records in the ULINK_DATA_POINTS table through the DataStores
 * database adapter, using BrileBexMapper for each row conversion. It also passes status, storage,
 * opt-in, id and base-request queries on to InAppModule and NetworkRequestUtils. Each table method
 * logs first and catches any Throwable instead of throwing. On failure it returns -1 for insert,
 * update and delete, or an empty list for reads. Reads come back oldest first by event_timestamp,
 * capped at the given limit. clearData empties the whole table through deleteBrileBexClicks.
 */
package campaign.ulink

import android.content.Context
import android.database.Cursor
import app.core.InAppModule
import app.core.model.BaseRequest
import app.core.util.NetworkRequestUtils
import app.state.SdkInstance
import app.state.SdkStatus
import campaign.model.ClickMeta
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import data.schema.UniversalLinkSchema
import data.store.DataStores
import data.store.QueryParams
import data.store.WhereClause
import org.json.JSONException

/**
 * Responsible for handling tasks related to local storage.
 */
internal class LocalRepositoryImpl constructor(
    private val context: Context,
    private val dataAccessor: DataStores,
    private val sdkInstance: SdkInstance
) : OfflineCallback {

    private val tag = "CAMPAIGNS_CORE_1.3.0_LocalRepositoryImpl"

    override val localStorage: SdkStatus
        get() = InAppModule.getSdkStatus(context, sdkInstance)

    override val isStorageEnabled: Boolean
        get() = InAppModule.isStorageEnabled(context, sdkInstance)

    override val encryptionMeta: BaseRequest
        @Throws(InvalidEncryptionKeyException::class, JSONException::class)
        get() = NetworkRequestUtils.getBaseRequest(context, sdkInstance)

    /**
     * Returns the adapter's insert result, or -1 on any Throwable; clickMeta.id is ignored because
     * the mapper never puts it into the values.
     */
    override fun addBrileBexClick(clickMeta: ClickMeta): Long {
        return try {
            sdkInstance.logger.log { "$tag addBrileBexClick(): $clickMeta" }
            dataAccessor.dbAdapter.insert(
                "ULINK_DATA_POINTS",
                BrileBexMapper().toContentValues(clickMeta)
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag addBrileBexClick(): " }
            return -1
        }
    }

    /**
     * Matches the row by clickMeta.id and rewrites its other four columns; callers must tell -1
     * (failure) apart from 0 (no matching row).
     */
    override fun updateBrileBexClick(clickMeta: ClickMeta): Int {
        return try {
            sdkInstance.logger.log { "$tag updateBrileBexClick(): " }
            dataAccessor.dbAdapter.update(
                "ULINK_DATA_POINTS",
                BrileBexMapper().toContentValues(clickMeta),
                 WhereClause("_id = ?", arrayOf(clickMeta.id.toString()))
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag updateBrileBexClick(): " }
            return -1
        }
    }

    /**
     * Returns at most limit records, oldest first. The result is an empty list both for an empty
     * table and on error, so callers cannot tell the two apart.
     */
    override fun getBrileBexClick(limit: Int): List<ClickMeta> {
        var cursor: Cursor? = null

        try {
            sdkInstance.logger.log { "$tag getBrileBexClick(): " }
            cursor = dataAccessor.dbAdapter.query(
                "ULINK_DATA_POINTS",
                QueryParams(
                    UniversalLinkSchema.columns(),
                    null,
                    orderBy = "event_timestamp ASC",
                    limit = limit
                )
            )
            // This early return still passes through the finally block, which closes a non-null
            // cursor.
            if (cursor == null || cursor.count == 0) {
                sdkInstance.logger.log { "$tag getBrileBexClick(): cursor is null or empty" }
                return emptyList()
            }
            val brileBexClickMapper = BrileBexMapper()
            return buildList {
                // The cursor starts before the first row, so moveToNext visits each row exactly
                // once.
                while (cursor.moveToNext()) {
                    add(brileBexClickMapper.fromCursor(cursor))
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag getBrileBexClick(): " }
            return emptyList()
        } finally {
            // Runs on every return path, including the early ones, so the cursor is closed either
            // way.
            cursor?.close()
        }
    }

    /**
     * Deletes the single row whose _id matches, returning the adapter's result or -1 on failure.
     */
    override fun deleteBrileBexClick(id: Int): Int {
        return try {
            sdkInstance.logger.log { "$tag deleteBrileBexClick(): " }
            dataAccessor.dbAdapter.delete(
                "ULINK_DATA_POINTS",
                WhereClause("_id = ?", arrayOf(id.toString())),
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag deleteBrileBexClick(): " }
            return -1
        }
    }

    /**
     * Not an OfflineCallback override. It clears the whole table in one call and returns the
     * adapter's result, or -1 on failure.
     */
    fun deleteBrileBexClicks(): Int {
        return try {
            sdkInstance.logger.log { "$tag deleteBrileBexClicks(): " }
            dataAccessor.dbAdapter.clearTable(
                "ULINK_DATA_POINTS"
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag deleteBrileBexClicks(): " }
            return -1
        }
    }

    override val isUserOptedIn: Boolean
        get() = InAppModule.isUserOptedIn(context, sdkInstance.instanceMeta.instanceId)

    override val instanceId: String
        get() = InAppModule.getInstanceId(context, sdkInstance)

    override val appId: String
        get() = InAppModule.getAppId(context, sdkInstance)

    /**
     * deleteBrileBexClicks already catches its own errors, so its -1 result is dropped here and
     * this catch only logs.
     */
    override fun clearData() {
        try {
            sdkInstance.logger.log { "$tag clearData(): " }
            deleteBrileBexClicks()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag clearData(): " }
        }
    }
}
