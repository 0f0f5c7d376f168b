/*
 * Supplies the application as the Context, and the Stripe PaymentConfiguration returned by
 * getInstance for that context.
 */
package app.payment

import android.app.Application
import android.content.Context

import com.stripe.android.PaymentConfiguration

class PaymentModule {

    fun providePaymentConfiguration(appContext: Context): PaymentConfiguration =
        PaymentConfiguration.getInstance(appContext)

    fun provideAppContext(application: Application): Context = application
}
