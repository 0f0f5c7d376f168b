/*
 * Single-method contract that maps an activity and a Kotlin property to a value.
 */
package app.flow;

import kotlin.reflect.KProperty;

public interface ActivityComponent {
    Object transform(Object activity, KProperty property);
}
