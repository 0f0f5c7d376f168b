/*
 * Single-method callback that receives a chosen Bank.
 */
package com.briretia.payment.bind.ui;

import com.briretia.commonbiz.network.Bank;

public interface OnBankSelectedListener {
    void onBankSelected(Bank bank);
}
