/*
 * Factory for the WalletClient: get() reads the launcher Config and a u_2 value from its two
 * providers and passes them to GooglePayLauncherModule.Companion.providePaymentsClient. In
 * DaggerGooglePayComponent the second provider is the cached googlePayClient provider, and the
 * result is itself wrapped in DoubleCheck.
 */
package googlepay.di;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.googlepaylauncher.u_2;

import payments.WalletClient;

public final class GooglePayConfigFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider configProvider;
    private final dagger.internal.Provider resolverProvider;

    public GooglePayConfigFactory(dagger.internal.Provider configProvider, dagger.internal.Provider resolverProvider) {
        this.configProvider = configProvider;
        this.resolverProvider = resolverProvider;
    }

    public static GooglePayConfigFactory create(dagger.internal.Provider configProvider, dagger.internal.Provider resolverProvider) {
        return new GooglePayConfigFactory(configProvider, resolverProvider);
    }

    public static WalletClient provideConfig(GooglePayPaymentMethodLauncher.Config config, u_2 activityComponentBase) {
        // Throws if the module returns null rather than passing a null WalletClient on.
        return (WalletClient) dagger.internal.Preconditions.checkNotNullFromProvides(GooglePayLauncherModule.Companion.providePaymentsClient(config, activityComponentBase));
    }

    @Override
    public WalletClient get() {
        // The casts fail with ClassCastException if a provider supplies the wrong type.
        return provideConfig((GooglePayPaymentMethodLauncher.Config) this.configProvider.get(), (u_2) this.resolverProvider.get());
    }
}
