package com.briretia.paylater.moudle.main.ui.bill;

import com.briretia.commonbiz.cache.GlobalConfigUtil;

import ld.b_2;

public abstract class BillsFragmentMembersInjector implements b_2 {
  /**
   * Writes the field directly, so globalConfig must stay visible to this package.
   */
  public static void injectGlobalConfig(BillsFragmentV1 instance, GlobalConfigUtil globalConfig) {
    instance.globalConfig = globalConfig;
  }
}
