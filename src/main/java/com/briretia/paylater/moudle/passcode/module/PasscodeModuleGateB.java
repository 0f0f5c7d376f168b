package com.briretia.paylater.moudle.passcode.module;

/**
 * Returns a constant true, so every check against this gate passes.
 */
public abstract class PasscodeModuleGateB {
    public static boolean isEnabled() {
        return true;
    }
}
