/*
 * Contract the fragment component is cast to when injecting FlutterMeFragment.
 */
package com.briretia.paylater.moudle.main.ui;

public interface FlutterMeFragmentInjector {

    void inject(FlutterMeFragment fragment);
    
}
