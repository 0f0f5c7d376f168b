/*
 * Dagger factory with no inputs that exposes SelmeNixModule's logging flag.
 * SelmeNixComponentFactory passes it only to a_2.a when building intentConfirmationProvider.
 */
package selmenix.di;

import dagger.internal.Factory;

public final class LoggingFlagProvider implements Factory {
	public static LoggingFlagProvider create() {
		return INSTANCE.INSTANCE;
	}

	public static boolean provideLoggingFlag() {
		return SelmeNixModule.Companion.provideLoggingFlag();
	}

	@Override
	public Boolean get() {
		return provideLoggingFlag();
	}

	private static final class INSTANCE {
		private static final LoggingFlagProvider INSTANCE = new LoggingFlagProvider();
	}
}
