/*
 * Static helper assigning a supplied DeepLinkHandler directly to ImportantNoticeActivity's
 * deepLinkHandler field, so that field must be package-visible.
 */
package com.briretia.paylater.moudle.common;

import dagger.MembersInjector;

import com.briretia.paylater.deeplink.DeepLinkHandler;


public abstract class ImportantNoticeMembersInjector implements MembersInjector {
  public static void injectDeepLinkHandler(ImportantNoticeActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
