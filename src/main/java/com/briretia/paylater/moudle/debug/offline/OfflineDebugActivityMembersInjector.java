/*
 * Sets an OfflineDebugActivity's offlineDebugViewModel field by direct assignment with no checks,
 * so a null argument is stored as null.
 */
package com.briretia.paylater.moudle.debug.offline;

import dagger.MembersInjector;

import com.briretia.paylater.weboffline.OfflineDebugViewModel;


public abstract class OfflineDebugActivityMembersInjector implements MembersInjector {
    public static void injectOfflineDebugViewModel(OfflineDebugActivity activity, OfflineDebugViewModel offlineDebugViewModel) {
        activity.offlineDebugViewModel = offlineDebugViewModel;
    }
}
