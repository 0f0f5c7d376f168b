/*
 * Checks two ActionForm rules. resolveChannel picks a channel name from the payment method type,
 * the method's channel and the SDK type. checkCcppForm refuses a CCPP payment-method form whose
 * action is not its SDK. Forms are built positionally by one helper, so argument order matters.
 */
package app.payment.action

import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.SDKInfo
import com.briretia.payment.v1.link.PaymentOperationUnSupportException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentActionFormTest {
    /**
     * Sets only the fields these rules read (id, action, operate, SDK info, method type and
     * channel) and leaves the other arguments null.
     */
    private fun form(type: String?, channel: String?, action: String = "SDK", operate: String? = null, sdk: String? = null) =
        ActionForm("1", action, operate, null, sdk?.let { SDKInfo(it, null) }, null, null, type, null, channel)

    @Test
    fun channelComesFromMethodTypeThenFromActionType() {
        assertEquals("STRIPE", form("USER_CARD", "STRIPE").resolveChannel())
        // A method type with no channel still resolves, here from the type alone.
        assertEquals("XENDIT", form("EWALLET_PAY", null).resolveChannel())
        // an unknown card channel falls back to the SDK type
        assertEquals("CCPP", form("USER_CARD", "OTHER", sdk = "CCPP").resolveChannel())
        // Unlike the card case above, an SDK type does not help this method type: it resolves to
        // the literal "None".
        assertEquals("None", form("APPLE_PAY", null, sdk = "STRIPE").resolveChannel())
    }

    @Test
    fun ccppPaymentMethodFormMustBeItsSdk() {
        val e = assertThrows(PaymentOperationUnSupportException::class.java) {
            // A REDIRECT action with PAYMENT_METHOD operate and no SDK info fails the check.
            form("USER_CARD", "CCPP", action = "REDIRECT", operate = "PAYMENT_METHOD").checkCcppForm()
        }
        assertEquals("The payment method is not available", e.message)
        // The same form with action SDK and SDK type CCPP passes; returning without an exception
        // is the assertion.
        form("USER_CARD", "CCPP", operate = "PAYMENT_METHOD", sdk = "CCPP").checkCcppForm()
    }
}
