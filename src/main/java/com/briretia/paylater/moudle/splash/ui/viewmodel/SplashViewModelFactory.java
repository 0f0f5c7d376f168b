package com.briretia.paylater.moudle.splash.ui.viewmodel;

import com.briretia.paylater.service.message.AppInstanceIdReporter;
import com.briretia.paylater.service.message.PushMessageForwarder;

import dagger.internal.e_2;

public abstract class SplashViewModelFactory implements e_2 {
  /**
   * Builds a SplashViewModel from its three constructor dependencies. webOfflineViewModel is set
   * afterwards through SplashViewModel_MembersInjector.
   */
  public static SplashViewModel newInstance(PushMessageForwarder pushMessageForwarder,
      AppInstanceIdReporter appInstanceIdReporter, T1.ContractPageData contractData) {
    return new SplashViewModel(pushMessageForwarder, appInstanceIdReporter, contractData);
  }
}
