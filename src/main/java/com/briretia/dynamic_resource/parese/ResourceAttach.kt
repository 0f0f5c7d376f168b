package com.briretia.dynamic_resource.parese

import android.content.Context
import android.content.res.AssetManager
import app.resource.ResourceEntry

/**
 * Reaches an AssetManager's string blocks by reflection and hands the dynamic resources' entries to
 * a context.
 */
class ResourceAttach private constructor(private val context: Context) {

    /** The AssetManager's `mStringBlocks`, or null where the field can't be read. */
    fun getStringBlocks(assets: AssetManager): Array<Any?>? {
        val field = runCatching { AssetManager::class.java.getDeclaredField("mStringBlocks") }.getOrNull() ?: return null
        @Suppress("UNCHECKED_CAST")
        return ClassCompat.getFieldValue(field, assets) as? Array<Any?>
    }

    /** The entries that carry a text, for the given context; none when there is no map. */
    fun attachResources(context: Context, entries: Map<*, *>?): List<ResourceEntry> =
        entries?.values?.filterIsInstance<ResourceEntry>()?.filter { it.originalText != null }.orEmpty()

    companion object {
        @JvmStatic
        fun create(context: Context): ResourceAttach = ResourceAttach(context)
    }
}
