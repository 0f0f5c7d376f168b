package com.briretia.paylater.moudle.debug.offline;

import com.briretia.paylater.weboffline.OfflineDebugViewModel;

import ld.b_2;

/**
 * Writes the field directly, so it must stay visible within this package.
 */
public abstract class OfflineDebugActivityMembersInjector implements b_2 {
    public static void injectOfflineDebugViewModel(OfflineDebugActivity activity, OfflineDebugViewModel offlineDebugViewModel) {
        activity.offlineDebugViewModel = offlineDebugViewModel;
    }
}
