/*
 * Adapts the Stripe Android SDK to the PaymentSDKWrapper interface under its route path. init
 * stores the publishable key in PaymentConfiguration, and initSdk and payWithCard read that key
 * back. initSdk builds a PaymentLauncher for each activity or fragment and forgets it when that
 * owner is destroyed. payOrder and payOrderById find that launcher, give it the order's client
 * secret and keep the caller's callback. Stripe then reports to onPaymentResult, which maps the
 * outcome to a PaymentStatus and posts it to the kept callback on the main thread. payWithCard is
 * a separate suspending path that only creates a card PaymentMethod.
 */
package com.briretia.sdk.stript

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.thirdparty.PaymentSdkRegistry
import com.briretia.thirdparty.ApplicationHolder
import com.briretia.thirdparty.data.AtomePaymentResult
import com.briretia.thirdparty.data.CardData
import com.briretia.thirdparty.data.OrderData
import com.briretia.thirdparty.module.PaymentSDKWrapper
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import payment.PaymentStatus
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@Route(path = "/Sdk_Stripe/payment-sdk/stript")
class StriptImpl : PaymentSDKWrapper, PaymentLauncher.PaymentResultCallback {

    /**
     * The value is null when the owner is neither a ComponentActivity nor a Fragment. A missing
     * entry and a null entry both make checkLifecycleLauncher report a failed result.
     */
    private val launchers: MutableMap<LifecycleOwner, PaymentLauncher?> = mutableMapOf()
    /**
     * A single slot is shared by every owner, so each pay call replaces the callback that an
     * earlier call stored.
     */
    private var callback: ((AtomePaymentResult) -> Unit)? = null

