/*
 * Dagger factory with no inputs for SelmeNixModule's AvailabilityCheck. create returns one lazily
 * built shared instance, and SelmeNixComponentFactory passes it to the presenter factory I_2.a.
 */
package selmenix.di;

import app.feature.AvailabilityCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValidatorProvider implements Factory {
	public static ValidatorProvider create() {
		return INSTANCE.INSTANCE;
	}

	public static AvailabilityCheck provideValidator() {
		AvailabilityCheck validator = SelmeNixModule.Companion.provideValidator();
		return Preconditions.e(validator);
	}

	@Override
	public AvailabilityCheck get() {
		return provideValidator();
	}

	private static final class INSTANCE {
		private static final ValidatorProvider INSTANCE = new ValidatorProvider();
	}
}
