/*
 * Builds, once at class load, a lookup table from ExecutorServiceType ordinals to the case numbers
 * 1, 2 and 3 that a switch over the enum uses.
 */
package app.executor;

import com.moengage.core.internal.executor.ExecutorServiceType;

public abstract class ExecutorTypeMapping {
    // Maps each ExecutorServiceType ordinal to its switch case index
    public static final int[] $SwitchMap$com$moengage$core$internal$executor$ExecutorServiceType;

    static {
        // Sized by values().length so every ordinal has a slot; any constant not set below keeps
        // 0, which matches no case.
        int[] mapping = new int[ExecutorServiceType.values().length];
        mapping[ExecutorServiceType.UNRESTRICTED_POOL_SIZE.ordinal()] = 1;
        mapping[ExecutorServiceType.RESTRICTED_POOL_SIZE.ordinal()] = 2;
        mapping[ExecutorServiceType.SCHEDULED_POOL.ordinal()] = 3;
        $SwitchMap$com$moengage$core$internal$executor$ExecutorServiceType = mapping;
    }
}
