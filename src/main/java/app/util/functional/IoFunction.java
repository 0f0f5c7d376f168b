/*
 * One-argument function whose apply may throw a checked IOException.
 */
package app.util.functional;

import java.io.IOException;

public interface IoFunction<T, R> {
    R apply(T t) throws IOException;
}
