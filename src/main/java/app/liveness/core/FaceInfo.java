/*
 * Builds one face's detection data from a JSONObject whose keys are supplied by
 * LivenessJni.OOOOoooOOOOOO00. The result holds scores, distance, head pose angles, bounding
 * rectangles for the face, eyes and mouth, and landmark points. Parsing runs top to bottom inside
 * a single try block, so a failure at any step leaves every later field at its default.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import android.graphics.PointF;
import android.graphics.RectF;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceInfo {
    public RectF faceRect;
    public RectF leftEyeRect;
    public RectF rightEyeRect;
    public RectF mouthRect;
    public PointF[] landmarks;
    public float eyeScore = -1, mouthScore = -1;
    public float distance = 0;
    private float pitch = 0, yaw = 0, roll = 0;
    public boolean valid = false;

    /**
     * Reads a four-element array as left, top, right, bottom. Returns null when the key is absent
     * or the array has any other length, so callers must allow null eye and mouth rectangles.
     */
    private static RectF parseRect(JSONObject json, String key) {
        JSONArray arr = json.optJSONArray(key);
        if (arr != null && arr.length() == 4) {
            RectF rect = new RectF();
            rect.left = (float) arr.optDouble(0);
            rect.top = (float) arr.optDouble(1);
            rect.right = (float) arr.optDouble(2);
            rect.bottom = (float) arr.optDouble(3);
            return rect;
        }
        return null;
    }

    /**
     * org.json optDouble returns NaN for a missing key, so an absent score replaces the -1 default
     * with NaN.
     */
    FaceInfo(JSONObject json) {
        faceRect = new RectF();
        try {
            mouthScore =
                (float) json.optDouble(LivenessJni.OOOOoooOOOOOO00("==gYvJHUkV2cvx2QllXZxxgYvJHUkV2cvx2QllXZ"));
            eyeScore =
                (float) json.optDouble(LivenessJni.OOOOoooOOOOOO00("==gYvJHUuVGcPhGd19WbxxgYvJHUuVGcPhGd19Wc"));
            distance =
                (float) json.optDouble(LivenessJni.OOOOoooOOOOOO00("=kHdpxWY1FVZjFmZxkHdpxWY1FVZjFmZ"));
            pitch = (float) json.optDouble(LivenessJni.OOOOoooOOOOOO00("3FWe3FWe"));
            yaw = (float) json.optDouble(LivenessJni.OOOOoooOOOOOO00("=g2Y0lGcxg2Y0lGc"));
            roll = (float) json.optDouble(LivenessJni.OOOOoooOOOOOO00("==Abs9mcxxAcs9mc"));
            // The face rectangle array is not null-checked. If it is absent, the first optDouble
            // call throws, and the eye, mouth and landmark fields all stay null.
            JSONArray faceRectArr =
                json.optJSONArray(LivenessJni.OOOOoooOOOOOO00("49mYn5Wak5WdvJUZjFmZ49mYn5Wck5WdvJUZjFmZ"));
            faceRect.left = (float) faceRectArr.optDouble(0);
            faceRect.top = (float) faceRectArr.optDouble(1);
            faceRect.right = (float) faceRectArr.optDouble(2);
            faceRect.bottom = (float) faceRectArr.optDouble(3);
            leftEyeRect = parseRect(json, LivenessJni.OOOOoooOOOOOO00("=Q3YlJVZ5VEdmVGbxQ3YlJVZ5VEdmVGc"));
            rightEyeRect = parseRect(json, LivenessJni.OOOOoooOOOOOO00("0NWZSVWeFRHanlmc0NWZSVWeFRHcnlmc"));
            mouthRect = parseRect(json, LivenessJni.OOOOoooOOOOOO00("0NWZShGd19Wb0NWZShGd19Wc"));
            JSONArray landmarkArr =
                json.optJSONArray(LivenessJni.OOOOoooOOOOOO00("=smch1GZuFGbxsmch1GZuFGc"));
            // Landmarks arrive as a flat x, y sequence. Ten values give five points, while an odd
            // count or an absent key leaves landmarks null.
            if (landmarkArr != null && landmarkArr.length() % 2 == 0) {
                landmarks = new PointF[landmarkArr.length() / 2];
                int idx = 0;
                for (int i = 0; i < landmarkArr.length() / 2; i++) {
                    landmarks[i] = new PointF();
                    landmarks[i].x = (float) landmarkArr.optDouble(idx++);
                    landmarks[i].y = (float) landmarkArr.optDouble(idx++);
                }
            }
        } catch (Exception ignored) {
            // 数据缺失或格式错误时保留已解析的字段
        }
    }
}
