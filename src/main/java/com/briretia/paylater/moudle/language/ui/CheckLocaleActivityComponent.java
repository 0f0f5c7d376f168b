/*
 * Contract the Hilt component must meet for CheckLocaleActivityBase to inject CheckLocaleActivity.
 */
package com.briretia.paylater.moudle.language.ui;

public interface CheckLocaleActivityComponent {
  void injectCheckLocaleActivity(CheckLocaleActivity checkLocaleActivity);
}
