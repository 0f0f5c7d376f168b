/*
 * Contract the activity component is cast to when injecting NearByFlutterActivity.
 */
package com.briretia.paylater.moudle.main.ui;

public interface NearByFlutterActivityInjector {

    void inject(NearByFlutterActivity activity);
    
}
