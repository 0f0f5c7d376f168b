/*
 * Callback with one method for a granted permission and one for a denied one.
 */
package com.briretia.commonbiz.permission;

public interface PermissionCallback {

    void allowPermission();

    void deniedPermission();

}
