package com.briretia.payment.v1.bind.ui;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.BroadCastUtil;
import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;

/**
 * The V1 bank-account screen's own members (SelectFpxSchemesActivity, a subclass, gets them too).
 * The setters assign the activity fields directly.
 */
public abstract class BindBankAccountActivityV1Injector implements MembersInjector {
  public static void injectBroadCastUtil(BindBankAccountActivity instance,
      BroadCastUtil broadCastUtil) {
    instance.broadcastUtil = broadCastUtil;
  }

  public static void injectDeepLinkHandler(BindBankAccountActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
