/*
 * Static entry points for the liveness feature on top of GuardianSdk. init sets up the base SDK,
 * then passes market, device and app details to native code, but only when the native library is
 * loaded and an application context exists. The other methods pick the camera id, set the license
 * or plugin platform, and check device support. A failed support check records DEVICE_NOT_SUPPORT
 * as the error code.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import ai.advance.enums.DeviceType;

import ai.advance.event.EventTracker2;

import ai.advance.sdk.GuardianSdk;

import android.app.Application;
import android.content.Context;

import camera.CameraHelper;
import camera.ImageUtil2;
import camera.RuntimeInfo;

import device.DeviceInfo2;

import aai.liveness.configs.DefaultMarketConfig;
import aai.liveness.configs.MarketConfig;

public class LivenessSdk extends GuardianSdk {
    public static int getCameraId() {
        // On an emulator the default camera id is used whatever camera type is configured.
        return isEmulator ? ImageUtil2.getDefaultCameraId() : LivenessSettings.getConfig().getCameraType().getCameraId();
    }

    public static String getNativeVersion() {
        return LivenessConstants.SDK_VERSION;
    }

    public static String getSDKVersion() {
        return LivenessConstants.SDK_VERSION;
    }

    public static void init(MarketConfig config, Application application) {
        initGuardianSDK(application);
        LivenessJni.O0oOOO0oo00oOOo0(RuntimeInfo.current());
        Context appContext = getApplicationContext();
        // Without the native library or a context, init returns quietly and the native side gets
        // no market or device details.
        if (LivenessJni.isLibraryLoaded() && appContext != null) {
            DeviceInfo2 deviceInfo = new DeviceInfo2(appContext);
            // For the default market configuration, init first makes the same native call that
            // setLicenseAndCheck makes.
            if (config instanceof DefaultMarketConfig) {
                LivenessJni.O0OO0oOo0o(LivenessJni.OOOOoooOOOOOO00("==QZz5WZjlGbxxQZz5WZjlGc"));
            }
            LivenessJni.OoOo0OoO("", "", config.getMarket().getAlias(), LivenessJni.OOOOoooOOOOOO00("==QZzFWZsVmcxxQZzFWZsVmc"), config.isOverseas(),
                    getSDKVersion(), EventTracker2.getDeviceId(appContext), deviceInfo.getDeviceModel(), deviceInfo.getOsVersion(),
                    deviceInfo.getAppVersion(), appContext.getPackageName(), appContext, "");
        }
    }

    @Deprecated
    public static void setDeviceType(DeviceType deviceType) {
        GuardianSdk.setDeviceType(deviceType);
    }

    public static String setLicenseAndCheck(String licenseKey) {
        LivenessJni.O0OO0oOo0o(LivenessJni.OOOOoooOOOOOO00("==QZz5WZjlGbxxQZz5WZjlGc"));
        return LivenessJni.O0OO0oOo0(licenseKey);
    }

    public static void setPluginPlatform(String platform) {
        // Platform strings longer than 200 characters are dropped silently; a null platform throws
        // at length().
        if (platform.length() > 200) {
            return;
        }
        LivenessJni.O0000o00o0o0ooo(platform);
    }

    public static boolean isDeviceSupportLiveness() {
        boolean supported;
        // The && short-circuits, so the camera lookup runs only when the native library is loaded.
        supported = LivenessJni.isLibraryLoaded() && CameraHelper.findCamera(getCameraId()) != null;
        if (!supported) {
            DetectResults.setErrorCode(FailureCode.DEVICE_NOT_SUPPORT);
        }
        return supported;
    }
}
