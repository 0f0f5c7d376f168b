/*
 * Dagger factory that turns a provided Boolean into a ToggleSettings through
 * StripeModule.Companion.provideFlag. It reads the provider afresh on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import settings.ToggleSettings;

public final class FlagFactory implements Factory<ToggleSettings> {
    private final Provider<Boolean> flagProvider;

    public FlagFactory(Provider<Boolean> flagProvider) {
        this.flagProvider = flagProvider;
    }

    public static FlagFactory create(Provider<Boolean> flagProvider) {
        return new FlagFactory(flagProvider);
    }

    public static ToggleSettings provideFlag(boolean enabled) {
        return (ToggleSettings) Preconditions.checkNotNullFromProvides(StripeModule.Companion.provideFlag(enabled));
    }

    @Override
    public ToggleSettings get() {
        // Unboxing with booleanValue throws NullPointerException if the provider yields null,
        // before the module is reached.
        return provideFlag(this.flagProvider.get().booleanValue());
    }
}
