package com.briretia.commonbiz.mvi.base;

/**
 * Marker for the intents of a challenge screen; they are sent like any MviIntent.
 */
public interface MviAction extends MviIntent {
}
