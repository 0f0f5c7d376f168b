/*
 * Contract the activity component is cast to when injecting BaseFlutterActivity.
 */
package com.briretia.paylater.moudle.main.ui;

public interface BaseFlutterActivityInjector {

    void inject(BaseFlutterActivity activity);
    
}
