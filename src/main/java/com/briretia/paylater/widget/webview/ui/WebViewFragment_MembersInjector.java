/*
 * Static setters that each write one dependency into a WebViewFragment field. No argument is
 * checked, so a null is stored as given. Several method names do not match the type or field they
 * handle, so find the setter for a field by its assignment rather than by its name.
 */
package com.briretia.paylater.widget.webview.ui;

import dagger.MembersInjector;
import session.AnalyticsSession;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.paylater.EnumTypesHelper;
import com.briretia.paylater.challenge.task.WebTaskFactory;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.weboffline.WebOfflineViewModel;

import com.briretia.commonbiz.service.AttributionManager;

import mobileservice.AppSettings;
import services.ContractPageData;

import payment.PaymentIntentHelper;

public abstract class WebViewFragment_MembersInjector implements MembersInjector {
   /**
    * Despite its name, this stores the AttributionManager argument, not a service provider.
    */
   public static void injectServiceProvider(WebViewFragment object, AttributionManager appsFlyer) {
      object.appsFlyer = appsFlyer;
   }

   public static void injectDeepLinkHandler(WebViewFragment object, DeepLinkHandler deepLinkHandler) {
      object.deepLinkHandler = deepLinkHandler;
   }

   public static void injectDeviceInfoService(WebViewFragment object, DeviceInfoService deviceInfoService) {
      object.deviceInfoService = deviceInfoService;
   }

   public static void injectEnumTypesHelper(WebViewFragment object, EnumTypesHelper enumTypesHelper) {
      object.enumTypesHelper = enumTypesHelper;
   }

   public static void injectGlobalConfigUtil(WebViewFragment object, GlobalConfigUtil globalConfigUtil) {
      object.globalConfigUtil = globalConfigUtil;
   }

   /**
    * Writes the iMobileService field, whatever the method name suggests.
    */
   public static void injectAnalyticsTracker(WebViewFragment object, AppSettings iMobileService) {
      object.iMobileService = iMobileService;
   }

   /**
    * Writes the iRemoteConfigService field, whatever the method name suggests.
    */
   public static void injectTracker(WebViewFragment object, ContractPageData iRemoteConfigService) {
      object.iRemoteConfigService = iRemoteConfigService;
   }

   /**
    * Writes the moEngageManager field, whatever the method name suggests.
    */
   public static void injectNavigator(WebViewFragment object, AnalyticsSession moEngageManager) {
      object.moEngageManager = moEngageManager;
   }

   /**
    * Writes the paymentIntent field, whatever the method name suggests.
    */
   public static void injectEventTracker(WebViewFragment object, PaymentIntentHelper paymentIntent) {
      object.paymentIntent = paymentIntent;
   }

   public static void injectUserRepo(WebViewFragment object, UserRepo userRepo) {
      object.userRepo = userRepo;
   }

   public static void injectWebOfflineViewModel(WebViewFragment object, WebOfflineViewModel webOfflineViewModel) {
      object.webOfflineViewModel = webOfflineViewModel;
   }

   /**
    * Writes webTask from a WebTaskFactory; the task-handler name matches neither the type nor the
    * field.
    */
   public static void injectTaskHandler(WebViewFragment object, WebTaskFactory webTask) {
      object.webTask = webTask;
   }
}
