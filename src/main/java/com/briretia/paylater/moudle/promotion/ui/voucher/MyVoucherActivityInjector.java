/*
 * Declares the single hook that fills a MyVoucherActivity's injected members.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher;

public interface MyVoucherActivityInjector {
    void inject(MyVoucherActivity myVoucherActivity);
}
