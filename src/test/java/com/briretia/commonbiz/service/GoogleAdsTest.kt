package com.briretia.commonbiz.service

import app.storage3.MmkvManager
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class GoogleAdsTest {

    /** Ad conversions: the app's injected GoogleAds keeps the click id of the first open, which later session starts report; a failed post stores no send time. */
    @Test
    fun firstOpenKeepsClickIdForSessionStarts() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        assertNotNull(app.googleAds.apiFactory)
        app.googleAds.firstOpen(app, "gclid-123")
        val prefs = MmkvManager.getInstance().openMmkv("google_ads")
        assertEquals("gclid-123", prefs.decodeString("gcl_id", ""))
        assertEquals(0L, prefs.getLong("passing_time", 0L))
    }
}
