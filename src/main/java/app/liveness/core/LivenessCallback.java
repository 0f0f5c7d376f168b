package app.liveness.core;

import aai.liveness.enums.DetectionFailedType;
import aai.liveness.enums.LivenessStage;

/**
 * Listener for one liveness session: start, per-stage failures, the captured image, the parsed
 * result, stage range changes, camera readiness, end and cancel.
 */
public interface LivenessCallback {
    /**
     * 检测开始
     */
    void onDetectionStart();

    /**
     * 某个场景检测失败
     *
     * @param stage 某个检测阶段
     */
    void onDetectionFailed(LivenessStage stage, DetectionFailedType failedType);

    /**
     * 检测结果
     *
     * @param imageCapture 图像
     */
    void onDetectionResult(ImageCapture imageCapture);

    /**
     * 返回结果转换
     *
     * @param result 检测结果
     */
    void onResultParsed(LivenessResult result);

    /**
     * 流程发生变化
     *
     * @param startStage 开始流程
     * @param endStage   结束流程
     */
    void onStageRangeChanged(FlowStep2 startStage, FlowStep2 endStage);

    /**
     * 准备好了
     */
    void onCameraReady();

    /**
     * 检测结束
     */
    void onDetectionEnd();

    /**
     * 切换状态
     *
     * @param nextStage 下一个状态
     */
    void onLivenessStageChanged(LivenessStage nextStage);

    /**
     * 取消
     */
    void onCancel();
}
