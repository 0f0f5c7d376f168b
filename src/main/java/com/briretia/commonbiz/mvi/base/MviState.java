/*
 * Marker type for MVI state objects; it declares no methods of its own.
 */
package com.briretia.commonbiz.mvi.base;

public interface MviState {
}
