/*
 * Subcomponent contract: its builder takes the payment option arguments and the Application, each
 * setter returning the builder for chaining, and the built component exposes a single getter
 * returning H_2.
 */
package app.payments.di2;

import android.app.Application;

import com.stripe.android.paymentsheet.H_2;
import com.stripe.android.paymentsheet.PaymentOptionContract;

public interface PaymentOptionSubcomponent {
    public interface Builder {
        PaymentOptionSubcomponent.Builder setArgs(PaymentOptionContract.Args modifier);

        PaymentOptionSubcomponent.Builder setApplication(Application application);

        PaymentOptionSubcomponent build();
    }

    H_2 getSheetComponent();

}
