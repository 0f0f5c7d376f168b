/*
 * Contract that BaseMessageDetailActivity casts its component to for injection.
 */
package com.briretia.paylater.moudle.me.message;

    public interface MessageDetailInjector {
      void injectMessageDetailActivity(MessageDetailActivity messageDetailActivity);
    }
