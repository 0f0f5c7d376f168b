/*
 * Contract that BaseOfflineOutletsActivity casts its component to for injection.
 */
package com.briretia.paylater.moudle.merchant.ui;

    public interface OfflineOutletsInjector {
      void injectOfflineOutletsActivity(OfflineOutletsActivity offlineOutletsActivity);
    }
