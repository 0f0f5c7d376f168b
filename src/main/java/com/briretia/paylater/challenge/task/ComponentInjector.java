/*
 * Declares the single call through which a generated component injects a
 * TransparentFlutterFragment.
 */
package com.briretia.paylater.challenge.task;

public interface ComponentInjector {

    void inject(TransparentFlutterFragment fragment);
}
