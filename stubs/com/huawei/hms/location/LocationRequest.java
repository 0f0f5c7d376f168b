// Stand-in for Huawei's LocationRequest (com.huawei.hms:location, not served).
package com.huawei.hms.location;

/**
 * Nothing reads the stored values back here; HMS's class has getters for them.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private int priority;
    private int numUpdates = Integer.MAX_VALUE;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }
}
