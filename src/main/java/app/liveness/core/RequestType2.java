package app.liveness.core;

/**
 * 请求类型
 */
public enum RequestType2 {
    /**
     * 证书
     */
    LICENSE,

    /**
     * These constants are passed to TelemetryClient.sendMessage. LivenessAuthenticator sends its
     * authorisation request as AUTH_CHECK.
     */
    SIGNATURE_ID,
    /**
     * ticket
     */
    TICKET,

    /**
     * detection event
     */
    DETECTION,
    /**
     * liveness data
     */
    LIVENESS_DATA,

    /**
     * 事件上报
     */
    EVENT_TRACKING,

    /**
     * 图片
     */
    EVENT_TRACKING_UPLOAD_IMAGE,

    /**
     * 上传视频
     */
    UPLOAD_VIDEO,

    /**
     * 神策
     */
    SHENCE,

    /**
     * 日志
     */
    LOG,

    /**
     * 崩溃
     */
    CRASH,

    /**
     * 混合事件
     */
    MIXED_EVENT,

    ANTI,
    /**
     * 授权校验
     */
    AUTH_CHECK
}
