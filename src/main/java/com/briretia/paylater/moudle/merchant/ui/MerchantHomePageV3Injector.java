/*
 * Contract that BaseMerchantHomePageV3Activity casts its component to for injection.
 */
package com.briretia.paylater.moudle.merchant.ui;

    public interface MerchantHomePageV3Injector {
      void injectMerchantHomePageV3Activity(MerchantHomePageV3Activity merchantHomePageV3Activity);
    }
