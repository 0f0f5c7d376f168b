/*
 * Each get casts the provider's value to CampaignShowPolicy and hands it to provideLambda.
 * SelmeNixComponentFactory stores this factory as lambdaProvider2, which feeds the presenter
 * factory I_2.a and the view model factory E_2.a.
 */
package selmenix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

import campaign.CampaignShowPolicy;

/**
 * Factory for a Function0 built by SelmeNixModule from a CampaignShowPolicy.
 */
public final class LambdaProvider implements Factory {
	private final Provider provider;

	public LambdaProvider(Provider contextProvider) {
		provider = contextProvider;
	}

	public static LambdaProvider create(Provider contextProviderProvider) {
		return new LambdaProvider(contextProviderProvider);
	}

	public static Function0 provideLambda(CampaignShowPolicy contextProvider) {
		Function0 lambda = SelmeNixModule.Companion.provideLambda(contextProvider);
		return Preconditions.e(lambda);
	}

	@Override
	public Function0 get() {
		// A value that is not a CampaignShowPolicy fails this cast with ClassCastException.
		return provideLambda((CampaignShowPolicy) provider.get());
	}
}
