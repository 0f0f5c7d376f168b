/*
 * Dagger factory with no inputs for the CoroutineContext that SelmeNixModule supplies; create
 * always hands back one shared instance.
 */
package selmenix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextProvider implements Factory {
	public static CoroutineContextProvider create() {
		// The JVM loads the holder class only on first access, so INSTANCE is created lazily, and
		// class initialization makes that creation happen once.
		return CoroutineContextProvider.InstanceHolder.INSTANCE;
	}

	public static CoroutineContext provideCoroutineContext() {
		// The value comes from SelmeNixModule and is passed through Preconditions.e before it
		// is returned.
		CoroutineContext context = SelmeNixModule.Companion.provideCoroutineContext();
		return (CoroutineContext) Preconditions.e(context);
	}

	@Override
	public CoroutineContext get() {
		return provideCoroutineContext();
	}

	private static final class InstanceHolder {
		private static final CoroutineContextProvider INSTANCE = new CoroutineContextProvider();
	}
}
