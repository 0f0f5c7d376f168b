package com.briretia.paylater.moudle.order.ui;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.GlobalConfigUtil;


/**
 * Writes the given GlobalConfigUtil straight into BillsActivity's non-private globalConfigUtil
 * field, with no null check.
 */
public abstract class BillsActivityMembersInjector implements MembersInjector {
  public static void injectGlobalConfigUtil(BillsActivity instance, GlobalConfigUtil symbol) {
    instance.globalConfigUtil = symbol;
  }
}
