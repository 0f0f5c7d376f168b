/*
 * Adds a check on a_2 that is true when any of its five accessors c, f, d, e or b returns a
 * non-null value.
 */
package app.data

import com.moengage.core.internal.model.data.a_2

internal fun a_2.hasIdentifiers(): Boolean {
    return c() != null ||
            f() != null ||
            d() != null ||
            e() != null ||
            b() != null
}
