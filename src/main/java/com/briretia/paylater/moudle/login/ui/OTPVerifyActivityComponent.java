package com.briretia.paylater.moudle.login.ui;

public interface OTPVerifyActivityComponent {
  /**
   * Sets the injectable fields of the given activity; reached only through inject().
   */
  void injectOTPVerifyActivity(OTPVerifyActivity otpVerifyActivity);
}
