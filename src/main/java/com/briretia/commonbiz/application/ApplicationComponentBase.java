/*
 * Empty abstract class with no members that cannot be created directly.
 */
package com.briretia.commonbiz.application;

public abstract class ApplicationComponentBase {
}
