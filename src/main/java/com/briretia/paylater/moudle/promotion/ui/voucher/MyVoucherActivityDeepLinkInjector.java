/*
 * Static helper that writes the given DeepLinkHandler into MyVoucherActivity's deepLinkHandler
 * field, with no null check, during member injection.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher;

import dagger.MembersInjector;

import com.briretia.paylater.deeplink.DeepLinkHandler;


public abstract class MyVoucherActivityDeepLinkInjector implements MembersInjector {

    public static void injectDeepLinkHandler(MyVoucherActivity myVoucherActivity, DeepLinkHandler deepLinkHandler) {
        myVoucherActivity.deepLinkHandler = deepLinkHandler;
    }
}
