/*
 * Maps between the project's liveness enums and the SDK's enums: a project market becomes an SDK
 * Market, and an SDK WarnCode becomes a project FrameDetectionCode. Both are exhaustive when
 * expressions with a fallback branch, so a value with no branch maps to null or UNKNOWN instead of
 * throwing.
 */
package app.liveness

import ai.advance.liveness.lib.Market
import aai.liveness.enums.WarnCode
import com.teldezo.library_base_liveness.FrameDetectionCode
import com.teldezo.library_base_liveness.LivenessMarket

/**
 * Liveness 跨边界转换：SDK 类型与项目自有接口类型互转。
 */

/** [LivenessMarket.toMarket] — 将项目类型转为 SDK 市场，unknown 返回 null。 */
fun LivenessMarket.toMarket(): Market? = when (this) {
    // LivenessSdkImpl.initialize treats a null result as an unsupported market, so a market gets
    // through initialization only if it has a branch here.
    LivenessMarket.Indonesia -> ai.advance.liveness.lib.Market.Indonesia
    LivenessMarket.Philippines -> ai.advance.liveness.lib.Market.Philippines
    LivenessMarket.Malaysia -> ai.advance.liveness.lib.Market.Malaysia
    LivenessMarket.Thailand -> ai.advance.liveness.lib.Market.Thailand
    LivenessMarket.Singapore -> ai.advance.liveness.lib.Market.Singapore
    LivenessMarket.Vietnam -> ai.advance.liveness.lib.Market.Vietnam
    else -> null
}

/** [WarnCode.toFrameDetectionCode] — 将 SDK 警告码转为项目帧检测码，unknown 返回 UNKNOWN。 */
fun WarnCode.toFrameDetectionCode() = when (this) {
    // FACEINACTION has no branch here and would fall to UNKNOWN. LivenessView checks for it first
    // and maps it by the current stage.
    WarnCode.FACEMISSING -> FrameDetectionCode.FACEMISSING
    WarnCode.FACELARGE -> FrameDetectionCode.FACELARGE
    WarnCode.FACESMALL -> FrameDetectionCode.FACESMALL
    WarnCode.FACENOTCENTER -> FrameDetectionCode.FACENOTCENTER
    WarnCode.FACENOTFRONTAL -> FrameDetectionCode.FACENOTFRONTAL
    WarnCode.FACENOTSTILL -> FrameDetectionCode.FACENOTSTILL
    WarnCode.FACECAPTURE -> FrameDetectionCode.FACECAPTURE
    WarnCode.WARN_MOUTH_OCCLUSION -> FrameDetectionCode.WARN_MOUTH_OCCLUSION
    WarnCode.WARN_EYE_OCCLUSION -> FrameDetectionCode.WARN_EYE_OCCLUSION
    WarnCode.WARN_MULTIPLEFACES -> FrameDetectionCode.WARN_MULTIPLEFACES
    WarnCode.WARN_LARGE_YAW -> FrameDetectionCode.WARN_LARGE_YAW
    else -> FrameDetectionCode.UNKNOWN
}
