/*
 * Keeps the outcome of one liveness session in static fields: Base64 images, the liveness id, the
 * server AuthResult, an error code, the upload time, captured frames, and video or record names.
 * Package code fills the fields through the setters while public getters read them, so the state
 * is process-wide and shared with the subclass LivenessResult. The Bitmap getters decode the
 * stored Base64 again on every call. getErrorCode combines a locally set code with the result's
 * own code. clearCache resets every field before a new session.
 */
package ai.advance.liveness.lib;

import ai.advance.liveness.lib.http.entity.ResultEntity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @deprecated 新用户请使用 LivenessResult 获取相关数据
 */
@Deprecated
public class LivenessBitmapCache {
    private static String cameraOriginalBase64Str;
    private static String livenessBase64Str;
    private static String auxBase64Str;
    private static String errorCode;
    private static String livenessId;
    private static AuthApi.AuthResult result;
    private static long uploadPictureCostMillSeconds;
    private static String fullFaceBase64Image;//高清大图
    /**
     * Frames are appended in arrival order by addFrame and sorted by timestamp only when
     * getImageSequenceList is called.
     */
    static List<LivenessImageData> imageSequenceList = new ArrayList<>();//图片集
    static String videoFileName;
    static String recordPath;

    /**
     * Turns a detector failure into the matching ErrorCode2 name. A null or unmapped type leaves
     * any earlier errorCode untouched.
     */
    static void setDetectionFailure(Detector.DetectionFailedType type) {
        if (type != null) {
            ErrorCode2 code;
            switch (type) {
                case TIMEOUT:
                    code = ErrorCode2.ACTION_TIMEOUT;
                    break;
                case WEAKLIGHT:
                    code = ErrorCode2.WEAK_LIGHT;
                    break;
                case STRONGLIGHT:
                    code = ErrorCode2.STRONG_LIGHT;
                    break;
                case MUCHMOTION:
                    code = ErrorCode2.MUCH_MOTION;
                    break;
                case FACEMISSING:
                    code = ErrorCode2.FACE_MISSING;
                    break;
                case MULTIPLEFACE:
                    code = ErrorCode2.MULTIPLE_FACE;
                    break;
                default:
                    code = null;
            }

            if (code != null) {
                setErrorCodeFromEnum(code);
            }
        }
    }

    static void setErrorCode(String code) {
        LivenessBitmapCache.errorCode = code;
    }

    static void setLivenessBase64Str(String livenessBase64Str) {
        LivenessBitmapCache.livenessBase64Str = livenessBase64Str;
    }

    /**
     * 清除所有缓存的结果数据
     */
    public static void clearCache() {
        errorCode = null;
        livenessBase64Str = null;
        auxBase64Str = null;
        cameraOriginalBase64Str = null;
        livenessId = null;
        result = null;
        uploadPictureCostMillSeconds = 0;
        fullFaceBase64Image = null;
        imageSequenceList.clear();
        videoFileName = null;
        recordPath = null;
    }

    /**
     * 获取原始图片的base64字符串
     *
     * @return 原始图片的base64字符串, 可能为null
     */
    public static String getCameraOriginalBase64Str() {
        return cameraOriginalBase64Str;
    }

