/*
 * Dagger factory that yields a next-action handler by passing the instance from its provider to
 * ChannelUtils.createPaymentNextActionHandler. get() adds no caching, so each call creates a new
 * handler.
 */
package app.payments.di;

import com.stripe.android.payments.core.authentication.PaymentNextActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentNextActionHandlerFactory implements Factory
{
    private final ChannelUtils module;
    private final Provider authenticatorProvider;
    
    public PaymentNextActionHandlerFactory(final ChannelUtils module, final Provider authenticatorProvider) {
        this.module = module;
        this.authenticatorProvider = authenticatorProvider;
    }
    
    public static PaymentNextActionHandlerFactory create(final ChannelUtils channelUtils, final Provider authenticatorProvider) {
        return new PaymentNextActionHandlerFactory(channelUtils, authenticatorProvider);
    }
    
    public static PaymentNextActionHandler providePaymentNextActionHandler(final ChannelUtils channelUtils, final com.stripe.android.payments.core.authentication.m_2 authenticator) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null handler.
        return Preconditions.checkNotNullFromProvides(channelUtils.createPaymentNextActionHandler(authenticator));
    }
    
    @Override
    public PaymentNextActionHandler get() {
        return providePaymentNextActionHandler(this.module, (com.stripe.android.payments.core.authentication.m_2)this.authenticatorProvider.get());
    }
}
