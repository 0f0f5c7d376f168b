package app.flow;

import kotlin.reflect.j_2;

public interface Accessor extends ActivityComponent {
    @Override
    Object transform(Object activity, j_2 property);
    /**
     * Adds a write path alongside the inherited transform.
     */
    void store(Object activity, j_2 property, Object value);
}
