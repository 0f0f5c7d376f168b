/*
 * Holds process-wide SDK state in static fields: the application, a bound user id and an emulator
 * flag. It also forwards log and debug switches to AppConfig. Until initGuardianSDK runs,
 * getApplicationContext returns null, and isNetworkEnable passes that null on.
 */
package ai.advance.sdk;

import ai.advance.enums.DeviceType;

import android.app.Application;

import app.core.AppConfig;
import util.AnalyticsTracker;
import util.SdkInitializer;

public abstract class GuardianSdk {
    private static Application applicationContext;
    private static String userId;
    protected static boolean isEmulator;

    /****
     * 绑定用户标识
     */
    public static void bindUser(String userId) {
        GuardianSdk.userId = userId;
    }

    public static Application getApplicationContext() {
        return applicationContext;
    }

    public static String getUserId() {
        return userId;
    }

    /**
     * The application is stored first, so it is already set when SdkInitializer.init runs.
     */
    protected static void initGuardianSDK(Application application) {
        GuardianSdk.applicationContext = application;
        SdkInitializer.init(applicationContext);
    }

    /***
     *  网络是否可用
     */
    public static boolean isNetworkEnable() {
        return AnalyticsTracker.isNetworkAvailable(getApplicationContext());
    }

    protected static void setDebugLogEnable(boolean enable) {
        AppConfig.testMode = enable;
    }

    //设用户设备类型：真机或者模拟器
    public static void setDeviceType(DeviceType type) {
        // True only for DeviceType.Emulator. Any other value, including null, clears the flag.
        isEmulator = type == DeviceType.Emulator;
    }

    public static void setLogEnable(boolean enable) {
        AppConfig.enabled = enable;
    }

    protected static void setLogPrefix(String prefix) {
        AppConfig.appName = prefix;
    }

}
