/*
 * Contract the activity component is cast to when injecting ApplicationDisplayInfoActivity.
 */
package com.briretia.paylater.moudle.main.ui;

public interface DisplayInfoActivityInjector {

    void inject(ApplicationDisplayInfoActivity activity);
    
}
