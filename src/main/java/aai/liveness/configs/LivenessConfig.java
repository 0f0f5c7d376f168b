/*
 * Holds the settings for one liveness session, such as camera, ids, timeouts, picture size,
 * recording length and colors. Builder is the only way to create an instance; it starts with
 * defaults, clamps the picture size and the distance timeout, and copies everything into a
 * LivenessConfig that has getters and no setters. build also supplies a default AuditImageConfig
 * when none was given, and toJson writes most settings to a JSONObject, with the audit-image
 * settings nested inside.
 */
package aai.liveness.configs;

import app.liveness3.LivenessJni;

import aai.liveness.CameraType;

import java.io.Serializable;

import org.json.JSONObject;

public class LivenessConfig implements Serializable {
    private int ovalColor;
    private CameraType cameraType;
    private String queryId;
    private String signatureId;
    private boolean detectOcclusion;
    private String userId;
    private AuditImageConfig auditImageConfig;
    private int resultPictureSize;
    private int actionTimeout;
    private int distantNearTimeout;
    private int silentTimeout;
    /**
     * Zero or less means video recording is off; see isVideoRecordSwitchOpened.
     */
    private int maxRecordVideoSeconds;
    private String livenessType;
    private long prepareMillSeconds;
    private String ticket;
    private int maskColor;
    private int ovalNormalColor;

    /**
     * Private, so an instance exists only through Builder.build.
     */
    private LivenessConfig() {

    }

    /**
     * Fields start at the defaults shown here; any value never set reaches the config as its
     * default, or as zero, false or null.
     */
    public static final class Builder implements Serializable {

        private String signatureId;
        private String queryId;
        private boolean detectOcclusion;
        private String ticket;
        /**
         * Defaults to FRONT, but setCameraType(null) is accepted; toJson then leaves the camera
         * key out.
         */
        private CameraType cameraType = CameraType.FRONT;
        private String userId;
        private AuditImageConfig auditImageConfig;
        private int resultPictureSize = 600;
        private int actionTimeout = 10000;
        private int distantNearTimeout = 50000;
        private int silentTimeout = 50000;
        /**
         * Starts at 0, which keeps recording off unless a positive value is set.
         */
        private int maxRecordVideoSeconds;
        private String livenessType;
        private long prepareMillSeconds;
        private int maskColor;
        private int ovalColor;
        private int ovalNormalColor;


        public Builder setCameraType(CameraType cameraType) {
            this.cameraType = cameraType;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 是否识别出遮挡
         */
        public Builder setDetectOcclusion(boolean detectOcclusion) {
            this.detectOcclusion = detectOcclusion;
            return this;
        }

        /**
         * 图片的采集配置
         */
        public Builder setAuditImageConfig(AuditImageConfig auditImageConfig) {
            this.auditImageConfig = auditImageConfig;
            return this;
        }

        /**
         * 输出图片的大小，默认是600，范围是300-1000
         */
        public Builder setResultPictureSize(int resultPictureSize) {
            // Clamps to 300..1000: for example, 200 becomes 300, 1500 becomes 1000, and 800 stays
            // 800.
            this.resultPictureSize = Math.min(Math.max(resultPictureSize, 300), 1000);
            return this;
        }

        /**
         * 1次动作的超时时间，默认是10000
         */
        public Builder setActionTimeout(int actionTimeout) {
            // Stored without a range check, unlike the picture size and the distance timeout.
            this.actionTimeout = actionTimeout;
            return this;
        }


        /**
         * 设置检测silent动作的超时时间，默认是50000
         *
         * @param timeout 检测silent动作的超时时间
         */
        public Builder setSilentTimeout(int timeout) {
            // Stored without a range check; zero or a negative value passes through.
            this.silentTimeout = timeout;
            return this;
        }

        public Builder setQueryId(String queryId) {
            this.queryId = queryId;
            return this;
        }

        /**
         * 设置视频录制的最大时长（秒）
         *
         * @param maxRecordVideoSeconds 视频录制时间
         */
        public Builder setMaxRecordVideoSeconds(int maxRecordVideoSeconds) {
            this.maxRecordVideoSeconds = maxRecordVideoSeconds;
            return this;
        }


        /**
         * 活体类型
         *
         * @param livenessType 活体类型
         */
        public Builder setLivenessType(String livenessType) {
            this.livenessType = livenessType;
            return this;
        }

        /**
         * 准备时间
         *
         * @param prepareMillSeconds 准备时间
         */
        public Builder setPrepareMillSeconds(long prepareMillSeconds) {
            this.prepareMillSeconds = prepareMillSeconds;
            return this;
        }

        /**
         * @param ticket livenessConfiguration ticket;
         */
        public Builder setTicket(String ticket) {
            this.ticket = ticket;
            return this;
        }

        /**
         * @param signatureId signature id;
         */
        public Builder setSignatureId(String signatureId) {
            this.signatureId = signatureId;
            return this;
        }

        /**
         * 设置距离检测超时时间，范围是10000-60000
         *
         * @param millSeconds ms
         */
        public Builder setDistantNearTimeout(int millSeconds) {
            // Clamps to 10000..60000 ms: for example, 70000 becomes 60000 and 5000 becomes 10000;
            // the default of 50000 already lies in this range.
            if (millSeconds > 60000) {
                millSeconds = 60000;
            }
            if (millSeconds < 10000) {
                millSeconds = 10000;
            }
            this.distantNearTimeout = millSeconds;
            return this;
        }

        /**
         * 设置遮罩层颜色
         *
         * @param maskColor 颜色
         */
        public Builder setMaskColor(int maskColor) {
            this.maskColor = maskColor;
            return this;
        }

        /**
         * 设置圈内颜色
         *
         * @param ovalColor 颜色
         */
        public Builder setOvalColor(int ovalColor) {
            this.ovalColor = ovalColor;
            return this;
        }

        /**
         * 设置人脸框正常圆颜色
         *
         * @param ovalNormalColor 颜色
         */
        public Builder setOvalNormalColor(int ovalNormalColor) {
            this.ovalNormalColor = ovalNormalColor;
            return this;
        }

        /**
         * Copies the builder's values into a new config, so later setter calls on the builder do
         * not change a config already built.
         */
        public LivenessConfig build() {
            LivenessConfig livenessConfig = new LivenessConfig();
            livenessConfig.cameraType = this.cameraType;
            livenessConfig.queryId = this.queryId;
            livenessConfig.detectOcclusion = this.detectOcclusion;
            livenessConfig.userId = this.userId;

            // The default config is stored back into the builder, so later builds from the same
            // builder share that one AuditImageConfig instance. Because of this,
            // getAuditImageConfig on a built config never returns null.
            if (this.auditImageConfig == null) {
                this.auditImageConfig = new AuditImageConfig.AuditImageConfigBuilder().build();
            }
            livenessConfig.auditImageConfig = this.auditImageConfig;
            livenessConfig.resultPictureSize = resultPictureSize;
            livenessConfig.actionTimeout = actionTimeout;
            livenessConfig.distantNearTimeout = distantNearTimeout;
            livenessConfig.silentTimeout = silentTimeout;
            //视频录制配置
            livenessConfig.maxRecordVideoSeconds = maxRecordVideoSeconds;
            livenessConfig.livenessType = livenessType;
            livenessConfig.prepareMillSeconds = prepareMillSeconds;
            livenessConfig.signatureId = signatureId;
            livenessConfig.ticket = ticket;

            livenessConfig.maskColor = maskColor;
            livenessConfig.ovalColor = ovalColor;
            livenessConfig.ovalNormalColor = ovalNormalColor;
            return livenessConfig;
        }
    }

