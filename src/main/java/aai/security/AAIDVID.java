/*
 * Collects device and app facts into a JSON string, and drives two token clients, FaceSecDevice
 * and DVTokenClient, whose outcomes are reported through listener callbacks. Both token methods
 * parse a JSON configuration string whose boolean "a" turns the client on. They time everything in
 * milliseconds from their own start and report failures as short string codes. Each instance keeps
 * one listener per client in a field, so a second call replaces the first, and the remove methods
 * clear those fields. buildDeviceInfo is static and does not touch that state.
 */
package aai.security;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

import com.galbenia.vangogh.face.DVTokenClient;

import callback.FaceSecInitCallback;

import face.security.device.api.FaceSecDevice;
import face.security.device.api.FaceSecInitListener;

import ai.advance.event.NetworkInfoUtil;

import camera.JsonUtil;

import device.DeviceInfo2;

import org.json.JSONObject;

public class AAIDVID {
    private FaceSecInitListener faceSecInitListener;
    private DVTokenClient.InitResultListener dvInitResultListener;
    private DVTokenListener dvTokenListener;
    private AliFGTokenListener aliFGTokenListener;

    /**
     * Returns the package's last update time in epoch milliseconds, or 0 if the package lookup
     * throws.
     */
    private static long getAppLastUpdateTime(Context context) {
        long l = 0;
        try {
            l = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (Exception ignored) {

        }
        return l;
    }

    /**
     * Subtracts time since boot from wall-clock now. For example, now 1,000,000 ms and
     * elapsedRealtimeNanos 400,000,000,000 ns (400,000 ms) gives 600,000. The result moves if the
     * user changes the wall clock.
     */
    private static long getBootTimeMillis() {
        return System.currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() / (1000 * 1000));
    }

