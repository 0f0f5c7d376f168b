/*
 * Dagger factory with no inputs that exposes SelmeNixModule's feature flag, shared through one
 * lazily created instance returned by create.
 */
package selmenix.di;

import dagger.internal.Factory;

public final class FeatureFlagProvider implements Factory {
	public static FeatureFlagProvider create() {
		return INSTANCE.INSTANCE;
	}

	@Override
	public Boolean get() {
		// The primitive boolean is autoboxed to match the Boolean return type.
		return provideFeatureFlag();
	}

	public static boolean provideFeatureFlag() {
		return SelmeNixModule.Companion.provideFeatureFlag();
	}

	private static final class INSTANCE {
		private static final FeatureFlagProvider INSTANCE = new FeatureFlagProvider();
	}
}
