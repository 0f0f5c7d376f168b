/*
 * Static helper that stores a GlobalConfigUtil into a BillsFragmentV1's configUtil field and keeps
 * no state itself.
 */
package com.briretia.paylater.moudle.main.ui.bill;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.GlobalConfigUtil;


public abstract class BillsFragmentMembersInjector implements MembersInjector {
  public static void injectGlobalConfig(BillsFragmentV1 instance, GlobalConfigUtil globalConfig) {
    instance.configUtil = globalConfig;
  }
}
