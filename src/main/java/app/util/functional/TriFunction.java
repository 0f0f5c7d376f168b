/*
 * Three-argument function with no checked exceptions.
 */
package app.util.functional;

public interface TriFunction<T, U, V, R> {
    R apply(T t, U u, V v);
}
