/*
 * Component entry point, reached by casting generatedComponent(), that injects a
 * SelectFpxSchemesActivity.
 */
package com.briretia.payment.v1.bind.ui;

public interface SelectFpxSchemesInjector {
  void injectSelectFpxSchemes(SelectFpxSchemesActivity selectFpxSchemesActivity);
}
