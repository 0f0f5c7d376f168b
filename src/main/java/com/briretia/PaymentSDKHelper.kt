/*
 * Puts Stripe's Android SDK behind BindBankCardService so the app can confirm payment and setup
 * intents, create card payment methods and guess a card's brand. init has to run first: it stores
 * the listener and builds a PaymentLauncher from the app-wide PaymentConfiguration. The launcher
 * sends each outcome to onPaymentResult, which turns it into a CommonPaymentResult for the
 * listener stored most recently. Each confirm call replaces that listener and runs in the
 * activity's lifecycle scope. If init hasn't run, or release has cleared the state, a confirm does
 * nothing. createPaymentMethod suspends until Stripe's callback supplies the new id.
 */
package com.briretia

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briretia.core.bridge.bean.OrderData
import com.briretia.core.network.vo.Status
import com.briretia.paylater.statemachine.CommonPaymentResult
import com.blankj.utilcode.util.Utils
import com.stripe.android.ApiResultCallback
import com.stripe.android.CardUtils
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import payment.BindBankCardService
import payment.PaymentCardInfo
import payment.PaymentResultListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PaymentSDKHelper : BindBankCardService {

    /**
     * Set by init and cleared by release; while it is null, both confirm methods do nothing.
     */
    private var paymentLauncher: PaymentLauncher? = null

    /**
     * Every confirm call overwrites this, so a result goes to whichever listener was registered
     * last.
     */
    private var listener: PaymentResultListener? = null

    /**
     * Completed maps to SUCCESS and Canceled to CANCEL. Failed maps to FAILED with a new Throwable
     * that keeps only the message, so the original exception type and stack trace are lost.
     */
    private fun onPaymentResult(paymentResult: PaymentResult) {
        when (paymentResult) {
            is PaymentResult.Completed -> {
                listener?.onResult(
                    CommonPaymentResult(
                        Status.SUCCESS
                    )
                )
            }
            is PaymentResult.Failed -> {
                listener?.onResult(
                    CommonPaymentResult(
                        Status.FAILED,
                        Throwable(paymentResult.throwable.message)
                    )
                )
            }
            is PaymentResult.Canceled -> {
                listener?.onResult(
                    CommonPaymentResult(
                        Status.CANCEL
                    )
                )
            }
        }
    }

    /**
     * The expiry strings go through toInt: null stays null, and a non-numeric value throws
     * NumberFormatException.
     */
    private fun createPaymentMethodParams(cardInfo: PaymentCardInfo): PaymentMethodCreateParams {
        val cardParams = PaymentMethodCreateParams.Card.Builder()
            .setNumber(cardInfo.number)
            .setCvc(cardInfo.cvc)
            .setExpiryMonth(cardInfo.expiryMonth?.toInt())
            .setExpiryYear(cardInfo.expiryYear?.toInt())
            .build()

        val billingDetails = PaymentMethod.BillingDetails.Builder()
            .setName(cardInfo.name)
            .build()
        return PaymentMethodCreateParams.create(cardParams, billingDetails)
    }

    override fun init(activity: FragmentActivity, listener: PaymentResultListener) {
        this.listener = listener
        val paymentConfiguration = PaymentConfiguration.getInstance(Utils.getApp())
        // The launcher uses both the publishable key and the connected account id, and it delivers
        // every result to onPaymentResult.
        paymentLauncher = PaymentLauncher.create(
            activity,
            paymentConfiguration.publishableKey,
            paymentConfiguration.stripeAccountId,
            ::onPaymentResult
        )
    }

    override fun confirmPaymentIntent(
        activity: FragmentActivity,
        orderData: OrderData,
        listener: PaymentResultListener
    ) {
        this.listener = listener
        // A missing payment method id or client secret is replaced with an empty string and the
        // confirm goes ahead; the outcome arrives through onPaymentResult.
        val params = ConfirmPaymentIntentParams.createWithPaymentMethodId(
            orderData.paymentMethodId ?: "",
            orderData.clientSecret ?: ""
        )
        // The coroutine belongs to the activity's lifecycle and is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            paymentLauncher?.confirm(params)
        }
    }

    override fun confirmSetupIntent(
        activity: FragmentActivity,
        orderData: OrderData,
        listener: PaymentResultListener
    ) {
        this.listener = listener
        val confirmParams =
            ConfirmSetupIntentParams.create(
                orderData.paymentMethodId ?: "",
                orderData.clientSecret ?: ""
            )
        activity.lifecycleScope.launch {
            paymentLauncher?.confirm(confirmParams)
        }
    }

    /**
     * The activity is not used. After this, confirm calls do nothing and late results reach no
     * listener until init runs again.
     */
    override fun release(activity: FragmentActivity) {
        listener = null
        paymentLauncher = null
    }

    override suspend fun createPaymentMethod(cardInfo: PaymentCardInfo): String {
        // A new client is built on each call, using only the publishable key and no connected
        // account id, unlike the launcher.
        val stripe = Stripe(

            Utils.getApp().applicationContext,
            PaymentConfiguration.getInstance(Utils.getApp().applicationContext).publishableKey
        )
        // Cancelling the caller doesn't stop Stripe's request; a callback that arrives after
        // cancellation is ignored by the cancellable continuation.
        return suspendCancellableCoroutine { continuation ->
            stripe.createPaymentMethod(
                paymentMethodCreateParams = createPaymentMethodParams((cardInfo)),
                callback = PaymentMethodCallback(continuation)
            )
        }
    }

    override fun getCardBrand(cardNumber: String): String {
        // The brand is guessed from the number's prefix and returned as the enum constant's name,
        // for example Visa for a number starting with 4, or Unknown when no prefix matches.
        return CardUtils.getPossibleCardBrand(cardNumber).name
    }

    class PaymentMethodCallback(private val continuation: Continuation<String>) :
        ApiResultCallback<PaymentMethod> {
        override fun onSuccess(result: PaymentMethod) {
            // A payment method with a null id resumes the caller with an empty string rather than
            // an error.
            continuation.resume(result.id ?: "")
        }

        override fun onError(e: Exception) {
            continuation.resumeWithException(e)
        }
    }
}
