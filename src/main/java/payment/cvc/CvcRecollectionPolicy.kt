/*
 * Decides whether a saved card's CVC must be entered again, and starts that collection.
 * shouldRecollectCvc passes only when three checks pass: the method's type is Card, its nested h.j
 * value is null, and the initialization mode allows it. launchRecollection then builds the
 * recollection data from the method's h value and hands it to the caller's launch callback.
 */
package payment.cvc

import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodOptionsParams
import com.stripe.android.model.SetupIntent
import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentsheet.PaymentSheet.IntentConfiguration
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionData
import com.stripe.android.paymentsheet.state.PaymentElementLoader

class CvcRecollectionPolicy : CvcRecollectionHandler {

    private fun isCardDetailsMissing(paymentMethod: PaymentMethod): Boolean {
        return paymentMethod.h?.j == null
    }

    private fun isCardType(paymentMethod: PaymentMethod): Boolean {
        return paymentMethod.e == PaymentMethod.Type.Card
    }

    private fun canRecollectForIntent(stripeIntent: StripeIntent): Boolean {
        return when (stripeIntent) {
            is PaymentIntent -> stripeIntent.h()
            is SetupIntent -> false
        }
    }

    override fun shouldRecollectCvc(
        stripeIntent: StripeIntent,
        paymentMethod: PaymentMethod,
        optionsParams: PaymentMethodOptionsParams?,
        initializationMode: PaymentElementLoader.InitializationMode
    ): Boolean {
        return isCardType(paymentMethod) &&
            isCardDetailsMissing(paymentMethod) &&
            isRecollectionAllowed(stripeIntent, initializationMode)
    }

    override fun isRecollectionAllowed(
        stripeIntent: StripeIntent,
        initializationMode: PaymentElementLoader.InitializationMode
    ): Boolean {
        // In PaymentIntent mode the intent itself decides, and SetupIntent mode always refuses.
        // DeferredIntent mode needs b().f() to be true and b().a() to be the Payment mode.
        return when (initializationMode) {
            is PaymentElementLoader.InitializationMode.PaymentIntent -> canRecollectForIntent(stripeIntent)

            is PaymentElementLoader.InitializationMode.SetupIntent -> false

            is PaymentElementLoader.InitializationMode.DeferredIntent -> {
                initializationMode.b().f() &&
                    initializationMode.b().a() is IntentConfiguration.Mode.Payment
            }
        }
    }

    override fun launchRecollection(
        paymentMethod: PaymentMethod,
        launch: (CvcRecollectionData) -> Unit
    ) {
        val cvcRecollectionData = CvcRecollectionData.c.a(paymentMethod.h)

        // A null result throws IllegalStateException with this message, so launch never runs
        // without data.
        checkNotNull(cvcRecollectionData) {
            "unable to create CvcRecollectionData"
        }

        launch(cvcRecollectionData)
    }
}
