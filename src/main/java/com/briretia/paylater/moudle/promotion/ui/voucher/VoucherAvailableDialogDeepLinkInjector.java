/*
 * Static helper for member injection that assigns a DeepLinkHandler to VoucherAvailableDialog's
 * linkHandler field, storing the value as given, null included.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher;

import dagger.MembersInjector;

import com.briretia.paylater.deeplink.DeepLinkHandler;


public abstract class VoucherAvailableDialogDeepLinkInjector implements MembersInjector {

    public static void injectDeepLinkHandler(VoucherAvailableDialog voucherAvailableDialog,
        DeepLinkHandler deepLinkHandler) {
        voucherAvailableDialog.linkHandler = deepLinkHandler;
    }
}
