/*
 * Its inject method is called by PaylaterHiltApplication.injectIfNecessary, with the application
 * itself as the argument.
 */
package com.briretia.paylater;

public interface AppInjector {
    void inject(PaylaterApp paylaterApp);
}
