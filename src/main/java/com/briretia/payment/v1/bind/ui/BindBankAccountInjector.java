/*
 * Component entry point, reached by casting generatedComponent(), that injects a
 * BindBankAccountActivity.
 */
package com.briretia.payment.v1.bind.ui;

public interface BindBankAccountInjector {
  void injectBindBankAccount(BindBankAccountActivity bindBankAccountActivity);
}
