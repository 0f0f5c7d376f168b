/*
 * Declares a widget contract made of paired activate and deactivate calls.
 */
package com.briretia.paylater.widget;

public interface ActivatableWidget {
    void activate();

    void deactivate();
}
