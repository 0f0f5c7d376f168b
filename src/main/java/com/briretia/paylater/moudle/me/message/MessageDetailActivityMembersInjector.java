package com.briretia.paylater.moudle.me.message;

import com.briretia.paylater.deeplink.DeepLinkHandler;

/**
 * Static setter that writes the package-visible field directly, with no null check.
 */
public abstract class MessageDetailActivityMembersInjector implements ld.b_2 {
  public static void injectMessageDeepLinkHandler(MessageDetailActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
