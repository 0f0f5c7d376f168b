/*
 * Static setters that write the push message forwarder, global config and user repository directly
 * into SplashActivity fields, each overwriting its field without checks.
 */
package com.briretia.paylater.moudle.splash;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.paylater.service.message.PushMessageForwarder;


public abstract class SplashActivity_MembersInjector implements MembersInjector {
  public static void injectPushMessageForwarder(SplashActivity instance,
      PushMessageForwarder messageService) {
    // The forwarder is stored in the field named firebaseToken.
    instance.firebaseToken = messageService;
  }

  public static void injectGlobalConfigUtil(SplashActivity instance, GlobalConfigUtil globalConfig) {
    instance.globalConfigUtil = globalConfig;
  }

  public static void injectUserRepo(SplashActivity instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
