/*
 * Subcomponent contract: its builder takes no inputs, and the built component hands out an
 * InputAddressViewModel.
 */
package app.payments.di2;

import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel;

public interface InputAddressSubcomponent {

    interface Builder {
        InputAddressSubcomponent build();
    }

    InputAddressViewModel getViewModel();
}
