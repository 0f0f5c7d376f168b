/*
 * Dagger factory for the a_2 binding, built from a ToggleSettings and a CoroutineContext. Each
 * get() reads both providers and calls StripeModule.Companion.provideRepository, whose result must
 * be non-null.
 */
package app.di;

import com.stripe.android.repository.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import settings.ToggleSettings;

public final class RepositoryFactory implements Factory<a_2> {
    private final Provider<CoroutineContext> coroutineContextProvider;
    private final Provider<ToggleSettings> settingsProvider;

    /**
     * Settings come first here and in create(), although the fields are declared the other way
     * round, so callers must keep this argument order.
     */
    public RepositoryFactory(Provider<ToggleSettings> settingsProvider, Provider<CoroutineContext> coroutineContextProvider) {
        this.settingsProvider = settingsProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    public static RepositoryFactory create(Provider<ToggleSettings> settingsProvider, Provider<CoroutineContext> coroutineContextProvider) {
        return new RepositoryFactory(settingsProvider, coroutineContextProvider);
    }

    public static a_2 provideRepository(ToggleSettings toggleSettings, CoroutineContext coroutineContext) {
        return (a_2) Preconditions.checkNotNullFromProvides(StripeModule.Companion.provideRepository(toggleSettings, coroutineContext));
    }

    @Override
    public a_2 get() {
        // Read in settings-then-context order, matching provideRepository's parameters.
        return provideRepository(this.settingsProvider.get(), this.coroutineContextProvider.get());
    }
}
