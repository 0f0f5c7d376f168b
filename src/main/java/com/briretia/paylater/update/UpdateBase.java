/*
 * Declares an empty abstract class with no fields, methods or behavior of its own.
 */
package com.briretia.paylater.update;

public abstract class UpdateBase {
}
