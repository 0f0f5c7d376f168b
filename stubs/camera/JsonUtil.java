// Stand-in for the liveness vendor SDK's JSON helper (the vendor library is not served).
package camera;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
    private JsonUtil() {
    }

    /** The string under key, or "" when the object or the key is missing. */
    public static String optString(JSONObject json, String key) {
        if (json == null || key == null) {
            return "";
        }
        return json.optString(key);
    }

    /** Puts value under key; a JSON error (a non-finite number) leaves the object as it was. */
    public static void put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger2.logError("JSON put error：" + e);
        }
    }

    public static String getString(JSONObject json, String key) {
        return optString(json, key);
    }

    /** The int under key, or 0 when the object or the key is missing. */
    public static int getInt(JSONObject json, String key) {
        if (json == null || key == null) {
            return 0;
        }
        return json.optInt(key);
    }

    /** The map as JSON text; null for a null map. */
    public static String toJson(java.util.Map map) {
        return map == null ? null : new JSONObject(map).toString();
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
