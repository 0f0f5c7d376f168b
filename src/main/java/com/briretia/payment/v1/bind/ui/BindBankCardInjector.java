/*
 * Component entry point, reached by casting generatedComponent(), that injects a
 * BindBankCardActivity.
 */
package com.briretia.payment.v1.bind.ui;

public interface BindBankCardInjector {
  void injectBindBankCard(BindBankCardActivity bindBankCardActivity);
}
