/*
 * Holds the settings for collecting images during a liveness check. Only AuditImageConfigBuilder
 * can create an instance, and it copies its fields into one. Fields left unset stay null, and the
 * getters then return defaults: width 300, quality 30 and at most 10 images. toJson writes these
 * effective values, so a caller that reads the JSON sees the defaults rather than nulls.
 */
package aai.liveness.configs;

import app.liveness3.LivenessJni;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 活体过程中的图片采集配置类
 */
public final class AuditImageConfig implements Serializable {
    /**
     * 图片最大宽度，默认300
     */
    Integer imageWidth;
    /**
     * 是否在进行活体的过程中收集图片
     */
    boolean enableCollectSwitch;
    /**
     * 图片质量，默认30
     */
    Integer imageQuality;
    /**
     * image最大数量，默认10
     */
    Integer imageMaxNumber;
    /**
     * 相机启动后多少秒后才可以开始获取图片
     */
    Float relativeSecondsCaptureAfterCameraLaunched;

    /**
     * Private so that build is the only way to get an instance; every field starts as null, or
     * false for the switch.
     */
    private AuditImageConfig() {
    }

    public Float getRelativeSecondsCaptureAfterCameraLaunched() {
        return relativeSecondsCaptureAfterCameraLaunched;
    }

    /**
     * Fixed at 500 whatever the builder was given, since no field or setter feeds it.
     */
    public int getImageCaptureInterval() {
        return 500;
    }

    /**
     * Unboxing is safe here because null is replaced first; for example, if the builder never set
     * it, the result is 10.
     */
    public int getImageMaxNumber() {
        return imageMaxNumber == null ? 10 : imageMaxNumber;
    }

    public Integer getImageQuality() {
        return imageQuality == null ? 30 : imageQuality;
    }

    public int getImageWidth() {
        return imageWidth == null ? 300 : imageWidth;
    }

    public boolean isEnableCollectSwitch() {
        return enableCollectSwitch;
    }

    /**
     * Reads through the getters, so defaults take the place of unset values: a config built with
     * no setters writes width 300, quality 30 and max 10. The keys come from
     * LivenessJni.OOOOoooOOOOOO00. With org.json, a put with a null value removes the key, so an
     * unset capture delay is left out. Any exception ends the puts early, and the object filled so
     * far is still returned.
     */
    JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("==AajRXa3NFdjVGbs92QlxmYh5WZxxAcjRXc3NFdjVGcs92QlxmYh5WZ"), isEnableCollectSwitch());
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("==Aa0RWaXV2Zh1WaxxAc0RWcXV2Zh1Wc"), getImageWidth());
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("5RXasFWdRV2Zh1Wa5RXcsFWdRV2Zh1Wc"), getImageQuality());
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("=IXZi1WdOhXYNV2Zh1WaxIXZi1WdOhXYNV2Zh1Wc"), getImageMaxNumber());
            // Passes the boxed Float as it is, which may be null.
            jsonObject.put(LivenessJni.OOOOoooOOOOOO00("=QWZoNmb1FGThJXZtF2QyVGdmFUZyVHdwF2QzRmbvNWZTVmdpRXYsVmcxQWZoNmc1FGThJXZtF2QyVGdmFUZyVHdwF2QzRmcvNWZTVmdpRXYsVmc"), getRelativeSecondsCaptureAfterCameraLaunched());
        } catch (Exception e) {

        }
        return jsonObject;
    }

    /**
     * Collects values to copy into a new AuditImageConfig; the same builder can call build more
     * than once, and each call gives a separate instance.
     */
    public static final class AuditImageConfigBuilder implements Serializable {
        Float relativeSecondsCaptureAfterCameraLaunched;
        private Integer imageWidth;
        private boolean enableCollectSwitch;
        private Integer imageQuality;
        private Integer imageMaxNumber;


        public AuditImageConfigBuilder() {
        }

        /**
         * 是否在进行活体的过程中收集图片
         */
        public AuditImageConfigBuilder setEnableCollectSwitch(boolean enableCollectSwitch) {
            this.enableCollectSwitch = enableCollectSwitch;
            return this;
        }

        /**
         * image最大数量，默认为10
         */
        public AuditImageConfigBuilder setImageMaxNumber(int imageMaxNumber) {
            // No range check: zero or a negative count is stored as given.
            this.imageMaxNumber = imageMaxNumber;
            return this;
        }

        /**
         * 收集的图片的质量，取值范围 30~100
         */
        public AuditImageConfigBuilder setImageQuality(Integer imageQuality) {
            // Clamps to 30..100 but lets null through; for example, 10 becomes 30, 150 becomes
            // 100, and null leaves it unset, so the getter then returns 30.
            if (imageQuality != null) {
                if (imageQuality < 30) {
                    imageQuality = 30;
                }
                if (imageQuality > 100) {
                    imageQuality = 100;
                }
            }
            this.imageQuality = imageQuality;
            return this;
        }

        /**
         * 收集的图片的宽度
         */
        public AuditImageConfigBuilder setImageWidth(Integer imageWidth) {
            // No range check; null leaves it unset, and getImageWidth then returns 300.
            this.imageWidth = imageWidth;
            return this;
        }

        /**
         * 从camera启动开始计时，经过多少秒收集图片
         */
        public AuditImageConfigBuilder setRelativeSecondsCaptureAfterCameraLaunched(Float relativeSecondsCaptureAfterCameraLaunched) {
            this.relativeSecondsCaptureAfterCameraLaunched = relativeSecondsCaptureAfterCameraLaunched;
            return this;
        }

        /**
         * Copies the builder's current values, so setters called after build do not change an
         * instance already returned.
         */
        public AuditImageConfig build() {
            AuditImageConfig auditImageConfig = new AuditImageConfig();
            auditImageConfig.imageWidth = this.imageWidth;
            auditImageConfig.enableCollectSwitch = this.enableCollectSwitch;
            auditImageConfig.imageQuality = this.imageQuality;
            auditImageConfig.relativeSecondsCaptureAfterCameraLaunched = this.relativeSecondsCaptureAfterCameraLaunched;
            auditImageConfig.imageMaxNumber = this.imageMaxNumber;

            return auditImageConfig;
        }
    }
}
