/*
 * Declares the single entry point that injects a DebugActivity's members.
 */
package com.briretia.paylater.moudle.debug;

public interface DebugActivityComponent {
    void inject(DebugActivity activity);

}
