/*
 * Declares the single hook that fills a VoucherHistoryActivity's injected members.
 */
package com.briretia.paylater.moudle.promotion.ui.history;

public interface VoucherHistoryActivityInjector {
    void inject(VoucherHistoryActivity voucherHistoryActivity);
}
