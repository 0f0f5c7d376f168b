package com.briretia.paylater.challenge.captch.cf;

import com.briretia.commonbiz.cache.GlobalConfigUtil;

import ld.b_2;

public abstract class CaptchaCfFragmentModule implements b_2 {
    /**
     * Writes the GlobalConfigUtil into the fragment's globalConfigUtil field.
     */
    public static void injectGlobalConfig(CloudFlareWebViewFragment fragment, GlobalConfigUtil util) {
        fragment.globalConfigUtil = util;
    }
}
