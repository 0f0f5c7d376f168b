package aai.liveness.enums;

/**
 * Detection stages. Reordering the constants changes their ordinal() values and compareTo results.
 */
public enum LivenessStage {

    /**
     *  初始化
     */
    INIT,
    /**
     * 远近
     */
    DISTANT_NEAR,
    /**
     * 静默
     */
    SILENT,
    /**
     * 眨眼
     */
    BLINK,
    /**
     * 张口
     */
    MOUTH,
    /**
     * 左右
     */
    POS_YAW,
    /**
     * 最后
     */
    FINAL
}
