package aai.liveness.enums;

/**
 * Reasons a liveness detection ends without success. UNDEFINED covers errors that match no other
 * constant.
 */
public enum DetectionFailedType {

    /**
     * 超时
     */
    TIMEOUT,
    /**
     * 人脸丢失
     */
    FACEMISSING,
    /**
     * 多人脸
     */
    MULTIPLEFACE,
    /**
     * 人脸移动过快
     */
    MUCHMOTION,
    /**
     * 最佳图片为空
     */
    NO_BEST_IMAGE,
    /**
     * 未知错误
     */
    UNDEFINED,
    /**
     * 光线过暗
     */
    WEAKLIGHT,
    /**
     * 光线过强
     */
    STRONGLIGHT
}
