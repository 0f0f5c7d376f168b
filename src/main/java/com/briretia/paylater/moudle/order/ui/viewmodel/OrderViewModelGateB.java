package com.briretia.paylater.moudle.order.ui.viewmodel;

/**
 * Returns a constant true, so every check against this gate passes.
 */
public abstract class OrderViewModelGateB {
    public static boolean isEnabled() {
        return true;
    }
}
