/*
 * Static setters that each store one supplied dependency into a CommonWebViewDialogFragment field.
 * None of them checks its argument, so a null is stored as given. The class is abstract and holds
 * no state. Several method names do not match the type or field they handle, so match callers by
 * parameter type.
 */
package com.briretia.paylater.widget.webview;

import dagger.MembersInjector;
import session.AnalyticsSession;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.paylater.EnumTypesHelper;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.weboffline.WebOfflineViewModel;

import com.briretia.commonbiz.service.AttributionManager;

import mobileservice.AppSettings;

import payment.PaymentIntentHelper;

public abstract class CommonWebViewDialogFragment_MembersInjector implements MembersInjector {
   /**
    * Despite its name, this stores the AttributionManager argument, not a service provider.
    */
   public static void injectServiceProvider(CommonWebViewDialogFragment object, AttributionManager appsFlyer) {
      object.appsFlyer = appsFlyer;
   }

   public static void injectDeepLinkHandler(CommonWebViewDialogFragment object, DeepLinkHandler deepLinkHandler) {
      object.deepLinkHandler = deepLinkHandler;
   }

   public static void injectDeviceInfoService(CommonWebViewDialogFragment object, DeviceInfoService deviceInfoService) {
      object.deviceInfoService = deviceInfoService;
   }

   public static void injectEnumTypesHelper(CommonWebViewDialogFragment object, EnumTypesHelper enumTypesHelper) {
      object.enumTypesHelper = enumTypesHelper;
   }

   public static void injectGlobalConfigUtil(CommonWebViewDialogFragment object, GlobalConfigUtil globalConfigUtil) {
      object.globalConfigUtil = globalConfigUtil;
   }

   /**
    * Writes iMobileService from an AppSettings value, whatever the method and parameter names
    * suggest.
    */
   public static void injectAnalyticsTracker(CommonWebViewDialogFragment object, AppSettings analyticsTracker) {
      object.iMobileService = analyticsTracker;
   }

   /**
    * Stores the AnalyticsSession argument, whatever the navigator names suggest.
    */
   public static void injectNavigator(CommonWebViewDialogFragment object, AnalyticsSession navigator) {
      object.moEngageManager = navigator;
   }

   /**
    * Writes paymentIntent from a PaymentIntentHelper, whatever the event-tracker names suggest.
    */
   public static void injectEventTracker(CommonWebViewDialogFragment object, PaymentIntentHelper eventTracker) {
      object.paymentIntent = eventTracker;
   }

   public static void injectUserRepo(CommonWebViewDialogFragment object, UserRepo userRepo) {
      object.userRepo = userRepo;
   }

   public static void injectWebOfflineViewModel(CommonWebViewDialogFragment object, WebOfflineViewModel webOfflineViewModel) {
      object.webOfflineViewModel = webOfflineViewModel;
   }
}
