/*
 * Static setters that write a BroadCastUtil and a DeepLinkHandler directly into a
 * BindBankCardActivity's broadcastUtil and deepLinkHandler fields; a null argument is stored as
 * is.
 */
package com.briretia.payment.v1.bind.ui;

import com.briretia.commonbiz.cache.BroadCastUtil;
import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;

public abstract class BindBankCardMembersInjector implements MembersInjector {
  public static void injectBroadCastUtil(BindBankCardActivity instance,
      BroadCastUtil broadCastUtil) {
    instance.broadcastUtil = broadCastUtil;
  }

  public static void injectDeepLinkHandler(BindBankCardActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
