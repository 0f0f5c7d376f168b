/*
 * isEnabled() unconditionally returns true, so the bank-account bind flag is always on.
 */
package com.briretia.payment.v1.bind.ui.viewModel;

public abstract class BankAccountBindFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
