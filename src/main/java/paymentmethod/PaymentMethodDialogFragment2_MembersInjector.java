package paymentmethod;

import app.paymentdialog.PaymentMethodDialogFragment2;
import dagger.MembersInjector;
import payment.PaymentIntentHelper;

/**
 * Static setter of PaymentMethodDialogFragment2's payment intent helper. The component hands the
 * provider's value over uncast, so the value comes in as Object (as Dagger writes it for a type the
 * component does not name) and is cast here.
 */
public abstract class PaymentMethodDialogFragment2_MembersInjector implements MembersInjector {
    public static void injectEventTracker(PaymentMethodDialogFragment2 instance, Object eventTracker) {
        instance.paymentIntentHelper = (PaymentIntentHelper) eventTracker;
    }
}
