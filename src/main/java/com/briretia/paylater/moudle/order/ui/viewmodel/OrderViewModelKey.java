package com.briretia.paylater.moudle.order.ui.viewmodel;

/**
 * The view-model key of OrderViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class OrderViewModelKey {
  private OrderViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
