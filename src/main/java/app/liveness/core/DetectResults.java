/*
 * Static bridge between Java callers and the result state held by LivenessJni: setters pass an
 * error code or message in, and getters read ids, flags, timings and image bytes back out. Image
 * getters turn native byte arrays into NO_WRAP Base64, so null bytes give a null string. Each
 * Bitmap getter then decodes that string back to the same bytes before BitmapFactory, so it
 * returns null whenever the string is null. getAuditImageList parses a JSON array string from
 * native code into AuditImage objects, and no Java-side state is kept.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import aai.liveness.enums.DetectionFailedType;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import camera.JsonUtil;

import audit.AuditImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetectResults {

    /**
     * All three overloads hand a string to the same native setter; the enum forms pass name(), so
     * DetectionFailedType.TIMEOUT arrives as "TIMEOUT", and a null enum throws
     * NullPointerException at name().
     */
    public static void setErrorCode(DetectionFailedType errorType) {
        LivenessJni.O0ooooo00o00ooOo(errorType.name());
    }

    public static void setErrorCode(String errorCode) {
        LivenessJni.O0ooooo00o00ooOo(errorCode);
    }

    public static void setErrorCode(FailureCode errorCode) {
        LivenessJni.O0ooooo00o00ooOo(errorCode.name());
    }

    /**
     * Returns null for null input; NO_WRAP keeps the output on one line, and every decode in this
     * class uses the same flag so the round trip gives back the original bytes.
     */
    static String toBase64(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Clear cache variables
     */
    public static void clearCache() {
        LivenessJni.O0oOOOOOo0o0o0o0();
    }

    /**
     * Element keys come from LivenessJni.OOOOoooOOOOOO00, and the timestamp is stored as a string
     * and parsed to long. Any failure (null or bad JSON, a missing key, a non-numeric timestamp)
     * is swallowed, and the images parsed before it are returned, so the result may be empty but
     * is never null.
     */
    public static List<AuditImage> getAuditImageList() {
        String auditListString = LivenessJni.oooooooo00000ooo00OO();
        List<AuditImage> auditImageList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(auditListString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String img = JsonUtil.optString(
                        jsonObject, LivenessJni.OOOOoooOOOOOO00("=U2Zh1WaxU2Zh1Wc"));
                // getString and getBoolean throw JSONException on a missing key, which stops the
                // loop and keeps only earlier elements.
                long timestamp = Long.parseLong(
                        jsonObject.getString(
                                LivenessJni.OOOOoooOOOOOO00("w1WY0NXZtlGdw1WY0NXZtlGd")));
                boolean actionResult =
                        jsonObject.getBoolean(
                                LivenessJni.OOOOoooOOOOOO00("==QZnFWbJVWbpRVZ2lGdhxWZSNXaxxQZnFWcJVWcpRVZ2lGdhxWZSNXc"));
                AuditImage image = new AuditImage(
                        img,
                        timestamp,
                        actionResult);
                auditImageList.add(image);
            }
        } catch (Exception e) {
        }
        return auditImageList;
    }

    public static String getCameraOriginalBase64Str() {
        byte[] cameraOriginImages = LivenessJni.O0ooOoO0();
        return toBase64(cameraOriginImages);
    }

    /**
     * BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image, so
     * callers must handle null even when the string is present.
     */
    public static Bitmap getCameraOriginalBitmap() {
        String base64String = getCameraOriginalBase64Str();
        if (base64String == null) {
            return null;
        }
        byte[] base64Data = Base64.decode(base64String, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(base64Data, 0, base64Data.length);
    }

    public static String getErrorCode() {
        return LivenessJni.O0ooooo00o00ooO();
    }

    public static String getErrorMsg() {
        return LivenessJni.O0ooooo00o00ooOO0();
    }

    public static String getEventId() {
        return LivenessJni.O0oo00o0o0oooo0o0();
    }

    public static String getFullFaceBase64Image() {
        return toBase64(LivenessJni.oo00oo00o0oo0o0o0o0());
    }

    public static Bitmap getFullFaceImageBitmap() {
        String fullFaceBase64Image = getFullFaceBase64Image();
        if (fullFaceBase64Image == null) {
            return null;
        }
        byte[] fullFaceBitmapBytes = Base64.decode(fullFaceBase64Image, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(fullFaceBitmapBytes, 0, fullFaceBitmapBytes.length);
    }

    /**
     * The DISTANT_FACE_CAPTURE bytes win; SILENT_FACE_CAPTURE is read only when the first call
     * returns null, and null from both gives null.
     */
    public static String getLivenessBase64Str() {
        byte[] data = LivenessJni.O0oooo0o0o0o0o00(FlowStep2.DISTANT_FACE_CAPTURE.name());
        if(data == null) {
            data = LivenessJni.O0oooo0o0o0o0o00(FlowStep2.SILENT_FACE_CAPTURE.name());
        }
        return toBase64(data);
    }

    public static Bitmap getLivenessBitmap() {
        String base64String = getLivenessBase64Str();
        if (base64String == null) {
            return null;
        }
        byte[] base64Data = Base64.decode(base64String, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(base64Data, 0, base64Data.length);
    }

    public static String getLivenessId() {
        return LivenessJni.O00000();
    }

    public static String getNearBase64Str() {
        byte[] data = LivenessJni.O0oooo0o0o0o0o00(FlowStep2.NEAR_FACE_CAPTURE.name());
        return toBase64(data);
    }

    public static Bitmap getNearBitmap() {
        String nearBase64Str = getNearBase64Str();
        if (nearBase64Str == null) {
            return null;
        }
        byte[] nearBitmapData = Base64.decode(nearBase64Str, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(nearBitmapData, 0, nearBitmapData.length);
    }

    public static String getTransactionId() {
        return LivenessJni.O0ooooo00o0000O0oo();
    }

    public static long getUploadPictureCostMillSeconds() {
        return LivenessJni.O0ooooo00o00ooOO0o();
    }

    /**
     * Resolves the native file name under the app's internal files directory; returns null for a
     * null name, a null context or a file that does not exist.
     */
    public static File getVideoFile(Context context) {
        String videoName = LivenessJni.O0ooooo0oo();
        if (videoName == null || context == null) {
            return null;
        }
        File file = new File(context.getFilesDir() + File.separator + videoName);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    public static boolean isPay() {
        return LivenessJni.O0ooooo00o00o();
    }

    public static boolean isSuccess() {
        return LivenessJni.O0ooooo00o00ooo();
    }

    public static void setErrorMsg(String errorMsg) {
        LivenessJni.O0ooooo00o00ooOO(errorMsg);
    }

}
