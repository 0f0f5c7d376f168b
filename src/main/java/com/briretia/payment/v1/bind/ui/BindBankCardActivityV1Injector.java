/*
 * The values go straight into BindBankCardActivity's fields, so those fields must stay non-private
 * and reachable from this package; a null argument is stored as it is.
 */
package com.briretia.payment.v1.bind.ui;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.BroadCastUtil;
import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;

/**
 * The V1 bank-card screen's own members.
 * The setters assign the activity fields directly.
 */
public abstract class BindBankCardActivityV1Injector implements MembersInjector {
  /**
   * A second call replaces the earlier value, and nothing keeps the first one.
   */
  public static void injectBroadCastUtil(BindBankCardActivity instance,
      BroadCastUtil broadCastUtil) {
    instance.broadcastUtil = broadCastUtil;
  }

  public static void injectDeepLinkHandler(BindBankCardActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
