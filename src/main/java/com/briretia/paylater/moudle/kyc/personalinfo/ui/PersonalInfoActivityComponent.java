/*
 * Declares the one method inject() casts to, filling a PersonalInfoActivity's fields.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui;

public interface PersonalInfoActivityComponent {
  void injectPersonalInfoActivity(PersonalInfoActivity personalInfoActivity);
}
