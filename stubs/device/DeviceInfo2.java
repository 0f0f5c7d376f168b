// Stand-in for the liveness vendor SDK's device description (the vendor library is not served).
package device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo2 {
    private final Context context;

    /** The device as JSON text: brand, model, OS version and API level. */
    public static String get() {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
        } catch (JSONException ignored) {
        }
        return info.toString();
    }

    public DeviceInfo2(Context context) {
        this.context = context;
    }

    // The engine's setup (LivenessJni.OoOo0OoO) and the telemetry session (AAITelemetryJNI.ooooooooo) take the
    // model, brand and OS version as numbers: a name is given as the hash of its text.

    public int getDeviceModel() {
        return Build.MODEL.hashCode();
    }

    public double getModel() {
        return Build.MODEL.hashCode();
    }

    public int getBrand() {
        return Build.BRAND.hashCode();
    }

    /** The OS version as its API level. */
    public int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    public int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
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
