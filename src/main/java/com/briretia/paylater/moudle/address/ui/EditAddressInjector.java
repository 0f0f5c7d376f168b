/*
 * Contract the generated component implements to inject EditAddressActivity members.
 */
package com.briretia.paylater.moudle.address.ui;

public interface EditAddressInjector {
  void injectEditAddress(EditAddressActivity editAddressActivity);
}
