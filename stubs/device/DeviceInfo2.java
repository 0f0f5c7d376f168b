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

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The host app's version name, or "" when it can't be read. */
    public String getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
