// Stand-in for the liveness vendor SDK's runtime description (the vendor library is not served).
package camera;

import android.os.Build;

public final class RuntimeInfo {
    private RuntimeInfo() {
    }

    /** The platform and ABI the SDK runs on, as handed to its native side. */
    public static String current() {
        String abi = Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        return "Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ") " + abi;
    }
}
