/*
 * Method the activity component must expose so LoginNewActivityBase can inject LoginNewActivity.
 */
package com.briretia.paylater.moudle.login_new;

public interface LoginNewActivityComponent {
  void injectLoginNewActivity(LoginNewActivity loginNewActivity);
}
