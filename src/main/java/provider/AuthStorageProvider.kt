/*
 * Returns a new ContextAuthStorage around the given context on each call, with nothing cached.
 */
package provider

import android.content.Context
import storage.ContextAuthStorage

object AuthStorageProvider {

    @JvmStatic
    fun getAuthStorage(context: Context): AuthStorage {
        return ContextAuthStorage(context)
    }

}
