/*
 * Declares an empty abstract class with no fields, methods or behavior of its own.
 */
package com.briretia.paylater.utils;

public abstract class UtilsBase {
}
