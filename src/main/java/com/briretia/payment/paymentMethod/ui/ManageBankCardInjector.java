/*
 * Declares the call that injects dependencies into a ManageBankCardActivity.
 */
package com.briretia.payment.paymentMethod.ui;

public interface ManageBankCardInjector {
    void injectManageBankCardActivity(ManageBankCardActivity manageBankCardActivity);
}
