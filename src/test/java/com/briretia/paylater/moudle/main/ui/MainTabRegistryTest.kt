package com.briretia.paylater.moudle.main.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's bottom tabs: the bar is drawn only for 3 or 5 tabs, and tab keys and menu ids map both ways. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainTabRegistryTest {
    @Test
    fun tabKeysIdsAndCounts() {
        assertTrue(MainTabRegistry.hasValidTabCount(listOf("HOME", "BILLS", "ME")))
        assertFalse(MainTabRegistry.hasValidTabCount(listOf("HOME", "SHOP", "BILLS", "ME")))
        val bills = MainTabRegistry.getTabId("BILLS")
        assertEquals("BILLS", MainTabRegistry.getTabNameById(bills))
        assertEquals("Bills", MainTabRegistry.getTabLabelById(bills))
        assertEquals(0, MainTabRegistry.getTabId("FINANCE"))
        assertNull(MainTabRegistry.getTabNameById(0))
    }
}
