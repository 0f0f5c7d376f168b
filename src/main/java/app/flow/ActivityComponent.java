package app.flow;

import kotlin.reflect.j_2;

/**
 * Read side only; Accessor extends this with a store method.
 */
public interface ActivityComponent {
    Object transform(Object activity, j_2 property);
}
