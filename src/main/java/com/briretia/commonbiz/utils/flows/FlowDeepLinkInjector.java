/*
 * Static field-injection helper that writes the given DeepLinkHandler into a
 * BaseDeepLinkActivity's deepLinkHandler field and keeps no state.
 */
package com.briretia.commonbiz.utils.flows;

import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;

public abstract class FlowDeepLinkInjector implements MembersInjector {   public static void setDeepLinkHandler(BaseDeepLinkActivity baseDeepLinkActivity, DeepLinkHandler deepLinkHandler) {     baseDeepLinkActivity.deepLinkHandler = deepLinkHandler;   }}
