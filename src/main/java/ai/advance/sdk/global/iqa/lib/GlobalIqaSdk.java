package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.GuardianSdk;

import camera.CameraHelper;

import android.app.Application;

public abstract class GlobalIqaSdk extends BaseSdk {

    static String cachedLicense;

    /**
     * Get the SDK version
     *
     * @return SDK version
     */
    public static String getSDKVersion() {
        return "1.5.1";
    }

    /**
     * Initialize event tracking and crash collection
     *
     * @param application application
     */
    public static void init(Application application) {
        GuardianSdk.initGuardianSDK(application);

        GuardianSdk.setLogPrefix("global-iqa");
        JNI.initSdk(getSDKVersion(), application.getPackageName());
    }

    /**
     * Get the required camera id
     * @return camera id
     */
    public static int getCameraId() {
        return CameraHelper.getCameraId();
    }

    /**
     * Set the license and check.
     * @param license license
     * @return license check result
     */
    public static String setLicenseAndCheck(final String license) {
        String result = JNI.nativeLicenseAuth(license);
        return result;
    }
    /**
     * Set the card frame padding ratio.
     *
     * @param paddingRatio Expanded card frame ratio
     */
    public static void setPaddingRatio(float paddingRatio) {
        JNI.setPaddingRatio(paddingRatio);
    }

}
