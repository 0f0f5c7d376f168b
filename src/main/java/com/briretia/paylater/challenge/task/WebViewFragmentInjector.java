/*
 * Declares the single call through which a component injects a WebTaskFragment.
 */
package com.briretia.paylater.challenge.task;

public interface WebViewFragmentInjector {
    void injectFragment(WebTaskFragment fragment);
}
