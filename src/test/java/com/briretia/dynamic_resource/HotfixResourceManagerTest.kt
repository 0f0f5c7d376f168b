package com.briretia.dynamic_resource

import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class HotfixResourceManagerTest {

    /** Hot-fix strings: with no hot-fix package installed, the string map the app reads comes from the installed package, keyed by plain name. */
    @Test
    fun withoutHotfixStringsComeFromInstalledPackage() {
        val app = RuntimeEnvironment.getApplication()
        val strings = HotfixResourceManager.getInstance().getResourceMap()
        assertEquals(app.getString(app.resources.getIdentifier("app_name", "string", app.packageName)), strings["app_name"])
    }
}
