/*
 * Declares the one injection method that HiltBindDebitCardActivity casts its generated component
 * to and calls.
 */
package com.briretia.payment.bind.ui;

public interface BindDebitCardActivityComponent {

    void injectBindDebitCardActivity(BindDebitCardActivity bindDebitCardActivity);
}
