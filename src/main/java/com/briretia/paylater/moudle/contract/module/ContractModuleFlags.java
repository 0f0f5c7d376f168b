/*
 * Reports the contract module as enabled; isEnabled always returns true.
 */
package com.briretia.paylater.moudle.contract.module;

public abstract class ContractModuleFlags {
    public static boolean isEnabled() {
        return true;
    }
}
