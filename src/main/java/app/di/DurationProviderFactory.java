/*
 * Stateless Dagger factory. get() and the static provideDurationProvider both return
 * StripeModule's DurationProvider and reject null.
 */
package app.di;

import com.stripe.android.core.utils.DurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DurationProviderFactory implements Factory<DurationProvider> {

    private static abstract class Holder {
        /**
         * The JVM initialises Holder once, when create() first reads it, so all callers share this
         * one instance.
         */
        static final DurationProviderFactory INSTANCE = new DurationProviderFactory();
    }

    public static DurationProviderFactory create() {
        return Holder.INSTANCE;
    }

    public static DurationProvider provideDurationProvider() {
        return (DurationProvider) Preconditions.checkNotNullFromProvides(StripeModule.Companion.provideDurationProvider());
    }

    @Override
    public DurationProvider get() {
        return provideDurationProvider();
    }
}
