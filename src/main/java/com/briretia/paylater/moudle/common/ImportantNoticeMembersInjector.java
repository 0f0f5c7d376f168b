package com.briretia.paylater.moudle.common;

import com.briretia.paylater.deeplink.DeepLinkHandler;

import ld.b_2;

public abstract class ImportantNoticeMembersInjector implements b_2 {
  /**
   * Assigns the field directly; a later call overwrites any earlier value.
   */
  public static void injectDeepLinkHandler(ImportantNoticeActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
