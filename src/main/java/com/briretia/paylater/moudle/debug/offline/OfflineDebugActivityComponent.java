/*
 * Declares the single entry point that injects an OfflineDebugActivity's members.
 */
package com.briretia.paylater.moudle.debug.offline;

public interface OfflineDebugActivityComponent {
    void inject(OfflineDebugActivity activity);

}
