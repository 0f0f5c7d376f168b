/*
 * Static switch whose isEnabled always returns true and holds no state.
 */
package com.briretia.paylater.moudle.merchant.ui.viewModel;

public abstract class MerchantViewModelGateD {
    public static boolean isEnabled() {
        return true;
    }
}
