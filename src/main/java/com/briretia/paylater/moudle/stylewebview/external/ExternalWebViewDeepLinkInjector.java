/*
 * Gives the deep-link handler to an external web-view fragment by writing its package-visible
 * field directly.
 */
package com.briretia.paylater.moudle.stylewebview.external;

import dagger.MembersInjector;

import com.briretia.paylater.deeplink.DeepLinkHandler;


public abstract class ExternalWebViewDeepLinkInjector implements MembersInjector {
  public static void injectDeepLinkHandler(ExternalWebViewFragment fragment, DeepLinkHandler handler) {
    fragment.deepLinkHandler = handler;
  }
}
