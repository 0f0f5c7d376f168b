/*
 * Opens order screens from their router paths under Robolectric and checks what each control does:
 * whether the page finishes and which activity is started next. The @Before hook attaches
 * RouterHere before every test, so routes resolve to intents.
 */
package com.briretia.paylater.moudle.order.ui

import android.os.Looper
import app.databinding.AbstractToolbarBinding
import app.databinding.ContainerBaseBinding
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.RouterHere
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class OrderScreensTest {

    @Before
    fun routeHere() = RouterHere.attach()

    /** BNPL bills list: the bills container opens from its route and its back icon closes it. */
    @Test
    fun billsContainerBackCloses() {
        // RouterHere.open turns the route into the intent the activity is built from.
        val activity = Robolectric.buildActivity(BillsActivity::class.java, RouterHere.open("/path/BNPLListPage")).setup().get()
        (activity.dataBinding as ContainerBaseBinding).imageView.performClick()
        assertTrue(activity.isFinishing)
    }

    /** Track orders: "add order manually" opens the manual-order web page and closes tracking. */
    @Test
    fun trackOrderManualAddOpensWebPage() {
        // The view-state extra 1 picks the screen state whose title row this test clicks.
        val intent = RouterHere.open("/path/track_order") { it.withInt("specific_view_state", 1) }
        val activity = Robolectric.buildActivity(TrackOrderActivity::class.java, intent).setup().get()
        // Idling runs the work posted during setup before the click.
        shadowOf(Looper.getMainLooper()).idle()
        (activity.dataBinding as AbstractToolbarBinding).contentView.tv1Title.performClick()
        // nextStartedActivity returns the latest intent started through the application, which
        // must target the web page.
        assertEquals(WebViewActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
