/*
 * Dagger factory with no inputs for SelmeNixModule's PaymentSelection, shared through one holder
 * instance and passed to the view model factory.
 */
package selmenix.di;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import dagger.internal.Factory;

public final class PaymentSelectionProvider implements Factory {
	public static PaymentSelectionProvider create() {
		return PaymentSelectionProvider.Producer.INSTANCE;
	}

	@Override
	public PaymentSelection get() {
		return providePaymentSelection();
	}

	public static PaymentSelection providePaymentSelection() {
		SelmeNixModule.Companion companion = SelmeNixModule.Companion;
		// Unlike its siblings, this result is returned without a Preconditions call, exactly as
		// SelmeNixModule gives it.
		return companion.providePaymentSelection();
	}

	private static final class Producer {
		private static final PaymentSelectionProvider INSTANCE = new PaymentSelectionProvider();
	}
}
