/*
 * Declares the call that injects dependencies into a ManageBankAccountActivity.
 */
package com.briretia.payment.paymentMethod.ui;

public interface ManageBankAccountInjector {
    void injectManageBankAccountActivity(ManageBankAccountActivity manageBankAccountActivity);
}
