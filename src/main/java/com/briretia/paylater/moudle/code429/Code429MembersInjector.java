package com.briretia.paylater.moudle.code429;

import com.briretia.paylater.deeplink.DeepLinkHandler;

import ld.b_2;

public abstract class Code429MembersInjector implements b_2 {
  /**
   * Assigns the field directly; a later call overwrites any earlier value.
   */
  public static void injectDeepLinkHandler(Code429Activity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
