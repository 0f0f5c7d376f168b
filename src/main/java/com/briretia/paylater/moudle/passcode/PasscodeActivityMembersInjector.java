/*
 * Static setters that each write one dependency into a non-private field of PasscodeNewActivity,
 * with no null checks and no required call order. The field each setter fills is given by its
 * assignment, not its method name, so look at the body before moving or renaming a field.
 */
package com.briretia.paylater.moudle.passcode;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.paylater.challenge.task.ForgotTaskFactory;
import com.briretia.paylater.challenge.task.RequestGlobalUserInfoTaskFactory;
import com.briretia.paylater.service.message.PushMessageForwarder;


import security.biometric.BiometricService;

public abstract class PasscodeActivityMembersInjector implements MembersInjector {
  /**
   * The AttributionManager goes into commonService.
   */
  public static void setAppService(PasscodeNewActivity instance, AttributionManager appService) {
    instance.commonService = appService;
  }

  public static void setDeviceInfoService(PasscodeNewActivity instance,
      DeviceInfoService deviceInfoService) {
    instance.deviceInfoService = deviceInfoService;
  }

  public static void setMessageService(PasscodeNewActivity instance,
      PushMessageForwarder messageService) {
    instance.messageService = messageService;
  }

  /**
   * The ForgotTaskFactory goes into forgotTaskFactory.
   */
  public static void setChallengeTask(PasscodeNewActivity instance,
      ForgotTaskFactory forgotTaskFactory) {
    instance.forgotTaskFactory = forgotTaskFactory;
  }

  public static void setGlobalConfig(PasscodeNewActivity instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }

  /**
   * setAnalytics takes a BiometricService through the viewModelFactory parameter and stores it in
   * biometricService.
   */
  public static void setAnalytics(PasscodeNewActivity instance, BiometricService viewModelFactory) {
    instance.biometricService = viewModelFactory;
  }

  /**
   * setChallengeTaskQueue stores the RequestGlobalUserInfoTaskFactory in
   * requestGlobalUserInfoTaskFactory.
   */
  public static void setChallengeTaskQueue(PasscodeNewActivity instance,
      RequestGlobalUserInfoTaskFactory requestGlobalUserInfoTaskFactory) {
    instance.requestGlobalUserInfoTaskFactory = requestGlobalUserInfoTaskFactory;
  }

  public static void setUserRepo(PasscodeNewActivity instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
