/*
 * Contract that BaseVisitHistoryActivity casts its component to for injection.
 */
package com.briretia.paylater.moudle.merchant.ui;

    public interface VisitHistoryInjector {
      void injectVisitHistoryActivity(VisitHistoryActivity visitHistoryActivity);
    }
