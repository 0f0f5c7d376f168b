/*
 * Implements GooglePayLauncherFactory by passing every argument unchanged to the method b of the
 * s_2 it holds. provide() wraps one such instance in an InstanceFactory, so every get() on that
 * provider returns the same object.
 */
package googlepay.di;

import com.stripe.android.CardBrandFilter;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.googlepaylauncher.s_2;

import kotlinx.coroutines.CoroutineScope;

public final class GooglePayLauncherFactoryImpl implements GooglePayLauncherFactory {
    private final s_2 delegate;

    GooglePayLauncherFactoryImpl(s_2 challengeState) {
        this.delegate = challengeState;
    }

    /**
     * Builds the wrapper once and returns a provider that always hands back that single instance.
     */
    public static dagger.internal.Provider<GooglePayLauncherFactory> provide(s_2 challengeState) {
        return dagger.internal.InstanceFactory.create(new GooglePayLauncherFactoryImpl(challengeState));
    }

    @Override // googlepay.di.GooglePayLauncherFactory
    public GooglePayPaymentMethodLauncher create(CoroutineScope lifecycleScope, GooglePayPaymentMethodLauncher.Config config, GooglePayPaymentMethodLauncher.b_2 googlePayResultCallback, androidx.activity.result.d_2 activityResultCaller, boolean billingAddressParametersRequired, CardBrandFilter cardBrandFilter) {
        // Arguments go through in the same order as received, and nothing is checked or changed
        // here.
        return this.delegate.b(lifecycleScope, config, googlePayResultCallback, activityResultCaller, billingAddressParametersRequired, cardBrandFilter);
    }
}
