/*
 * Marker type for intents sent to an MviStore; it declares no methods.
 */
package com.briretia.commonbiz.mvi.base;

public interface MviIntent {
}
