/*
 * Declares the single hook that fills a VoucherAvailableDialog's injected members.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher;

public interface VoucherAvailableDialogInjector {
    void inject(VoucherAvailableDialog voucherAvailableDialog);
}
