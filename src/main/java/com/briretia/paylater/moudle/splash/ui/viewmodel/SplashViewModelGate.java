/*
 * Reports whether the splash view model is enabled; always true.
 */
package com.briretia.paylater.moudle.splash.ui.viewmodel;

public abstract class SplashViewModelGate {
    public static boolean isEnabled() {
        return true;
    }
}
