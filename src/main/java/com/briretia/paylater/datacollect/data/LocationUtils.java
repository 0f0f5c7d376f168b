/*
 * Tests whether a location fix was taken at most 11 minutes (660,000 ms) before now; null counts
 * as not recent.
 */
package com.briretia.paylater.datacollect.data;

import android.location.Location;

public abstract class LocationUtils {

    public static final boolean isRecent(Location location) {
        // A fix stamped later than now gives a negative difference, so it also counts as recent.
        return location != null && System.currentTimeMillis() - location.getTime() <= 11 * 60 * 1000;
    }
}
