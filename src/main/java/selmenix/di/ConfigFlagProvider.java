/*
 * In SelmeNixComponentFactory this factory wraps FeatureFlagProvider, so that flag decides which
 * ToggleSettings each get call returns.
 */
package selmenix.di;

import settings.ToggleSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Converts a boolean from its provider into ToggleSettings through SelmeNixModule.
 */
public final class ConfigFlagProvider implements Factory {
	private final Provider provider;

	public ConfigFlagProvider(Provider enabledProvider) {
		this.provider = enabledProvider;
	}

	public static ConfigFlagProvider create(Provider enabledProvider) {
		return new ConfigFlagProvider(enabledProvider);
	}

	public static ToggleSettings provideConfigFlag(boolean enabled) {
		ToggleSettings settings = SelmeNixModule.Companion.provideConfigFlag(enabled);
		return Preconditions.e(settings);
	}


	@Override
	public ToggleSettings get() {
		// The cast unboxes the provider's value, so a null value throws NullPointerException and a
		// non-Boolean value throws ClassCastException.
		return provideConfigFlag((Boolean) provider.get());
	}
}
