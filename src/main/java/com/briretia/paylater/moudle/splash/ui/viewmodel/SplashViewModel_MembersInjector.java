package com.briretia.paylater.moudle.splash.ui.viewmodel;

import com.briretia.paylater.weboffline.WebOfflineViewModel;

import ld.b_2;

/**
 * Field injection applied after construction; the constructor does not take this dependency.
 */
public abstract class SplashViewModel_MembersInjector implements b_2 {
  public static void injectWebOfflineViewModel(SplashViewModel instance,
      WebOfflineViewModel webOfflineViewModel) {
    instance.webOfflineViewModel = webOfflineViewModel;
  }
}
