/*
 * Declares an empty abstract class with no fields, methods or behavior of its own.
 */
package com.briretia.paylater.widget;

public abstract class BannerWidgetBase {
}
