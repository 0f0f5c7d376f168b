/*
 * This class keeps no result: each get reads the provider again and asks SelmeNixModule anew.
 * SelmeNixComponentFactory keeps this factory in the field named contextProvider. It passes it to
 * every factory that casts to CampaignShowPolicy, as well as to the confirmation factory i_2.a and
 * the view model factory E_2.a.
 */
package selmenix.di;

import android.app.Application;

import com.stripe.android.PaymentConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory that takes the Application from its provider on each get call and obtains a
 * PaymentConfiguration from SelmeNixModule.
 */
public final class PaymentConfigurationProvider implements Factory {
	private final Provider applicationProvider;

	public PaymentConfigurationProvider(Provider application) {
		this.applicationProvider = application;
	}

	public static PaymentConfigurationProvider create(Provider application) {
		return new PaymentConfigurationProvider(application);
	}

	@Override
	public PaymentConfiguration get() {
		// A non-Application value fails the cast with ClassCastException.
		return providePaymentConfiguration((Application)this.applicationProvider.get());
	}

	public static PaymentConfiguration providePaymentConfiguration(Application application) {
		SelmeNixModule.Companion companion = SelmeNixModule.Companion;
		PaymentConfiguration paymentConfiguration = companion.providePaymentConfiguration(application);
		return Preconditions.e(paymentConfiguration);
	}
}
