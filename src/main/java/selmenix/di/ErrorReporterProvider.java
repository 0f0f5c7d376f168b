/*
 * get pulls one value from each of its two providers, casts them to e_2 and c_2, and passes them
 * to the static provideErrorReporter. In SelmeNixComponentFactory the first value comes from
 * NetworkingClientProvider and the second from requestExecutorProvider. The resulting
 * ErrorReporter feeds intentConfirmationProvider, adapterProvider, the ErrorHandlerFactory,
 * presenterProvider and viewModelProvider.
 */
package selmenix.di;

import com.stripe.android.core.networking.c_2;
import com.stripe.android.core.networking.e_2;
import com.stripe.android.payments.core.analytics.ErrorReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Combines an e_2 and a c_2 from two providers into an ErrorReporter through SelmeNixModule.
 */
public final class ErrorReporterProvider implements Factory {
	private final Provider networkingClientProvider;
	private final Provider activityComponentProvider;

	public ErrorReporterProvider(Provider networkingClientProvider,
		Provider activityComponentProvider) {
		this.networkingClientProvider = networkingClientProvider;
		this.activityComponentProvider = activityComponentProvider;
	}

	public static ErrorReporterProvider create(Provider networkingClientProvider,
		Provider activityComponentProvider) {
		return new ErrorReporterProvider(networkingClientProvider, activityComponentProvider);
	}

	@Override
	public ErrorReporter get() {
		// Java evaluates arguments left to right, so networkingClientProvider is read before
		// activityComponentProvider. A value of the wrong type fails its cast with
		// ClassCastException.
		return provideErrorReporter((e_2) this.networkingClientProvider.get(), (c_2) this.activityComponentProvider.get());
	}

	public static ErrorReporter provideErrorReporter(e_2 networkingClient, c_2 activityComponent) {
		SelmeNixModule.Companion companion = SelmeNixModule.Companion;
		ErrorReporter errorReporter = companion.provideErrorReporter(networkingClient, activityComponent);
		return Preconditions.e(errorReporter);
	}
}
