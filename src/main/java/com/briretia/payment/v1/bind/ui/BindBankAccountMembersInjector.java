/*
 * Static setters that assign a BroadCastUtil and a DeepLinkHandler straight into a
 * BindBankAccountActivity's broadcastUtil and deepLinkHandler fields, with no null check, so those
 * fields must be visible from this package.
 */
package com.briretia.payment.v1.bind.ui;

import com.briretia.commonbiz.cache.BroadCastUtil;
import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;

public abstract class BindBankAccountMembersInjector implements MembersInjector {
  public static void injectBroadCastUtil(BindBankAccountActivity instance,
      BroadCastUtil broadCastUtil) {
    instance.broadcastUtil = broadCastUtil;
  }

  public static void injectDeepLinkHandler(BindBankAccountActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
