/*
 * Maps each ExecutorServiceType constant's ordinal to a case number from 1 to 3, so a switch can
 * index this array by ordinal. The array is sized from values(), and any constant not set here
 * maps to 0.
 */
package app.inapp.delivery;

import com.moengage.core.internal.executor.ExecutorServiceType;

// Ordinal lookup table for switches over ExecutorServiceType.
public abstract class ExecutorSwitchMapTwo {
    public static final int[] $SwitchMap$com$moengage$core$internal$executor$ExecutorServiceType;

    static {
        int[] map = new int[ExecutorServiceType.values().length];
        map[ExecutorServiceType.UNRESTRICTED_POOL_SIZE.ordinal()] = 1;
        map[ExecutorServiceType.RESTRICTED_POOL_SIZE.ordinal()] = 2;
        map[ExecutorServiceType.SCHEDULED_POOL.ordinal()] = 3;
        $SwitchMap$com$moengage$core$internal$executor$ExecutorServiceType = map;
    }
}
