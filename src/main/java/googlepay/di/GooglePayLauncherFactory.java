/*
 * Contract for creating a GooglePayPaymentMethodLauncher from a scope, config, result callback,
 * result caller, billing-address flag and card brand filter.
 */
package googlepay.di;

import com.stripe.android.CardBrandFilter;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

import kotlinx.coroutines.CoroutineScope;

public interface GooglePayLauncherFactory {
    GooglePayPaymentMethodLauncher create(CoroutineScope lifecycleScope, GooglePayPaymentMethodLauncher.Config config, GooglePayPaymentMethodLauncher.b_2 googlePayResultCallback, androidx.activity.result.d_2 activityResultCaller, boolean billingAddressParametersRequired, CardBrandFilter cardBrandFilter);
}