    /**
     * 获取原始图片的Bitmap
     *
     * @return 原始图片的Bitmap, 可能为null
     */
    public static Bitmap getCameraOriginalBitmap() {
        // NO_WRAP expects Base64 without line breaks. If the bytes are not a decodable image,
        // BitmapFactory returns null.
        if (cameraOriginalBase64Str != null) {
            byte[] data = Base64.decode(cameraOriginalBase64Str, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } else {
            return null;
        }
    }

    /**
     * 获取操作失败返回码
     *
     * @return 返回码
     */
    @SuppressWarnings("ConstantConditions")
    public static String getErrorCode() {
        // Precedence works like this. A successful result hides any error and returns null. A
        // locally set code wins over result.code, and UNDEFINED is used only when neither exists.
        // For example, a failed result with code "X" and no local code returns "X".
        if (isSuccess()) {
            return null;
        } else if (errorCode != null) {
            return errorCode;
        } else if (result != null && !TextUtils.isEmpty(result.code)) {
            return result.code;
        } else {
            return ErrorCode2.UNDEFINED.toString();
        }
    }

    /**
     * 获取失败后的错误信息
     *
     * @return 错误信息字符串
     */
    public static String getErrorMsg() {
        if (result == null) {
            return null;
        } else {
            return result.message;
        }
    }

    /**
     * 获取全脸的高清图
     *
     * @return 脸图的BASE64编码, 可能为Null
     */
    public static String getFullFaceBase64Image() {
        return fullFaceBase64Image;
    }

    /**
     * 获取全脸的高清图
     *
     * @return 脸图Bitmap, 可能为Null
     */
    public static Bitmap getFullFaceImageBitmap() {
        String base64Image = fullFaceBase64Image;
        if (base64Image != null) {
            byte[] data = Base64.decode(base64Image, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return null;
    }

    /**
     * 获取按时间戳排序的所有Frame
     *
     * @return Liveness Frame集合
     */
    public static List<LivenessImageData> getImageSequenceList() {
        // Sorts the shared list in place and returns it as is, so the caller gets the live list
        // rather than a copy. Long.compare avoids the overflow that subtracting timestamps could
        // cause.
        Collections.sort(imageSequenceList, new Comparator<LivenessImageData>() {
            @Override
            public int compare(LivenessImageData m1, LivenessImageData m2) {
                return Long.compare(m1.timestamp, m2.timestamp);
            }
        });
        return imageSequenceList;
    }

    /**
     * 获取活体照片的base64字符串
     *
     * @return 活体照片的base64字符串, 可能为null
     */
    public static String getLivenessBase64Str() {
        return livenessBase64Str;
    }

    /**
     * 获取活体照片的Bitmap
     *
     * @return 活体照片的Bitmap, 可能为null
     */
    public static Bitmap getLivenessBitmap() {
        if (livenessBase64Str != null) {
            byte[] data = Base64.decode(livenessBase64Str, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } else {
            return null;
        }
    }

    /**
     * 获取活体检测ID
     *
     * @return 活体检测ID, 可能为null
     */
    public static String getLivenessId() {
        return livenessId;
    }

    /**
     * 获取活体分数
     *
     * @return 活体分数, 若无结果, 返回0
     */
    @Deprecated
    public static double getLivenessScore() {
        // A score exists only when the result is a ResultEntity. Any other AuthResult gives 0.
        if (result == null) {
            return 0d;
        } else if (result instanceof ResultEntity) {
            return ((ResultEntity) result).score;
        } else {
            return 0d;
        }
    }

    /**
     * 获取检测认证的transactionId
     *
     * @return transactionId, 可能为null
     */
    public static String getTransactionId() {
        if (result == null) {
            return null;
        } else {
            return result.transactionId;
        }
    }

    /**
     * 上传图片的耗时, 毫秒单位
     *
     * @return 毫秒单位的耗时
     */
    public static long getUploadPictureCostMillSeconds() {
        return uploadPictureCostMillSeconds;
    }

    /**
     * 此次访问是否已经付款
     *
     * @return true: 付款了, false: 未付款
     */
    public static boolean isPay() {
        if (result == null) {
            return false;
        }
        // The comparison is exact and case-sensitive, so only the string "PAY" counts as paid.
        return "PAY".equals(result.pricingStrategy);
    }

    /**
     * 检测认证是否成功
     *
     * @return true: 认证成功, false: 认证失败
     */
    public static boolean isSuccess() {
        if (result == null) {
            return false;
        } else {
            return result.success;
        }
    }

    /**
     * Creates an empty result when none exists so the message has somewhere to go. A result
     * already marked successful keeps its message.
     */
    public static void setErrorMsg(String errorMsg) {
        if (result == null) {
            result = new AuthApi.AuthResult();
        }
        if (!result.success) {
            result.message = errorMsg;
        }
    }

    public static void setUploadPictureCostMillSeconds(long uploadPictureCostMillSeconds) {
        LivenessBitmapCache.uploadPictureCostMillSeconds = uploadPictureCostMillSeconds;
    }

    /**
     * A null frame is skipped. The command is stored with each frame so frames can be matched to
     * the action that was active.
     */
    static void addFrame(CapturedFrame capturedFrame, String command) {
        if (capturedFrame != null) {
            LivenessImageData liveness = new LivenessImageData(
                    capturedFrame.getBase64Image(), capturedFrame.timestamp, command);
            imageSequenceList.add(liveness);
        }
    }

    static void setErrorCodeFromEnum(ErrorCode2 code) {
        // Stores the enum constant's name, not a display text.
        errorCode = code.name();
    }

    static void setFullFaceBase64Image(String fullFaceBase64Image) {
        LivenessBitmapCache.fullFaceBase64Image = fullFaceBase64Image;
    }

    /**
     * Leaves errorCode, auxBase64Str and the frame list unchanged, so values from earlier in the
     * session survive.
     */
    static void setResultData(String livenessBase64Str, String cameraOriginalBase64Str,
                              String livenessId, AuthApi.AuthResult result) {
        LivenessBitmapCache.livenessId = livenessId;
        LivenessBitmapCache.livenessBase64Str = livenessBase64Str;
        LivenessBitmapCache.result = result;
        LivenessBitmapCache.cameraOriginalBase64Str = cameraOriginalBase64Str;
    }

    static void setResultDataWithAux(String livenessBase64Str, String auxBase64Str,
                                     String cameraOriginalBase64Str,
                                     String livenessId, AuthApi.AuthResult result) {
        LivenessBitmapCache.livenessId = livenessId;
        LivenessBitmapCache.livenessBase64Str = livenessBase64Str;
        LivenessBitmapCache.auxBase64Str = auxBase64Str;
        LivenessBitmapCache.result = result;
        LivenessBitmapCache.cameraOriginalBase64Str = cameraOriginalBase64Str;
    }
}
