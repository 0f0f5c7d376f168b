package googlepay.di;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.googlepaylauncher.u_2;

import payments.WalletClient;

/**
 * Produces the WalletClient used by the view model. In this graph the resolver is the Google Pay
 * client provider.
 */
public final class GooglePayConfigFactory implements dagger.internal.e_2 {
    private final dagger.internal.j_2 configProvider;
    private final dagger.internal.j_2 resolverProvider;

    public GooglePayConfigFactory(dagger.internal.j_2 configProvider, dagger.internal.j_2 resolverProvider) {
        this.configProvider = configProvider;
        this.resolverProvider = resolverProvider;
    }

    public static GooglePayConfigFactory create(dagger.internal.j_2 configProvider, dagger.internal.j_2 resolverProvider) {
        return new GooglePayConfigFactory(configProvider, resolverProvider);
    }

    /**
     * The module call's result passes through i_2.e before the cast to WalletClient.
     */
    public static WalletClient provideConfig(GooglePayPaymentMethodLauncher.Config config, u_2 activityComponentBase) {
        return (WalletClient) dagger.internal.i_2.e(GooglePayLauncherModule.Companion.providePaymentsClient(config, activityComponentBase));
    }

    @Override
    public WalletClient get() {
        // Both providers are read on every get(). The resolver value must be a u_2, or the cast
        // throws ClassCastException.
        return provideConfig((GooglePayPaymentMethodLauncher.Config) this.configProvider.get(), (u_2) this.resolverProvider.get());
    }
}
