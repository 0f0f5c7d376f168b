/*
 * Copies every ULINK_DATA_POINTS row from the previous database adapter into the current one,
 * reading each row with BrileBexMapper and inserting it again. migrate runs only this data-point
 * copy. Errors are logged, not rethrown. An error partway through stops the copy, and rows
 * inserted before it stay in the current database.
 */
package campaign.ulink

import android.database.Cursor
import app.state.SdkInstance
import data.db.DbAdapter
import data.schema.UniversalLinkSchema
import data.store.QueryParams

internal class MigrationHelper(
    private val sdkInstance: SdkInstance,
    private val previousDbAdapter: DbAdapter,
    private val currentDbAdapter: DbAdapter
) {

    private val tag = "CAMPAIGNS_CORE_1.3.0_DatabaseMigrationHelper"
    private val brileBexMapper = BrileBexMapper()

    fun migrate() {
        migrateBrileBexDataPoints()
    }

    private fun migrateBrileBexDataPoints() {
        var cursor: Cursor? = null

        try {
            sdkInstance.logger.log { "$tag migrateBrileBexDataPointsTable(): started" }

            cursor = previousDbAdapter.query(
                "ULINK_DATA_POINTS",
                QueryParams(UniversalLinkSchema.columns(), null)
            )

            // A false moveToFirst means there are no rows. Otherwise the do/while handles the
            // first row before it advances.
            cursor?.run {
                if (this.moveToFirst()) {
                    do {
                        val brileBexDataPoint = brileBexMapper.fromCursor(this)
                        // The mapper leaves out the id, so the original _id is not carried over to
                        // the copied row.
                        currentDbAdapter.insert(
                            "ULINK_DATA_POINTS",
                            brileBexMapper.toContentValues(brileBexDataPoint)
                        )
                    } while (this.moveToNext())
                }
            }

            sdkInstance.logger.log { "$tag migrateBrileBexDataPointsTable(): completed" }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag migrateBrileBexDataPointsTable(): " }
        } finally {
            cursor?.close()
        }
    }
}
