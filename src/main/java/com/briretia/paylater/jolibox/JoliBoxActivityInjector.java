/*
 * Declares the single call through which a component injects a JoliBoxInitialActivity.
 */
package com.briretia.paylater.jolibox;

public interface JoliBoxActivityInjector {

    void injectActivity(JoliBoxInitialActivity activity);
}
