/*
 * Checks that a second PaymentSdk.initialize keeps a parameter set by the first, gives an empty
 * string for an unknown key, and sets the language back to en when its builder names none.
 */
package payment.config

import com.briretia.payment.channel.PaymentChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentSdkTest {
    @Test
    fun initializeKeepsEarlierParamsAndResetsLanguage() {
        val app = RuntimeEnvironment.getApplication()
        PaymentSdk.initialize(PaymentSdkBuilder(app, listOf(PaymentChannel.Ccpp())).setStripeSecret("pk_1").setLanguage("ms"))
        PaymentSdk.initialize(PaymentSdkBuilder(app, listOf(PaymentChannel.NoneChannel)))
        // The second builder sets no Stripe secret, yet the first one's value is still read back.
        assertEquals("pk_1", PaymentSdk.getParam("key.stripe.secret"))
        assertEquals("", PaymentSdk.getParam("missing"))
        assertEquals("en", PaymentSdk.language)
    }
}
