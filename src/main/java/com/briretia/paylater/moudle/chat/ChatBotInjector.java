/*
 * Contract the generated component implements to inject ChatBotActivity members.
 */
package com.briretia.paylater.moudle.chat;

public interface ChatBotInjector {
  void injectChatBot(ChatBotActivity chatBotActivity);
}
