/*
 * Turns an Application into a Context for injection. SelmeNixComponentFactory feeds it the
 * application provider, stores it as appContextProvider and passes it to d_2.a, T_2.a and
 * ErrorHandlerFactory.create.
 */
package selmenix.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that resolves the Application on each get call and delegates to
 * SelmeNixModule.
 */
public final class ContextProvider implements Factory {
	private final Provider applicationProvider;

	public ContextProvider(Provider application) {
		this.applicationProvider = application;
	}

	public static ContextProvider create(Provider application) {
		return new ContextProvider(application);
	}

	@Override
	public Context get() {
		// The cast throws ClassCastException if the provider yields anything other than an
		// Application.
		Application application = (Application)this.applicationProvider.get();
		return provideContext(application);
	}

	public static Context provideContext(Application application) {
		return Preconditions.e(SelmeNixModule.Companion.provideContext(application));
	}
}
