/*
 * Typed contract: transform reads a value for an activity property, and store writes one.
 */
package app.flow;

import kotlin.reflect.j_2;

public interface Accessor<T> extends ActivityComponent {
    @Override
    T transform(Object activity, j_2 property);
    void store(Object activity, j_2 property, T value);
}
