/*
 * Walks ARouter routes in a started app. Four activity paths from different groups are opened with
 * greenChannel, and each started intent's class is compared. Two service paths are checked for
 * their implementation type, and five payment SDK paths only need to resolve to some object.
 * routeHere runs before the test so navigation goes through this test's Application.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.router.JsonServiceImpl
import com.briretia.payment.PaymentLibraryInitService
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.RouterHere
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// With the app started (its Application initialises ARouter), one path of each group opens its class.
@RunWith(AppHostRunner::class)
class RouteWalkTest {
    /** ARouter keeps the Application of the first app-host test run in this JVM: route through this test's one. */
    @Before
    fun routeHere() = RouterHere.attach()

    @Test
    fun onePathOfEachGroupOpensItsClass() {
        // Activities are started from the application context; Robolectric records each one as the
        // next started activity.
        val app = RuntimeEnvironment.getApplication()
        mapOf(
            "/path/DealsActivity" to "com.briretia.paylater.moudle.deals.DealsActivity",
            "/aud/AuditingActivity" to "com.briretia.paylater.moudle.auditing.AuditingActivity",
            "/liveness/KYCLivenessActivity" to "com.briretia.biometrics.kyc.KYCLivenessActivity",
            "/payment/card" to "com.briretia.payment.bind.ui.BindBankCardActivity",
        ).forEach { (path, screen) ->
            ARouter.getInstance().build(path).greenChannel().navigation(app)
            // The path is the failure message. nextStartedActivity is taken off the queue on each
            // read, so each check sees only its own navigation.
            assertEquals(path, screen, shadowOf(app).nextStartedActivity?.component?.className)
        }
        // For a provider route, navigation returns the implementing instance, so the type check
        // holds only if the route maps to that class.
        assertTrue(ARouter.getInstance().build("/service/json").navigation() is JsonServiceImpl)
        assertTrue(ARouter.getInstance().build("/payment/PaymentLibraryInitService").navigation() is PaymentLibraryInitService)
        // These are only checked for non-null, since their types are not imported here.
        listOf("/path_payment_ccpp/sdk/ccpp", "/paymentV1/PaymentV1LibraryInitService", "/Sdk_Fpx/payment-sdk/fpx",
            "/Sdk_Stripe/payment-sdk/stript", "/path_payment_stripe/sdk/stripe").forEach { path ->
            assertNotNull(path, ARouter.getInstance().build(path).navigation())
        }
    }
}
