// Stand-in for Huawei's fused location kit (com.huawei.hms:location, not served; it needs HMS Core on the device).
package com.huawei.hms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
