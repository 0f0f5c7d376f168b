package com.briretia.paylater.deeplink;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.flutter.FlutterRouter;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.paylater.EnumTypesHelper;

import ld.b_2;

public abstract class DeepLinkHandlerMembersInjector implements b_2 {
  /**
   * Static setters that assign each injected member directly to the matching DeepLinkHandler
   * field.
   */
  public static void injectService(DeepLinkHandler instance, AttributionManager service) {
    instance.service = service;
  }

  public static void injectEnumTypesHelper(DeepLinkHandler instance,
      EnumTypesHelper enumTypesHelper) {
    instance.enumTypesHelper = enumTypesHelper;
  }

  /**
   * Writes the flutterPageRouter field.
   */
  public static void injectFlutterHelper(DeepLinkHandler instance, FlutterRouter flutterRouter) {
    instance.flutterPageRouter = flutterRouter;
  }

  public static void injectGlobalConfig(DeepLinkHandler instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }

  /**
   * Stores the ld.a_2 value in the loginManager field.
   */
  public static void injectLinkDelegate(DeepLinkHandler instance, ld.a_2 loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectUserRepo(DeepLinkHandler instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
