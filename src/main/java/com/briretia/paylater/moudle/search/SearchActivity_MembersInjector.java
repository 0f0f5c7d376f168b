/*
 * Static setters that assign a deep link handler and a method call handler directly to
 * SearchActivity fields, replacing any earlier value without null checks.
 */
package com.briretia.paylater.moudle.search;

import dagger.MembersInjector;

import com.briretia.commonbiz.flutter.AtomeMethodCallHandler;
import com.briretia.paylater.deeplink.DeepLinkHandler;


public abstract class SearchActivity_MembersInjector implements MembersInjector {
  public static void injectDeepLinkHandler(SearchActivity instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectMethodCallHandler(SearchActivity instance,
      AtomeMethodCallHandler methodCallHandler) {
    instance.methodCallHandler = methodCallHandler;
  }
}
