/*
 * Contract the fragment component is cast to when injecting NewHomeFragment.
 */
package com.briretia.paylater.moudle.main.ui;

public interface NewHomeFragmentInjector {

    void inject(NewHomeFragment fragment);
    
}
