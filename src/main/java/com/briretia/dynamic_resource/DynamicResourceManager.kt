package com.briretia.dynamic_resource

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Process-wide hub for resources that arrive after install. Screens register a listener that is
 * told the API level a resource set was built for and whether the VM runs in safe mode, and ask
 * for the resources to be applied to their context again; a screen removes its listener when it
 * is destroyed. No resource set is delivered through it in this build (the hotfix package goes
 * through HotfixResourceManager), so listeners are kept but never called, and applying leaves the
 * context as it is.
 */
class DynamicResourceManager private constructor() {

    private val listeners = CopyOnWriteArrayList<(Int, Boolean) -> Unit>()

    fun addResourceListener(listener: (apiLevel: Int, isVMSafeMode: Boolean) -> Unit) {
        listeners.add(listener)
    }

    fun removeResourceListener(listener: (apiLevel: Int, isVMSafeMode: Boolean) -> Unit) {
        listeners.remove(listener)
    }

    @Suppress("UNUSED_PARAMETER")
    fun applyResources(context: Context) {
        // No resource set to apply: the context keeps the resources it has.
    }

    companion object {
        private val INSTANCE = DynamicResourceManager()

        @JvmStatic
        fun instance(): DynamicResourceManager = INSTANCE
    }
}
