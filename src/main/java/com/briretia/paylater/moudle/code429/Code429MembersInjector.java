/*
 * Static helper assigning a supplied DeepLinkHandler directly to Code429Activity's deepLinkHandler
 * field, so that field must be package-visible.
 */
package com.briretia.paylater.moudle.code429;

import dagger.MembersInjector;

import com.briretia.paylater.deeplink.DeepLinkHandler;


public abstract class Code429MembersInjector implements MembersInjector {
  public static void injectDeepLinkHandler(Code429Activity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
