/*
 * Groups the preference, database and key-value stores into one holder object.
 */
package data.store

import app.core.data.KeyValueStore
import app.core.db.DbAdapter
import app.core.prefs.PreferenceStore

class DataStores(
    val preference : PreferenceStore,
    val dbAdapter  : DbAdapter,
    val keyValueStore: KeyValueStore
) {
}
