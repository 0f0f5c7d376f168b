/*
 * Marker type for side effects posted through MviStore.postSideEffect; it has no members.
 */
package com.briretia.commonbiz.mvi.base;

public interface MviSideEffect {
}
