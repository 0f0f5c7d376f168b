/*
 * Final class whose private constructor leaves INSTANCE as its only instance.
 */
package app.flow;

import org.jetbrains.annotations.NotNull;

public final class Singleton {
    @NotNull
    public static final Singleton INSTANCE = new Singleton();

    private Singleton() {
    }
}
