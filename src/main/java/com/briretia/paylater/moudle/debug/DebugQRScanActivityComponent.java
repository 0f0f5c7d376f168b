/*
 * Declares the single entry point that injects a DebugQRScanActivity's members.
 */
package com.briretia.paylater.moudle.debug;

public interface DebugQRScanActivityComponent {
    void inject(DebugQRScanActivity activity);

}
