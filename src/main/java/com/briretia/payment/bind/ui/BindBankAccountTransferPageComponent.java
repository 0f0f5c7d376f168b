/*
 * Declares the one injection method that HiltBindBankAccountTransferPage casts its generated
 * component to and calls.
 */
package com.briretia.payment.bind.ui;

public interface BindBankAccountTransferPageComponent {

    void injectBindBankAccountTransferPage(BindBankAccountTransferPage bindBankAccountTransferPage);
}
