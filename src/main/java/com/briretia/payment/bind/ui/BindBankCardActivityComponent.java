/*
 * Declares the one injection method that HiltBindBankCardActivity casts its generated component to
 * and calls.
 */
package com.briretia.payment.bind.ui;

public interface BindBankCardActivityComponent {

    void injectBindBankCardActivity(BindBankCardActivity bindBankCardActivity);
}
