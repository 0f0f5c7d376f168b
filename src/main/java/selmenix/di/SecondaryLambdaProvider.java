/*
 * Each get casts the provider's value to CampaignShowPolicy and passes it to
 * provideSecondaryLambda. SelmeNixComponentFactory stores this factory as lambdaProvider and feeds
 * it to d_2.a, T_2.a and a_2.a.
 */
package selmenix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

import campaign.CampaignShowPolicy;

/**
 * Factory for the second Function0 that SelmeNixModule derives from a CampaignShowPolicy.
 */
public final class SecondaryLambdaProvider implements Factory {
	private final Provider provider;

	public SecondaryLambdaProvider(Provider contextProvider) {
		provider = contextProvider;
	}

	public static SecondaryLambdaProvider create(Provider provider) {
		return new SecondaryLambdaProvider(provider);
	}

	public static Function0 provideSecondaryLambda(CampaignShowPolicy context) {
		Function0 function0 = SelmeNixModule.Companion.provideSecondaryLambda(context);
		return Preconditions.e(function0);
	}

	@Override
	public Function0 get() {
		// ClassCastException results if the provider yields anything other than a
		// CampaignShowPolicy.
		return provideSecondaryLambda((CampaignShowPolicy) provider.get());
	}
}
