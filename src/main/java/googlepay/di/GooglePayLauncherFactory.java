package googlepay.di;

import com.stripe.android.CardBrandFilter;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

import kotlinx.coroutines.N_2;

/**
 * Creates a payment-method launcher bound to the given lifecycle scope, result callback and
 * activity result caller.
 */
public interface GooglePayLauncherFactory {
    GooglePayPaymentMethodLauncher create(N_2 lifecycleScope, GooglePayPaymentMethodLauncher.Config config, GooglePayPaymentMethodLauncher.b_2 googlePayResultCallback, androidx.activity.result.d_2 activityResultCaller, boolean billingAddressParametersRequired, CardBrandFilter cardBrandFilter);
}
