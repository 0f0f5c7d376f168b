package com.briretia.paylater.moudle.promotion.ui.voucher;

import com.briretia.paylater.deeplink.DeepLinkHandler;

import ld.b_2;

public abstract class MyVoucherActivityDeepLinkInjector implements b_2 {

    /**
     * Plain field assignment; a null handler is stored as given.
     */
    public static void injectDeepLinkHandler(MyVoucherActivity myVoucherActivity, DeepLinkHandler deepLinkHandler) {
        myVoucherActivity.deepLinkHandler = deepLinkHandler;
    }
}
