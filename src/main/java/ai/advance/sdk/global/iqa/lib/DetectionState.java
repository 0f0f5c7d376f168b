/*
 * Holds process-wide detection status in static fields: the server result entity, the session
 * token and id, the error code, a trace id and extra info. All access goes through static methods
 * with no locking, and readers see whatever was written last.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.common.entity.BaseResultEntity;
import ai.advance.sdk.global.iqa.lib.code.ErrorCode;

import camera.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Current SDK status information
 */
public abstract class DetectionState {

    private static BaseResultEntity resultEntity;
    private static String token;
    private static String sessionId;
    private static String errorCode;
    private static String traceId;
    private static String extraInfo;

    static void setResultEntity(BaseResultEntity baseResultEntity) {
        resultEntity = baseResultEntity;
    }

    static void setSession(String sessionId, String authToken) {
        token = authToken;
        DetectionState.sessionId = sessionId;
    }

    /**
     * Get error code during detection
     * @return error code
     *
     * @see ErrorCode
     */
    public static String getErrorCode() {
        return errorCode;
    }

    /**
     * Get ID verification ID
     */
    public static String getIdvid() {
        if (!isReady()) {
            return null;
        }
        try {
            // The ID is read from the result's errorMessage, parsed as a JSON object, under the
            // key IDVID. Text that does not parse as JSON yields null.
            JSONObject jsonObject = new JSONObject(resultEntity.errorMessage);
            return JsonUtil.getString(jsonObject,"IDVID");
        } catch (JSONException ignored) {
            return null;
        }
    }

    /**
     * Whether the detection data is ready
     */
    public static boolean isReady() {
        // Ready only when setSession has stored a token and the stored result entity exists and
        // reports success.
        return token != null && resultEntity != null && resultEntity.success;
    }

    public static void setErrorCode(ErrorCode errorCode) {
        DetectionState.errorCode = errorCode.name();
    }
    /**
     * Writes the same field as setErrorCode, but with a raw name instead of an enum constant's
     * name, so getErrorCode returns whichever call came last.
     */
    public static void setErrorName(String errorCode) {
        DetectionState.errorCode = errorCode;
    }

    public static void setExtraInfo(String extraInfo) {
        DetectionState.extraInfo = extraInfo;
    }

    public static void setTraceId(String traceId) {
      DetectionState.traceId = traceId;
    }
}
