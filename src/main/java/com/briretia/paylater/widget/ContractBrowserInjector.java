/*
 * Declares the injection entry point that fills a contract browser dialog fragment's dependencies.
 */
package com.briretia.paylater.widget;

public interface ContractBrowserInjector {
    void inject(ContractBrowserDialogFragment contractBrowserDialogFragment);
}
