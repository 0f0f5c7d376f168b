/*
 * Converts ClickMeta records to and from ULINK_DATA_POINTS rows. fromCursor reads columns by
 * position, and toContentValues writes them by name without the id.
 */
package campaign.ulink

import android.content.ContentValues
import android.database.Cursor
import campaign.model.ClickMeta

class BrileBexMapper {

    /**
     * Positions 0 to 4 must follow the column order of the cursor's query projection. If the order
     * changes, fields are swapped with no error.
     */
    fun fromCursor(cursor: Cursor): ClickMeta {
        return ClickMeta(
            id = cursor.getInt(0),
            campaignInfo = cursor.getString(1),
            eventTimestamp = cursor.getLong(2),
            debugMeta = cursor.getString(3),
            meta = cursor.getString(4)
        )
    }

    fun toContentValues(clickMeta: ClickMeta): ContentValues {
        return ContentValues().apply {
            put("campaign_info", clickMeta.campaignInfo)
            put("event_timestamp", clickMeta.eventTimestamp)
            put("debug_meta", clickMeta.debugMeta)
            put("meta", clickMeta.meta)
        }
    }
}
