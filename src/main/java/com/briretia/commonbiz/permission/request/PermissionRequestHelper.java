/*
 * Abstract class with no members, usable only as a supertype.
 */
package com.briretia.commonbiz.permission.request;

public abstract class PermissionRequestHelper {
}
