/*
 * Marker interface for user-state listeners; it declares no callback methods.
 */
package com.briretia.commonbiz.user;

public interface UserStateListener {
}
