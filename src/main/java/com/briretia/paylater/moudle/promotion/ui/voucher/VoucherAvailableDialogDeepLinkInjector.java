package com.briretia.paylater.moudle.promotion.ui.voucher;

import com.briretia.paylater.deeplink.DeepLinkHandler;

import ld.b_2;

public abstract class VoucherAvailableDialogDeepLinkInjector implements b_2 {

    public static void injectDeepLinkHandler(VoucherAvailableDialog voucherAvailableDialog,
        DeepLinkHandler deepLinkHandler) {
        // Writes the dialog's linkHandler field directly; no null check is made.
        voucherAvailableDialog.linkHandler = deepLinkHandler;
    }
}