    public int getOvalColor() {
        return ovalColor;
    }

    public int getOvalNormalColor() {
        return ovalNormalColor;
    }

    public String getSignatureId() {
        return signatureId;
    }

    public String getTicket() {
        return ticket;
    }

    public boolean isDetectOcclusion() {
        return detectOcclusion;
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public String getUserId() {
        return userId;
    }

    public int getResultPictureSize() {
        return resultPictureSize;
    }

    public int getActionTimeout() {
        return actionTimeout;
    }

    public int getDistantNearTimeout() {
        return distantNearTimeout;
    }

    public int getSilentTimeout() {
        return silentTimeout;
    }

    public AuditImageConfig getAuditImageConfig() {
        return auditImageConfig;
    }

    /**
     * Derived from the recording length: for example, 15 gives true, and 0, the default, gives
     * false.
     */
    public boolean isVideoRecordSwitchOpened() {
        return maxRecordVideoSeconds > 0;
    }

    public long getPrepareMillSeconds() {
        return prepareMillSeconds;
    }

    public int getMaxRecordVideoSeconds() {
        return maxRecordVideoSeconds;
    }

    public String getQueryId() {
        return queryId;
    }

    public int getMaskColor() {
        return maskColor;
    }

    public String getLivenessType() {
        return livenessType;
    }

    /**
     * Keys come from LivenessJni.OOOOoooOOOOOO00. With org.json, a put with a null value removes
     * the key, so null ids or a null liveness type are left out. The ticket and the three color
     * settings are not written. Any exception ends the puts early, and the object filled so far is
     * still returned.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (getCameraType() != null) {
                jsonObject.put(LivenessJni.OOOOoooOOOOOO00("==QZwlHVhJXZtF2YxxQZwlHVhJXZtF2Y"), getCameraType().name());
            }
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("==AZJlnclVXcxxAZJlnclVXc"), queryId);
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("=QWSlJXd0Fmbnl2cxQWSlJXd0Fmcnl2c"), signatureId);
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("u9WazVHbjN2T0NWZ0VGZu9WczVHcjN2T0NWZ0VGZ"), detectOcclusion);
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("klkclNXdklkclNXd"), userId);
            if (auditImageConfig != null) {
                jsonObject.put(LivenessJni.OOOOoooOOOOOO00("==wZpZmbvNUZnFWbJRXakVXYxxwZpZmcvNUZnFWcJRXckVXY"), auditImageConfig.toJson());
            }
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("=UmepNVZyVHdjlGU0xWdzVmcxUmepNVZyVHdjlGU0xWdzVmc"), resultPictureSize);
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("==Ad19WZtlGVu9Wa0NWYxxAd19WZtlGVu9Wc0NWY"), actionTimeout);
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("0V3bl1WaUJXYl5EduFGdzlGZ0V3cl1WcUJXYl5EduFGdzlGZ"), distantNearTimeout);
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("==Ad19WZtlGV05WZsl2cxxAd19WZtlGV05WZsl2c"), silentTimeout);
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("zRmbvNWZT9WZklmVkJ3bjVmU4FWbzRmcvNWZT9WZklmVkJ3cjVmU4FWc"), maxRecordVideoSeconds);
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("lBXeUN3cl5WZ2lGblBXeUN3cl5WZ2lGc"), livenessType);
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("zRmbvNWZTxGbp1UZyFGclJHczRmcvNWZTxGcp1UZyFGclJHc"), prepareMillSeconds);
        } catch (Exception e) {

        }
        return jsonObject;
    }
}
