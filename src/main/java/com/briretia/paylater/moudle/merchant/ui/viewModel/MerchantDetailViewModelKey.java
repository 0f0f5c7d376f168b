package com.briretia.paylater.moudle.merchant.ui.viewModel;

/**
 * The view-model key of NewSkuViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class MerchantDetailViewModelKey {
  private MerchantDetailViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
