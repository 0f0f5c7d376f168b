package com.briretia.paylater.moudle.main.ui.bill;

/**
 * Injection entry point for the fields of {@link PaylaterBillsFragment}.
 */
public interface PaylaterBillsFragmentInjector {
  /**
   * generatedComponent() is cast to this type, so the component must implement it.
   */
  void injectPaylaterBillsFragment(PaylaterBillsFragment paylaterBillsFragment);
}
