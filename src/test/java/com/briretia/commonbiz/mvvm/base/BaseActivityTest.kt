/*
 * Reads the listener list of the DynamicResourceManager singleton by reflection. It compares the
 * list's size before and after a DealsActivity is set up and destroyed, and equal sizes mean the
 * screen removed whatever listeners it added.
 */
package com.briretia.commonbiz.mvvm.base

import com.briretia.dynamic_resource.DynamicResourceManager
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.deals.DealsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppHostRunner::class)
class BaseActivityTest {

    /** Screens: a screen that is created and destroyed leaves no resource listener on the process-wide manager. */
    @Test
    fun destroyedScreenLeavesNoResourceListener() {
        // This keeps the live list object from the private field, so its size reflects changes
        // made after this point.
        val listeners = DynamicResourceManager::class.java.getDeclaredField("listeners")
            .apply { isAccessible = true }.get(DynamicResourceManager.instance()) as List<*>
        val before = listeners.size
        Robolectric.buildActivity(DealsActivity::class.java).setup().destroy()
        assertEquals(before, listeners.size)
    }
}
