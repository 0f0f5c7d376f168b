/*
 * get reads both of its providers again on every call, so this class holds no result of its own.
 * SelmeNixComponentFactory stores it as networkingProvider and passes it to the analytics factory
 * a_2.a and to ErrorReporterProvider as that factory's e_2 source.
 */
package selmenix.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import campaign.CampaignShowPolicy;

import com.stripe.android.core.networking.e_2;

/**
 * Factory for an e_2 that SelmeNixModule builds from the Application and a
 * CampaignShowPolicy.
 */
public final class NetworkingClientProvider implements Factory {
	private final Provider applicationProvider;
	private final Provider campaignShowPolicyProvider;

	public NetworkingClientProvider(Provider application,
		Provider campaignShowPolicy) {
		this.applicationProvider = application;
		this.campaignShowPolicyProvider = campaignShowPolicy;
	}

	public static NetworkingClientProvider create(Provider application, Provider campaignShowPolicy) {
		return new NetworkingClientProvider(application, campaignShowPolicy);
	}

	@Override
	public e_2 get() {
		// The application is read before the policy, and either cast throws ClassCastException if
		// its provider yields another type.
		Application application = (Application)this.applicationProvider.get();
		return provideNetworkingClient(application, (CampaignShowPolicy)this.campaignShowPolicyProvider.get());
	}

	public static e_2 provideNetworkingClient(Application application, CampaignShowPolicy policy) {
		e_2 callback = SelmeNixModule.Companion.provideNetworkingClient(application, policy);
		return Preconditions.e(callback);
	}
}
