/*
 * Static setters, one per dependency, each write a single field of a BaseApplication instance and
 * return nothing. Several method names differ from the field they set. For example, injectAdConfig
 * writes iMobileService and injectAdProvider writes iRemoteConfigService.
 */
package com.briretia.commonbiz.application;

import app.network2.ApiFactory;
import mobileservice.AppSettings;
import services.ContractPageData;
import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.service.GoogleAds;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.paylater.helper.popup.HomePopupHelper;

public abstract class BaseApplicationMembersInjector implements dagger.MembersInjector {
  /**
   * This sets apiFactory, even though the method name points to settings.
   */
  public static void injectSettings(BaseApplication instance, ApiFactory apiFactory) {
    instance.apiFactory = apiFactory;
  }

  public static void injectGlobalConfig(BaseApplication instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }

  public static void injectGoogleAds(BaseApplication instance, GoogleAds googleAds) {
    instance.googleAds = googleAds;
  }

  public static void injectHomePopupHelper(BaseApplication instance,
      HomePopupHelper homePopupHelper) {
    instance.homePopupHelper = homePopupHelper;
  }

  public static void injectAdConfig(BaseApplication instance, AppSettings appSettings) {
    instance.iMobileService = appSettings;
  }

  public static void injectAdProvider(BaseApplication instance, ContractPageData contractPageData) {
    instance.iRemoteConfigService = contractPageData;
  }

  public static void injectUserRepo(BaseApplication instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
