/*
 * Contract that BaseOpsCategoryActivity casts its component to for injection.
 */
package com.briretia.paylater.moudle.merchant.ui;

    public interface OpsCategoryInjector {
      void injectOpsCategoryActivity(OpsCategoryActivity opsCategoryActivity);
    }
