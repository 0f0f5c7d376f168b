package com.briretia.liveness.vm;

public abstract class LivenessFlagsB {
    /**
     * Always returns true, so any branch taken when this flag is off never runs.
     */
    public static boolean isEnabled() { return true; }
}
