/*
 * Single static setter that assigns the given DeepLinkHandler to a MessageDetailActivity's
 * deepLinkHandler field.
 */
package com.briretia.paylater.moudle.me.message;

import dagger.MembersInjector;

import com.briretia.paylater.deeplink.DeepLinkHandler;

public abstract class MessageDetailActivityMembersInjector implements MembersInjector {
  public static void injectDeepLinkHandler(MessageDetailActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
