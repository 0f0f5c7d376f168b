/*
 * Static setters that write each dependency straight into a DeepLinkHandler field, one field per
 * method, after the handler has been constructed. The handler therefore needs these fields to be
 * reachable from this package, and any field left unset by the caller stays at its default.
 */
package com.briretia.paylater.deeplink;

import dagger.Lazy;
import dagger.MembersInjector;
import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.flutter.FlutterRouter;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.paylater.EnumTypesHelper;

public abstract class DeepLinkHandlerMembersInjector implements MembersInjector {
  public static void injectService(DeepLinkHandler instance, AttributionManager service) {
    instance.service = service;
  }

  public static void injectEnumTypesHelper(DeepLinkHandler instance,
      EnumTypesHelper enumTypesHelper) {
    instance.enumTypesHelper = enumTypesHelper;
  }

  /**
   * The router is stored in flutterPageRouter, so code reading the handler must look there and not
   * for a field named after this method.
   */
  public static void injectFlutterHelper(DeepLinkHandler instance, FlutterRouter flutterRouter) {
    instance.flutterPageRouter = flutterRouter;
  }

  public static void injectGlobalConfig(DeepLinkHandler instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }

  /**
   * Stores the Lazy value in the loginManager field.
   */
  public static void injectLinkDelegate(DeepLinkHandler instance, Lazy loginManager) {
    instance.loginManager = loginManager;
  }

  /**
   * Overwrites any user repository already held by the handler.
   */
  public static void injectUserRepo(DeepLinkHandler instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
