package com.briretia.paylater.moudle.order.ui;

import com.briretia.commonbiz.cache.GlobalConfigUtil;

import ld.b_2;

public abstract class BillsActivityMembersInjector implements b_2 {
  /**
   * Writes the config straight into the activity field, replacing any earlier value.
   */
  public static void injectGlobalConfig(BillsActivity instance, GlobalConfigUtil symbol) {
    instance.globalConfigUtil = symbol;
  }
}