    override fun initSdk(context: Context, lifecycleOwner: LifecycleOwner) {
        val applictaionContext = context.applicationContext
        val configuration = PaymentConfiguration.getInstance(applictaionContext)
        // The two branches look the same, but the smart cast makes each one call a different
        // PaymentLauncher.create overload, one for activities and one for fragments.
        val paymentLauncher: PaymentLauncher? = when (lifecycleOwner) {
            is ComponentActivity -> {
                PaymentLauncher.create(
                    lifecycleOwner,
                    configuration.publishableKey,
                    configuration.stripeAccountId,
                    this
                )
            }
            is Fragment -> {
                PaymentLauncher.create(
                    lifecycleOwner,
                    configuration.publishableKey,
                    configuration.stripeAccountId,
                    this
                )
            }
            else -> null
        }
        launchers[lifecycleOwner] = paymentLauncher;
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Dropping the entry on destroy stops the map from holding on to a dead activity or
            // fragment. The observer then removes itself.
            override fun onDestroy(owner: LifecycleOwner) {
                launchers.remove(owner)
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    override fun payOrder(
        lifecycleOwner: LifecycleOwner,
        orderData: OrderData,
        callback: (AtomePaymentResult) -> Unit
    ) {
        // The setup-intent flow is used here, while payOrderById uses the payment-intent flow. A
        // null client secret is passed to Stripe as an empty string.
        checkLifecycleLauncher(lifecycleOwner, callback) {
            it.handleNextActionForSetupIntent(orderData.clientSecret ?: "")
        }
    }

    override fun payOrderById(
        lifecycleOwner: LifecycleOwner,
        orderId: String?,
        orderData: OrderData,
        callback: (AtomePaymentResult) -> Unit
    ) {
        checkLifecycleLauncher(lifecycleOwner, callback) {
            it.handleNextActionForPaymentIntent(orderData.clientSecret ?: "")
        }
    }

    /**
     * The coroutine resumes once, from onSuccess, from onError or from the null-card branch. A
     * success carries the new PaymentMethod id.
     */
    override suspend fun payWithCard(cardData: CardData?): AtomePaymentResult =
        suspendCancellableCoroutine { con ->
            val stripe = Stripe(
                PaymentSDKWrapper.Defaults.getApplication(this),
                PaymentConfiguration.getInstance(PaymentSDKWrapper.Defaults.getApplication(this)).publishableKey
            )
            if (cardData != null) {
                stripe.createPaymentMethod(buildCardParams(cardData), null, null, object :
                    ApiResultCallback<PaymentMethod> {
                    override fun onSuccess(result: PaymentMethod) {
                        con.resume(
                            AtomePaymentResult(
                                getSdkVersion(),
                                PaymentStatus.State.Success(result.id)
                            )
                        )
                    }

                    override fun onError(e: Exception) {
                        con.resume(
                            AtomePaymentResult(
                                getSdkVersion(),
                                PaymentStatus.State.Failed(e, message = e.message)
                            )
                        )
                    }

                })
            } else {
                // A null card fails at once, with no request sent to Stripe.
                con.resume(
                    AtomePaymentResult(
                        getSdkVersion(),
                        PaymentStatus.State.Failed(IllegalArgumentException())
                    )
                )
            }
        }


    override fun queryOrderStatus(lifecycleOwner: LifecycleOwner, orderId: String?) {
        // Removing the launcher means that later pay calls for this owner report a
        // NullPointerException failure until initSdk runs again.
        launchers.remove(lifecycleOwner)
    }

    override fun onPaymentResult(paymentResult: PaymentResult) {
        // A cancel becomes Failed with no cause. Any PaymentResult subtype not listed here becomes
        // Error.
        val result: PaymentStatus = when (paymentResult) {
            is PaymentResult.Completed -> PaymentStatus.State.Completed()
            is PaymentResult.Canceled -> PaymentStatus.State.Failed()
            is PaymentResult.Failed -> PaymentStatus.State.Failed(paymentResult.throwable, message = paymentResult.throwable.message)
            else -> {
                PaymentStatus.State.Error()
            }
        }
        val atomePaymentResult = AtomePaymentResult(getSdkVersion(), result)
        // The callback field is read when the delayed runnable runs, 500 ms later, not when Stripe
        // answered. If no callback has been stored, the result is dropped.
        mainHandler.postDelayed({
            callback?.invoke(atomePaymentResult)
        },500)
    }

    override fun init(context: Context?) {
        // If the config or its key is absent, the value falls back to an empty string.
        val sandbox: String = ApplicationHolder.getConfig()?.stripePublishableKey() ?: ""
        PaymentConfiguration.init(PaymentSDKWrapper.Defaults.getApplication(this), sandbox)
    }

    override fun getSdkVersion(): String? =
        PaymentSdkRegistry.getPaymentMethod("/Sdk_Stripe/payment-sdk/stript")

    // Runs the action on the launcher registered for this owner and keeps the callback for onPaymentResult.
    private fun checkLifecycleLauncher(
        lifecycleOwner: LifecycleOwner,
        callback: (AtomePaymentResult) -> Unit,
        action: (PaymentLauncher) -> Unit
    ) {
        // The work is launched in the owner's lifecycleScope, so it does not run for an owner that
        // has already been destroyed.
        lifecycleOwner.lifecycleScope.launch {
            val launcher = launchers[lifecycleOwner]
            if (launcher == null) {
                callback.invoke(
                    AtomePaymentResult(
                        getSdkVersion(),
                        PaymentStatus.State.Failed(NullPointerException())
                    )
                )
            } else {
                action.invoke(launcher)
                // onPaymentResult later delivers the Stripe outcome to the callback stored here.
                this@StriptImpl.callback = callback
            }
        }
    }


    private fun buildCardParams(cardData: CardData): PaymentMethodCreateParams {
        // Expiry fields are parsed with toInt, so "07" becomes 7. A value that is not a number
        // throws NumberFormatException inside payWithCard.
        val card = PaymentMethodCreateParams.Card.Builder()
            .setNumber(cardData.cardNumber)
            .setExpiryMonth(cardData.cardExpMonth?.toInt())
            .setExpiryYear(cardData.cardExpYear?.toInt())
            .setCvc(cardData.cardCvv)
            .build()
        val billingDetails = PaymentMethod.BillingDetails().toBuilder().setName(cardData.nameOnCard).build()
        return PaymentMethodCreateParams.create(card = card, billingDetails = billingDetails)
    }

    companion object {
        /**
         * A single main-looper handler is shared by all instances and is used to deliver payment
         * results on the UI thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }


}
