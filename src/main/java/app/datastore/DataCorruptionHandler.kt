/*
 * Lets a DataStore recover from unreadable stored data by returning the value the supplied
 * function builds from the corruption exception.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class DataCorruptionHandler(private val produceNewData: (CorruptionException) -> Any) : CorruptionHandler<Any> {
    override suspend fun handleCorruption(corruptionException: CorruptionException): Any {
        return produceNewData(corruptionException)
    }
}
