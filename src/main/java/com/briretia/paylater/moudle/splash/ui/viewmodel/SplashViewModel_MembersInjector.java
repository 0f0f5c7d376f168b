/*
 * Writes a WebOfflineViewModel into an already built SplashViewModel, replacing any earlier value
 * without checks.
 */
package com.briretia.paylater.moudle.splash.ui.viewmodel;

import dagger.MembersInjector;

import com.briretia.paylater.weboffline.WebOfflineViewModel;


public abstract class SplashViewModel_MembersInjector implements MembersInjector {
  public static void injectWebOfflineViewModel(SplashViewModel instance,
      WebOfflineViewModel webOfflineViewModel) {
    instance.webOfflineViewModel = webOfflineViewModel;
  }
}
