/*
 * Contract the fragment component is cast to when injecting FlutterHomePageFragment.
 */
package com.briretia.paylater.moudle.main.ui;

public interface FlutterHomePageFragmentInjector {

    void inject(FlutterHomePageFragment fragment);
    
}
