/*
 * Sets the deep-link handler on a PPOB web-view fragment through its package-visible field, with
 * no checks.
 */
package com.briretia.paylater.moudle.stylewebview.ppob;

import dagger.MembersInjector;

import com.briretia.paylater.deeplink.DeepLinkHandler;


public abstract class PpobDeepLinkInjector implements MembersInjector {
  public static void setDeepLinkHandler(PpobWebViewFragment fragment, DeepLinkHandler deepLinkHandler) {
    fragment.deepLinkHandler = deepLinkHandler;
  }
}
