// Stand-in for the liveness vendor SDK's device description (the vendor library is not served).
package device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public class DeviceInfo2 {
    private final Context context;

    public DeviceInfo2(Context context) {
        this.context = context;
    }

    // The engine's setup (LivenessJni.OoOo0OoO) takes these three as numbers.

    /** The device model as a number: the hash of the model name. */
    public int getDeviceModel() {
        return Build.MODEL.hashCode();
    }

    /** The OS version as its API level. */
    public long getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** The host app's version code, or 0 when it can't be read. */
    public int getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
