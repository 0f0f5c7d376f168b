/*
 * Adapts IoFunction and IoSupplier for use where checked exceptions are not allowed. Each helper
 * runs the call and rethrows any IOException as an UncheckedIOException that wraps the original,
 * so callers can still reach it through getCause.
 */
package app.util.functional;

import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class IoFunctions {
    /**
     * Returns the function's result unchanged. Only IOException is wrapped; runtime exceptions
     * pass through untouched.
     */
    public static <T, R> R applyOrThrow(IoFunction<? super T, R> action, T e) {
        try {
            return action.apply(e);
        } catch (IOException e1) {
            throw wrap(e1);
        }
    }

    public static <T> T getOrThrow(IoSupplier<T> supplier) {
        try {
            return supplier.get();
        } catch (IOException e) {
            throw wrap(e);
        }
    }

    /**
     * Shared by both helpers so every IOException is converted in the same way.
     */
    private static UncheckedIOException wrap(IOException e) {
        return new UncheckedIOException(e);
    }
}
