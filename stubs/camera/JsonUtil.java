// Stand-in for the liveness vendor SDK's JSON helper (the vendor library is not served).
package camera;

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
}
