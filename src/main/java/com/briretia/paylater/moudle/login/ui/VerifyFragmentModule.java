/*
 * Writes dependencies straight into a VerifyFragment, with one static method per field. Each
 * method assigns its argument with no checks, so a null argument is stored as null. The fields
 * must be visible from this package for these assignments to compile.
 */
package com.briretia.paylater.moudle.login.ui;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.paylater.service.message.FirebaseToken;

import dagger.MembersInjector;

import security.biometric.BiometricService;

/**
 * Each method assigns one of VerifyFragment's @Inject fields directly.
 */
public abstract class VerifyFragmentModule implements MembersInjector {
  public static void injectGlobalConfigUtil(VerifyFragment fragment, GlobalConfigUtil globalConfigUtil) {
    fragment.globalConfigUtil = globalConfigUtil;
  }

  public static void injectFirebaseToken(VerifyFragment fragment, FirebaseToken firebaseToken) {
    fragment.firebaseToken = firebaseToken;
  }

  /**
   * The AttributionManager goes into the field named appsFlyer; the method is named after the
   * field, not the type.
   */
  public static void injectAppsFlyer(VerifyFragment fragment, AttributionManager appsFlyer) {
    fragment.appsFlyer = appsFlyer;
  }

  public static void injectDeviceInfoService(VerifyFragment fragment, DeviceInfoService deviceInfoService) {
    fragment.deviceInfoService = deviceInfoService;
  }

  public static void injectIBiometricService(VerifyFragment fragment, BiometricService iBiometricService) {
    fragment.iBiometricService = iBiometricService;
  }
}
