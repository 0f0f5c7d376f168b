/*
 * Two static setters that write the global config and the popup helper directly into
 * NoMerchantHomeFragment fields. Neither checks for null, so a repeated call replaces the earlier
 * value.
 */
package com.briretia.paylater.moudle.main.ui;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.paylater.helper.popup.HomePopupHelper;

import dagger.MembersInjector;

public abstract class NoMerchantHomeFragmentMembersInjector implements MembersInjector {

    public static void injectGlobalConfig(NoMerchantHomeFragment fragment, GlobalConfigUtil globalConfigUtil) {
        fragment.globalConfigUtil = globalConfigUtil;
    }

    public static void injectPopupHelper(NoMerchantHomeFragment fragment, HomePopupHelper homePopupHelper) {
        fragment.homePopupHelper = homePopupHelper;
    }

}
