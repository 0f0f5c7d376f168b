package com.briretia.paylater.moudle.splash;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.paylater.service.message.PushMessageForwarder;

import ld.b_2;

/**
 * Static setters assign each dependency straight to the activity field. There is no null check, so
 * a null argument is stored as is.
 */
public abstract class SplashActivity_MembersInjector implements b_2 {
  public static void injectMessageService(SplashActivity instance,
      PushMessageForwarder messageService) {
    instance.messageService = messageService;
  }

  public static void injectGlobalConfig(SplashActivity instance, GlobalConfigUtil globalConfig) {
    instance.globalConfig = globalConfig;
  }

  public static void injectUserRepo(SplashActivity instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
