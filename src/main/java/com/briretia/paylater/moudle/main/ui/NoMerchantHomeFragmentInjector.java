/*
 * Contract the fragment component is cast to when injecting NoMerchantHomeFragment.
 */
package com.briretia.paylater.moudle.main.ui;

public interface NoMerchantHomeFragmentInjector {

    void inject(NoMerchantHomeFragment fragment);
    
}