    /**
     * Each key comes from decodeCharCodes; the values come from DeviceInfo2, NetworkInfoUtil, the
     * package manager and the display. Any Throwable stops the filling, so the returned JSON holds
     * only the keys put before the failure, and may be "{}".
     */
    public static String buildDeviceInfo(Context context, String deviceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            DeviceInfo2 deviceInfo = new DeviceInfo2(context);

            JsonUtil.put(jsonObject, decodeCharCodes("109 97 110 117 102 97 99 116 117 114 101 114"), deviceInfo.firstValue());
            JsonUtil.put(jsonObject, decodeCharCodes("99 112 117 67 111 114 101 78 117 109 98 101 114"), deviceInfo.secondValue());
            JsonUtil.put(jsonObject, decodeCharCodes("104 97 114 100 119 97 114 101"), deviceInfo.thirdValue());
            JsonUtil.put(jsonObject, decodeCharCodes("98 114 97 110 100"), deviceInfo.fourthValue());
            JsonUtil.put(jsonObject, decodeCharCodes("99 112 117 65 66 73"), deviceInfo.fifthValue());
            JsonUtil.put(jsonObject, decodeCharCodes("99 112 117 65 66 73 50"), deviceInfo.sixthValue());
            JsonUtil.put(jsonObject, decodeCharCodes("109 111 100 101 108"), deviceInfo.seventhValue());
            // getScreenSize queries the display twice, once for each dimension.
            JsonUtil.put(jsonObject, decodeCharCodes("115 99 114 101 101 110 87 105 100 116 104"), getScreenSize(context).first);
            JsonUtil.put(jsonObject, decodeCharCodes("115 99 114 101 101 110 72 101 105 103 104 116"), getScreenSize(context).second);
            JsonUtil.put(jsonObject, decodeCharCodes("100 105 115 107 84 111 116 97 108 83 105 122 101"), deviceInfo.eighthValue());
            JsonUtil.put(jsonObject, decodeCharCodes("98 111 111 116 84 105 109 101"), getBootTimeMillis());
            JsonUtil.put(jsonObject, decodeCharCodes("117 112 84 105 109 101"), deviceInfo.ninthValue());
            JsonUtil.put(jsonObject, decodeCharCodes("97 112 112 76 97 115 116 85 112 100 97 116 101 84 105 109 101"), getAppLastUpdateTime(context));
            JsonUtil.put(jsonObject, decodeCharCodes("97 112 112 73 110 115 116 97 108 108 84 105 109 101"), getAppInstallTime(context));
            JsonUtil.put(jsonObject, decodeCharCodes("105 109 101 105 65 110 100 114 111 105 100"), deviceInfo.tenthValue());
            // The package name is stored under two keys, here and again at 213.
            JsonUtil.put(jsonObject, decodeCharCodes("116 101 110 97 110 116 73 100"), context.getPackageName());
            JsonUtil.put(jsonObject, decodeCharCodes("108 111 99 97 108 68 101 118 105 99 101 73 100"), deviceId);
            JsonUtil.put(jsonObject, decodeCharCodes("119 105 102 105 77 97 99"), NetworkInfoUtil.firstValue(context));
            JsonUtil.put(jsonObject, decodeCharCodes("105 112 118 54 87 105 102 105 77 97 99"), NetworkInfoUtil.secondValue(context));
            JsonUtil.put(jsonObject, decodeCharCodes("105 112 118 54 77 111 98 105 108 101 77 97 99"), NetworkInfoUtil.thirdValue(context));
            JsonUtil.put(jsonObject, decodeCharCodes("97 110 100 114 111 105 100 73 100"), deviceInfo.eleventhValue());

            JsonUtil.put(jsonObject, decodeCharCodes("97 112 112 73 100"), context.getPackageName());
            JsonUtil.put(jsonObject, decodeCharCodes("97 112 112 86 101 114 115 105 111 110"), deviceInfo.twelfthValue());

        } catch (Throwable ignored) {
        }
        return jsonObject.toString();
    }

    /**
     * Turns each space-separated decimal code into one char; for example, "72 105" becomes "Hi". A
     * non-numeric or empty token throws NumberFormatException, which the catch in buildDeviceInfo
     * absorbs.
     */
    private static String decodeCharCodes(String input) {
        StringBuilder result = new StringBuilder();
        String[] codes = input.split(" ");
        for (String code : codes) {
            int charCode = Integer.parseInt(code);
            result.append((char) charCode);
        }
        return result.toString();
    }

    private static long getAppInstallTime(Context context) {
        long l = 0;
        try {
            l = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception ignored) {

        }
        return l;
    }

    /**
     * Real metrics give the full display size in pixels, with width as first and height as second.
     * The Pair is raw, so callers receive Objects.
     */
    private static Pair getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return new Pair<>(width, height);
    }

    /**
     * 初始化阿里风控
     * @param dfpInfo dfp参数
     * @param context context
     * @param aliFGTokenListener listener
     */
    public void getAliFGToken(final String dfpInfo, final Context context, AliFGTokenListener aliFGTokenListener) throws Throwable {
        // startTime anchors every elapsed-time value passed to the listener.
        final long startTime = System.currentTimeMillis();
        this.aliFGTokenListener = aliFGTokenListener;
        final FaceSecDevice secInstance = FaceSecDevice.getInstance();
        // A null singleton means the client is not available, so the failure is reported and
        // nothing else runs.
        if (secInstance == null) {
            if (this.aliFGTokenListener != null)
                this.aliFGTokenListener.onInitClientFailed("ali_fg_no_client", (int) (System.currentTimeMillis() - startTime));
            return;
        }
        // Malformed JSON or a missing "a" key throws JSONException out of this method instead of
        // reaching the listener.
        JSONObject dfpJSONObject = new JSONObject(dfpInfo);
        if (dfpJSONObject.getBoolean("a")) {
            // The init result arrives through FaceSecInitCallback, which is given this instance,
            // the start time and the client. The "k" value is handed to initWithOptions.
            this.faceSecInitListener = new FaceSecInitCallback(this, startTime, secInstance);
            secInstance.initWithOptions(context, JsonUtil.getString(dfpJSONObject, "k"), null, faceSecInitListener);
        } else {
            if (this.aliFGTokenListener != null)
                this.aliFGTokenListener.onInitClientFailed("ali_fg_not_open", (int) (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * 获取DV token
     * @param dfpInfo dfp初始化参数
     * @param context context
     * @param dvTokenListener listener
     */
    public void getDVToken(final String dfpInfo, final Context context, DVTokenListener dvTokenListener) throws Throwable {
        final long startTime = System.currentTimeMillis();
        this.dvTokenListener = dvTokenListener;
        // The anonymous listener reads dvTokenListener when the callback fires instead of
        // capturing it, so after removeDVTokenListener a late result is dropped by the null check.
        // Its cost is measured from this call's startTime.
        this.dvInitResultListener = new DVTokenClient.InitResultListener() {

            @Override
            public void onResult(String fp, int code) {
                if (AAIDVID.this.dvTokenListener != null)
                    AAIDVID.this.dvTokenListener.onGetDVTokenResult(new DVTokenResult(fp, code, (int) (System.currentTimeMillis() - startTime)));
            }
        };
        final DVTokenClient tokenInstance = DVTokenClient.getInstance(context);
        if (tokenInstance == null) {
            if (this.dvTokenListener != null)
                this.dvTokenListener.onInitClientFailed("no_client", (int) (System.currentTimeMillis() - startTime));
            return;
        }
        // This check runs after the client lookup, so an empty config on a device without a client
        // reports "no_client", not "dfp_info_empty".
        if (TextUtils.isEmpty(dfpInfo)){
            if (this.dvTokenListener != null)
                this.dvTokenListener.onInitClientFailed("dfp_info_empty", (int) (System.currentTimeMillis() - startTime));
            return;
        }
        JSONObject dfpJSONObject = new JSONObject(dfpInfo);
        if (dfpJSONObject.getBoolean("a")) {
            // The custom domain from "d" is set before initToken is called with "b" and "c".
            tokenInstance.setDVCustomDomain(JsonUtil.getString(dfpJSONObject, "d"));
            tokenInstance.initToken(JsonUtil.getString(dfpJSONObject, "b"), JsonUtil.getString(dfpJSONObject, "c"), null, dvInitResultListener);
            // This fires once initToken returns without throwing. The token itself arrives
            // separately through dvInitResultListener.
            if (this.dvTokenListener != null)
                this.dvTokenListener.onInitClientSucceed((int) (System.currentTimeMillis() - startTime));
        } else {
            if (this.dvTokenListener != null)
                this.dvTokenListener.onInitClientFailed("not_open", (int) (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * Clears both Ali-side listener references held by this object.
     */
    public void removeAliFGTokenListener() {
        this.aliFGTokenListener = null;
        faceSecInitListener = null;
    }

    /**
     * Clears both DV-side references; the anonymous result listener then finds dvTokenListener
     * null and reports nothing.
     */
    public void removeDVTokenListener() {
        dvTokenListener = null;
        dvInitResultListener = null;
    }
}
