package imagevector.cache

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference

/**
 * Cache for [ImageVector]s keyed by theme and resource id.
 */
class ImageVectorCache {
    /**
     * Weak references let the garbage collector drop entries. get then returns null for that key.
     */
    private val entries = HashMap<Key, WeakReference<ImageVectorEntry>>()

    /**
     * Remove all the entries.
     */
    fun clear() {
        entries.clear()
    }

    /**
     * Get a cached image vector for the given [key] or null if one isn't cached.
     *
     * @param key The [Key] used to lookup the [ImageVector]
     */
    fun get(key: Key): ImageVectorEntry? = entries[key]?.get()

    /**
     * Put a cached [imageVector] for the given [key].
     *
     * @param key [Key] used to lookup the [ImageVector]
     * @param imageVector [ImageVector] to be cached.
     */
    fun put(key: Key, imageVector: ImageVectorEntry) {
        entries[key] = WeakReference(imageVector)
    }

    /**
     * Remove any stale entries based on the given configuration [changes].
     *
     * @param changes The bitfield of changed configurations.
     */
    fun removeStale(changes: Int) {
        // An explicit iterator lets entries be removed during the loop without a
        // ConcurrentModificationException.
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val (_, value) = iterator.next()
            val entry = value.get()
            // Drops entries that were already collected, and entries whose configFlags need new
            // resources for the changed configuration bits.
            if (entry == null || Configuration.needNewResources(changes, entry.configFlags)) {
                iterator.remove()
            }
        }
    }

    /**
     * Key used to query the cache to see if an [ImageVector] with the given resource
     * [id] and [Resources.Theme] is already loaded.
     */
    data class Key(val theme: Resources.Theme, val id: Int)

    /**
     * Entry in the [ImageVectorCache] holding an [imageVector] and the
     * configuration flags it depends on.
     */
    data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
}
