package payment

import androidx.fragment.app.FragmentActivity
import com.briretia.core.bridge.bean.OrderData
import com.briretia.paylater.statemachine.CommonPaymentResult

/**
 * The card SDK's binding face, as the component hands it out (PaymentSDKHelper, Stripe's). init
 * comes first; the confirm calls report to the listener they are given.
 */
interface BindBankCardService {

    fun init(activity: FragmentActivity, listener: PaymentResultListener)

    fun confirmPaymentIntent(activity: FragmentActivity, orderData: OrderData, listener: PaymentResultListener)

    fun confirmSetupIntent(activity: FragmentActivity, orderData: OrderData, listener: PaymentResultListener)

    fun release(activity: FragmentActivity)

    /** The id of the payment method the SDK creates for the card. */
    suspend fun createPaymentMethod(cardInfo: PaymentCardInfo): String

    fun getCardBrand(cardNumber: String): String
}

/** Told how a confirmation through the card SDK ended. */
interface PaymentResultListener {
    fun onResult(result: CommonPaymentResult)
}

/** A card as typed in; expiry month and year as digits, null when not given. */
data class PaymentCardInfo(
    val number: String?,
    val cvc: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val name: String?,
)
