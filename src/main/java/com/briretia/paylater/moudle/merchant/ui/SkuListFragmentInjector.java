/*
 * Contract that BaseSkuListFragment casts its component to for injection.
 */
package com.briretia.paylater.moudle.merchant.ui;

    public interface SkuListFragmentInjector {
      void injectSkuListFragment(SkuListFragment skuListFragment);
    }
