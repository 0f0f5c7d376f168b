/*
 * Two static setters write injected values into a PaylaterBillsFragment: a GlobalConfigUtil into
 * configUtil and a FlutterRouter into flutterPageRouter. Each overwrites its field with the
 * argument as given.
 */
package com.briretia.paylater.moudle.main.ui.bill;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.flutter.FlutterRouter;


public abstract class PaylaterBillsFragmentMembersInjector implements MembersInjector {
  public static void injectGlobalConfig(PaylaterBillsFragment instance, GlobalConfigUtil globalConfig) {
    instance.configUtil = globalConfig;
  }

  public static void injectFlutterHelper(PaylaterBillsFragment instance, FlutterRouter flutterHelper) {
    instance.flutterPageRouter = flutterHelper;
  }
}
