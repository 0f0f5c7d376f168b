/*
 * Each get casts its provider's value to CampaignShowPolicy and passes it to
 * provideTertiaryLambda. SelmeNixComponentFactory builds this factory from the
 * PaymentConfigurationProvider and hands it, alongside the secondary lambda, to a_2.a.
 */
package selmenix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

import campaign.CampaignShowPolicy;

/**
 * Factory for the third Function0 that SelmeNixModule derives from a CampaignShowPolicy.
 */
public final class TertiaryLambdaProvider implements Factory {
	private final Provider provider;

	public TertiaryLambdaProvider(Provider contextProvider) {
		provider = contextProvider;
	}

	public static TertiaryLambdaProvider create(Provider context) {
		return new TertiaryLambdaProvider(context);
	}

	@Override
	public Function0 get() {
		// A provider value of any other type fails the cast with ClassCastException.
		return provideTertiaryLambda((CampaignShowPolicy) provider.get());
	}

	public static Function0 provideTertiaryLambda(CampaignShowPolicy campaignShowPolicy) {
		SelmeNixModule.Companion companion = SelmeNixModule.Companion;
		Function0 callback = companion.provideTertiaryLambda(campaignShowPolicy);
		return Preconditions.e(callback);
	}
}
