/*
 * CameraCapture calls onResultWithStatus after a recording start attempt and onResult with the
 * record info after stopping.
 */
package app.liveness.core;

import org.json.JSONObject;

public interface ResultCallback {
    void onResult(JSONObject info);
    void onResultWithStatus(boolean state, JSONObject info);
}
