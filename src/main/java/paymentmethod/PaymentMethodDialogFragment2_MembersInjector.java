package paymentmethod;

import app.paymentdialog.PaymentMethodDialogFragment2;
import dagger.MembersInjector;
import payment.PaymentIntentHelper;

/**
 * Static setter of PaymentMethodDialogFragment2's payment intent helper.
 */
public abstract class PaymentMethodDialogFragment2_MembersInjector implements MembersInjector {
    public static void injectEventTracker(PaymentMethodDialogFragment2 instance, PaymentIntentHelper eventTracker) {
        instance.paymentIntentHelper = eventTracker;
    }
}
