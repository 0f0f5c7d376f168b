package com.briretia.commonbiz.mvi.base;

/**
 * Marker for the one-off events a screen's view model posts; they travel like any MviSideEffect.
 */
public interface MviEvent extends MviSideEffect {
}
