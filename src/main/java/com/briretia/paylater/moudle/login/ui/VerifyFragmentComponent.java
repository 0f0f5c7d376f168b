package com.briretia.paylater.moudle.login.ui;

public interface VerifyFragmentComponent {
  /**
   * Sets the injectable fields of the given fragment; reached only through injectFragment().
   */
  void injectVerifyFragment(VerifyFragment verifyFragment);
}
