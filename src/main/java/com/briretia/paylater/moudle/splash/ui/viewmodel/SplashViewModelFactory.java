/*
 * Creates SplashViewModel from a push message forwarder, an app instance reporter and contract
 * page data, passed to the constructor in that order. This method does not set the
 * webOfflineViewModel field.
 */
package com.briretia.paylater.moudle.splash.ui.viewmodel;

import com.briretia.paylater.service.message.AppInstanceIdReporter;
import com.briretia.paylater.service.message.PushMessageForwarder;

import dagger.internal.Factory;

import services.ContractPageData;

public abstract class SplashViewModelFactory implements Factory {
  public static SplashViewModel newInstance(PushMessageForwarder pushMessageForwarder,
      AppInstanceIdReporter appInstanceIdReporter, ContractPageData contractData) {
    return new SplashViewModel(pushMessageForwarder, appInstanceIdReporter, contractData);
  }
}
