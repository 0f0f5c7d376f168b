/*
 * Builds a ScopeHolder around a coroutine context. It takes a base context from a0_2.c().Z() and
 * falls back to EmptyCoroutineContext when that call throws NotImplementedError or
 * IllegalStateException. It then adds the element returned by P0_2.b(null, 1, null) before
 * wrapping the result.
 */
package app.coroutine;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.P0_2;
import kotlinx.coroutines.a0_2;

public abstract class ScopeFactory {
    public static ScopeHolder create() {
        CoroutineContext coroutineContext;
        try {
            coroutineContext = a0_2.c().Z();
        } catch (NotImplementedError | IllegalStateException _ignored) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }

        return new ScopeHolder(
                coroutineContext.plus(
                        P0_2.b(null, 1, null)
                )
        );
    }
}
