/*
 * Checks how FlutterRouter.openRoute picks an activity for a path. The repayment path starts its
 * own activity, with the full deep-link URI and the arguments added as a query string. Any other
 * path starts BaseFlutterActivity, and the test then creates that activity from the same intent to
 * show it stays open.
 */
package com.briretia.commonbiz.flutter

import androidx.fragment.app.FragmentActivity
import app.bridge.DeepLinkRequest
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.main.ui.BaseFlutterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class FlutterRouterTest {

    /** Open Flutter route: a repayment path opens its own Flutter host with the full route; any other path the common host, which starts on the engine stand-in. */
    @Test
    fun pathPicksTheFlutterHost() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The loanId argument of L-7 is expected back as ?loanId=L-7 on the route extra.
        FlutterRouter().openRoute(DeepLinkRequest.DeepLinkRequestBuilder().setPath("/path/cash_repayment").putArgument("loanId", "L-7").build(), caller)
        val repayment = shadowOf(caller).nextStartedActivity
        assertEquals("exampleapp://deeplink.example/path/cash_repayment?loanId=L-7", repayment.getStringExtra("route"))
        assertEquals("com.briretia.paylater.moudle.payment.confirm.FlutterRePaymentActivity", repayment.component?.className)

        FlutterRouter().openRoute(DeepLinkRequest.DeepLinkRequestBuilder().setPath("/path/points/history").build(), caller)
        val common = shadowOf(caller).nextStartedActivity
        assertEquals(BaseFlutterActivity::class.java.name, common.component?.className)
        // The activity is built from the intent the router produced, so it receives the same
        // extras a real launch would.
        val host = Robolectric.buildActivity(BaseFlutterActivity::class.java, common).setup().get()
        assertFalse(host.isFinishing)
    }
}
