package com.briretia.dynamic_resource.parese

import android.content.Context
import android.content.res.AssetManager

/**
 * Checks that hidden members of the framework can be reached by reflection; throws when they can't.
 */
object ReflectionUnsealer {

    fun probeUnsealStatus(context: Context) {
        val assets = context.assets
        AssetManager::class.java.getDeclaredMethod("addAssetPath", String::class.java).isAccessible = true
        requireNotNull(assets) { "no AssetManager" }
    }
}
