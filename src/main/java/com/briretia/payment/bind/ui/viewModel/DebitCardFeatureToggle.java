/*
 * Fixed switch: isEnabled takes no input and always returns true.
 */
package com.briretia.payment.bind.ui.viewModel;

public abstract class DebitCardFeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
