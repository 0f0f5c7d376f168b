// Stand-in for Huawei's fused location client (com.huawei.hms:location, not served): without HMS Core on the device
// every request fails, as the real client's does there.
package com.huawei.hms.location;

import android.content.Context;
import android.os.Looper;
import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {
    public FusedLocationProviderClient(Context context) {
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return new Task<>(null, new IllegalStateException("HMS Core is not available"));
    }
}
