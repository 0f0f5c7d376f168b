/*
 * Static setters that assign the attribution, deep-link, global-config and popup dependencies
 * straight into NewHomeFragment fields, which must therefore be visible here. Each one stores its
 * argument as given, without a null check.
 */
package com.briretia.paylater.moudle.main.ui;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.helper.popup.HomePopupHelper;

import dagger.MembersInjector;

public abstract class NewHomeFragmentMembersInjector implements MembersInjector {

    /**
     * The AttributionManager argument is stored in the commonService field.
     */
    public static void injectServiceHelper(NewHomeFragment fragment, AttributionManager attributionManager) {
        fragment.commonService = attributionManager;
    }

    public static void injectDeepLinkHandler(NewHomeFragment fragment, DeepLinkHandler deepLinkHandler) {
        fragment.deepLinkHandler = deepLinkHandler;
    }

    public static void injectGlobalConfig(NewHomeFragment fragment, GlobalConfigUtil globalConfigUtil) {
        fragment.globalConfigUtil = globalConfigUtil;
    }

    public static void injectPopupHelper(NewHomeFragment fragment, HomePopupHelper homePopupHelper) {
        fragment.homePopupHelper = homePopupHelper;
    }

}
