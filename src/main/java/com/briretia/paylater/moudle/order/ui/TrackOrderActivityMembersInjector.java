package com.briretia.paylater.moudle.order.ui;

import com.briretia.commonbiz.cache.GlobalConfigUtil;

import ld.b_2;

public abstract class TrackOrderActivityMembersInjector implements b_2 {
  /**
   * Writes the config straight into the activity field, replacing any earlier value.
   */
  public static void injectGlobalConfig(TrackOrderActivity instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }
}
