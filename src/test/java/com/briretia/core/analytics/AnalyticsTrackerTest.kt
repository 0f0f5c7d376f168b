package com.briretia.core.analytics

import android.os.Looper
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import proto.ActionOuterClass.Action
import proto.Page.PageName

@RunWith(AppHostRunner::class)
class AnalyticsTrackerTest {

    /** Analytics: showing a key page records its key frame, and a later click on an entry action takes the page it happens on. */
    @Test
    fun keyPageSetsTheKeyFrameAndLaterEventsTheirPage() {
        val bills = ETLocation(PageName.Bills, mapOf("pageShowId" to "show-1", "pageSessionId" to "session-1"))
        AnalyticsTracker.trackEvent(Action.PageEvent, actionLocation = bills, pageLocation = bills)
        assertEquals(KeyFrame("show-1", "session-1", PageName.Bills.number), AnalyticsTracker.getLastKeyFrame())
        assertEquals(PageName.Bills, AnalyticsTracker.getCurrentLocation().page)

        // A page that is no key page moves the current page; an entry action there records it as the key frame.
        val cards = ETLocation(PageName.PaymentMethod, mapOf("pageShowId" to "show-2"))
        AnalyticsTracker.trackEvent(Action.PageEvent, actionLocation = cards, pageLocation = cards)
        AnalyticsTracker.trackEvent(Action.EnterMyAtomeCards)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(KeyFrame("show-2", "", PageName.PaymentMethod.number), AnalyticsTracker.getLastKeyFrame())
    }
}
