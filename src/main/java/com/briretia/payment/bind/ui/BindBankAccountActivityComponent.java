/*
 * Declares the one injection method that HiltBindBankAccountActivity casts its generated component
 * to and calls.
 */
package com.briretia.payment.bind.ui;

public interface BindBankAccountActivityComponent {

    void injectBindBankAccountActivity(BindBankAccountActivity bindBankAccountActivity);
}
