/*
 * Contract the activity component is cast to when injecting MainActivity.
 */
package com.briretia.paylater.moudle.main.ui;

public interface MainActivityInjector {

    void inject(MainActivity activity);
    
}
