/*
 * Dagger factory with no inputs for SelmeNixModule's IO CoroutineContext. SelmeNixComponentFactory
 * hands it only to the view model factory; other consumers get CoroutineContextProvider.
 */
package selmenix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class IoCoroutineContextProvider implements Factory {
	public static IoCoroutineContextProvider create() {
		// Every call returns the same instance held by the nested class.
		return INSTANCE.INSTANCE;
	}

	public static CoroutineContext provideIoCoroutineContext() {
		// The value comes from SelmeNixModule's IO coroutine context and is passed through
		// Preconditions.e.
		CoroutineContext context = SelmeNixModule.Companion.provideIoCoroutineContext();
		return Preconditions.e(context);
	}

	@Override
	public CoroutineContext get() {
		return provideIoCoroutineContext();
	}

	private static final class INSTANCE {
		private static final IoCoroutineContextProvider INSTANCE = new IoCoroutineContextProvider();
	}
}
