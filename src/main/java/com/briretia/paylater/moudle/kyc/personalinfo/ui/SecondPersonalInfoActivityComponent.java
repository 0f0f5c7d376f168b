/*
 * Single method through which SecondPersonalInfoActivityBase.inject() injects a
 * SecondPersonalInfoActivity.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui;

public interface SecondPersonalInfoActivityComponent {
  void injectSecondPersonalInfoActivity(SecondPersonalInfoActivity secondPersonalInfoActivity);
}
