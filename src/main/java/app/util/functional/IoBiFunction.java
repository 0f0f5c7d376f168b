/*
 * Two-argument function whose apply may throw a checked IOException.
 */
package app.util.functional;

import java.io.IOException;

public interface IoBiFunction<T, U, R> {
    R apply(T t, U u) throws IOException;
}
