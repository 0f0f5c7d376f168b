// AbstractPlatformRandom is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * Random source that sends each call to the calling thread's ThreadLocalRandom, fetched fresh on
 * every call.
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * until must be positive, or ThreadLocalRandom throws IllegalArgumentException.
     */
    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    /**
     * from is inclusive and until is exclusive, and from must be below until.
     */
    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    /**
     * Read on every access, so a stored reference stays tied to the thread that read it.
     */
    override val impl: java.util.Random
        get() {
            return ThreadLocalRandom.current()
        }

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
