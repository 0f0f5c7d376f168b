package com.briretia.paylater.moudle.auditing;

import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;

/**
 * Assigns the activity's field directly, so deepLinkHandler must stay non-private.
 */
public abstract class AuditingActivity_MembersInjector implements MembersInjector<AuditingActivity> {
  public static void injectDeepLinkHandler(AuditingActivity instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
