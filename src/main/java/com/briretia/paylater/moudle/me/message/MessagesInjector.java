/*
 * Contract that BaseMessagesActivity casts its component to for injection.
 */
package com.briretia.paylater.moudle.me.message;

    public interface MessagesInjector {
      void injectMessagesActivity(MessagesActivity messagesActivity);
    }
