/*
 * Reads the liveness configuration as a JSON string from the native library and exposes single
 * flags and thresholds from it. Each accessor calls getConfigJson, so the string is parsed again
 * on every call, and it falls back to false or -1 when the library is not loaded or the string is
 * empty or unparsable. getExtraParams merges device info with extra parameters supplied by the
 * native side. cacheImageBytes hands frame bytes to the native side until the configured audit
 * image limit is reached.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import android.graphics.Bitmap;

import device.DeviceInfo2;
import camera.JsonUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reads liveness configuration values.
 */
public class ConfigHelper {

    /**
     * Always returns false, whatever the configuration holds.
     */
    public static boolean isSwitchDisabled() {
        return false;
    }

    public static boolean isAuditEnabled() {
        JSONObject configJson = getConfigJson();
        if (configJson == null) return false;
        // optBoolean yields false when the key is absent or the value is not a boolean, so a
        // missing key reads as disabled.
        return configJson.optBoolean(
                LivenessJni.OOOOoooOOOOOO00("=U2Zh1WSyFWZOVGbhN2UyVGcv9GbxU2Zh1WSyFWZOVGchN2UyVGcv9Gc"));
    }

    public static float getFaceThreshold() {
        JSONObject configJson = getConfigJson();
        // -1 is returned only when there is no usable configuration; if the JSON parses but lacks
        // the key, optDouble gives NaN and the cast keeps NaN.
        if (configJson == null) return -1;
        return (float) configJson.optDouble(
                LivenessJni.OOOOoooOOOOOO00("05WZjJXZQJXYGVGbhN2UyVGcv9Gb05WZjJXZQJXYGVGchN2UyVGcv9Gc"));
    }

    public static float getDetectThreshold() {
        JSONObject configJson = getConfigJson();
        if (configJson == null) return -1;
        return (float) configJson.optDouble(
                LivenessJni.OOOOoooOOOOOO00("==AduV2YyVGUyFWZOVGbhN2UyVGcv9GbxxAduV2YyVGUyFWZOVGchN2UyVGcv9Gc"));
    }

    public static boolean isRecordingEnabled() {
        JSONObject configJson = getConfigJson();
        if (configJson == null) return false;
        return configJson.optBoolean(
                LivenessJni.OOOOoooOOOOOO00("==QZnFWbJJXYGVGbhN2UyVGcv9GbxxQZnFWcJJXYGVGchN2UyVGcv9Gc"));
    }

    public static JSONObject getConfigJson() {
        // The loaded check must come before any native call, because the config string itself
        // comes from the library.
        if (!LivenessJni.isLibraryLoaded()) {
            return null;
        }

        String configStr = LivenessJni.OoOOOoO00();
        // A null or empty string is treated the same as no configuration.
        if (!JsonUtil.isNotEmpty(configStr)) {
            return null;
        }

        try {
            // Parse failures are turned into null, so callers only need a null check.
            return new JSONObject(configStr);
        } catch (Exception unimportant) {
            return null;
        }
    }

    public static Bitmap.CompressFormat getImageFormat() {
        return Bitmap.CompressFormat.JPEG;
    }

    public static Map<String, Object> getExtraParams() {
        if (!LivenessJni.isLibraryLoaded()) {
            return null;
        }

        // Any exception while parsing or copying makes the whole method return null rather than a
        // partial map.
        String extraParams = LivenessJni.oOoOoOo00o0();
        try {
            JSONObject paramJson = new JSONObject(extraParams);
            Map<String, Object> params = new HashMap<>();

            String deviceInfo = DeviceInfo2.get();
            // Device info goes in first, so a JSON key with the same name, copied in the loop
            // below, replaces it.
            params.put(LivenessJni.OOOOoooOOOOOO00("=UETBN0TM1SSBZFRB1CWxUETBN0TM1SSBZFRB1CW"), deviceInfo);

            // Copy every entry of the JSON object into the map.
            Iterator<String> iterator = paramJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = paramJson.get(key);
                params.put(key, value);
            }

            return params;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Passes the image bytes on unless the audit image limit has been reached.
     */
    public static void cacheImageBytes(byte[] imageBytes, long timeStamp, int gmp) {
        // Frames beyond the configured maximum number of audit images are dropped silently. The
        // count comes from the native side.
        if (LivenessJni.O0oo00O0o0o0o0() >= LivenessSettings.getConfig().getAuditImageConfig().getImageMaxNumber()) {
            return;
        }

        // Bytes are forwarded together with their timestamp and the gmp value, only while the
        // library is loaded.
        if (LivenessJni.isLibraryLoaded()) {
            LivenessJni.O0ooo0o0o0o0o0(imageBytes, timeStamp, gmp);
        }
    }
}
