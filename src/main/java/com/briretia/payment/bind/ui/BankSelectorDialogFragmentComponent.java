/*
 * Declares the one injection method that HiltBankSelectorDialogFragment casts its generated
 * component to and calls.
 */
package com.briretia.payment.bind.ui;

public interface BankSelectorDialogFragmentComponent {

    void injectBankSelectorDialogFragment(BankSelectorDialogFragment bankSelectorDialogFragment);
}
