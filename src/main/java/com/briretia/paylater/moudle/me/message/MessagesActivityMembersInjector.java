/*
 * Static setters that write injected dependencies straight into MessagesActivity fields, one field
 * per method, with no other work. The ComponentHolder is stored in the field named
 * viewModelFactory.
 */
package com.briretia.paylater.moudle.me.message;

import dagger.MembersInjector;

import app.network2.ComponentHolder;

import com.briretia.paylater.deeplink.DeepLinkHandler;

public abstract class MessagesActivityMembersInjector implements MembersInjector {
  public static void injectComponentHolder(MessagesActivity instance,
      ComponentHolder componentHolder) {
    instance.viewModelFactory = componentHolder;
  }

  public static void injectDeepLinkHandler(MessagesActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
