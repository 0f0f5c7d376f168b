/*
 * Value supplier whose get may throw a checked IOException.
 */
package app.util.functional;

import java.io.IOException;

public interface IoSupplier<T> {
    T get() throws IOException;
}
