/*
 * Static helper that assigns a GlobalConfigUtil into the fragment's globalConfig field, with no
 * null check.
 */
package com.briretia.paylater.challenge.captch.cf;

import dagger.MembersInjector;
import com.briretia.commonbiz.cache.GlobalConfigUtil;

public abstract class CaptchaCfFragmentModule implements MembersInjector {
    public static void injectGlobalConfig(CloudFlareWebViewFragment fragment, GlobalConfigUtil util) {
        fragment.globalConfig = util;
    }
}
