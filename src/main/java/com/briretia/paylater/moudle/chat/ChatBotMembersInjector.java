/*
 * Static helper assigning a supplied GlobalConfigUtil directly to ChatBotActivity's
 * globalConfigUtil field during member injection.
 */
package com.briretia.paylater.moudle.chat;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.GlobalConfigUtil;


public abstract class ChatBotMembersInjector implements MembersInjector {
  public static void injectGlobalConfigUtil(ChatBotActivity instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }
}
