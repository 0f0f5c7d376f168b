/*
 * Dagger factory whose instance form, get(), and static form, provideConfirmationHandler, share
 * one path, so generated code can call either. create() only wraps a provider.
 */
package app.di;

import com.stripe.android.link.confirmation.DefaultLinkConfirmationHandler;
import com.stripe.android.link.confirmation.d_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns the injected DefaultLinkConfirmationHandler factory into the confirmation handler factory
 * binding by passing it through StripeModule.provideConfirmationHandler. It holds no state beyond the provider.
 */
public final class LinkConfirmationHandlerFactory implements Factory<d_2.a_2> {
    /**
     * Read on every get(), because this factory keeps no result of its own.
     */
    private final Provider<DefaultLinkConfirmationHandler.a_2> handlerProvider;

    public LinkConfirmationHandlerFactory(Provider<DefaultLinkConfirmationHandler.a_2> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    public static LinkConfirmationHandlerFactory create(Provider<DefaultLinkConfirmationHandler.a_2> handlerProvider) {
        return new LinkConfirmationHandlerFactory(handlerProvider);
    }

    public static d_2.a_2 provideConfirmationHandler(DefaultLinkConfirmationHandler.a_2 handlerFactory) {
        // checkNotNullFromProvides makes a null from the module throw instead of reaching the
        // injection site.
        return (d_2.a_2) Preconditions.checkNotNullFromProvides(StripeModule.Companion.provideConfirmationHandler(handlerFactory));
    }

    @Override
    public d_2.a_2 get() {
        // The provider lookup comes first, then the static module call and its null check.
        return provideConfirmationHandler(this.handlerProvider.get());
    }
}
