/*
 * Callback interface that receives a selected address's identifier string.
 */
package com.briretia.paylater.moudle.address.ui;

public interface AddressSelectionListener {
  void onAddressSelected(String addressId);
}
