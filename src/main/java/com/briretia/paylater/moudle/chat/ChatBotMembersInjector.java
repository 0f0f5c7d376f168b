package com.briretia.paylater.moudle.chat;

import com.briretia.commonbiz.cache.GlobalConfigUtil;

import ld.b_2;

public abstract class ChatBotMembersInjector implements b_2 {
  /**
   * Assigns the field directly; a later call overwrites any earlier value.
   */
  public static void injectGlobalConfigUtil(ChatBotActivity instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }
}
