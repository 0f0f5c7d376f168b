/*
 * Collects liveness settings into one shared LivenessConfig.Builder through the controller's
 * setters and initializes the SDK for a market. The setters only write to the builder.
 * createOverlayView builds a config from the builder when it is called and hands that config to a
 * new LivenessView, so the setters need to run before it. initialize converts the market first,
 * then checks device support, and calls LivenessSdk.init only when both pass. Two controller
 * methods do nothing.
 */
package app.liveness

import aai.liveness.configs.AuditImageConfig
import aai.liveness.configs.DefaultMarketConfig
import aai.liveness.configs.LivenessConfig
import ai.advance.sdk.GuardianSdk
import android.app.Application
import android.content.Context
import app.liveness.core.LivenessSdk
import app.liveness2.LivenessCallback
import app.liveness2.LivenessController
import com.teldezo.library_base_liveness.InitErrorCode
import com.teldezo.library_base_liveness.LivenessActionType
import com.teldezo.library_base_liveness.LivenessMarket

/**
 * 活体 SDK 的配置与初始化。
 */
class LivenessSdkImpl : LivenessController {
    /**
     * This builder is kept for the controller's whole life, and every setter writes into it. A
     * value set once stays in effect for later createOverlayView calls until it is set again.
     */
    private val configBuilder = LivenessConfig.Builder()

    /**
     * In this class the callback is read only by initialize to report init failures. While it is
     * null, those failures are not reported anywhere.
     */
    private var callback: LivenessCallback? = null

    /**
     * Hands the license to LivenessSdk and returns that call's result as the config value.
     */
    override fun getConfigValue(license: String) = LivenessSdk.setLicenseAndCheck(license)

    override fun createOverlayView(context: Context): LivenessView {
        // attrs is null because the view is created in code rather than inflated from a layout.
        return LivenessView(context, null, configBuilder.build())
    }

    override fun setStepTimeout(timeout: Int) {
        // 超时时间
        configBuilder.setSilentTimeout(timeout)
    }

    override fun isEnabled() = LivenessSdk.isDeviceSupportLiveness()

    override fun setSoundEnabled(enabled: Boolean) {
        // ignore
    }

    override fun setRetryCount(count: Int) {
        configBuilder.setActionTimeout(count)
    }

    override fun setLanguage(type: String) {
        configBuilder.setLivenessType(type)
    }

    override fun setFaceCountLimit(limit: Int) {
        // 遮罩图形色
        configBuilder.setOvalColor(limit)
    }

    override fun setBrightness(brightness: Int) {
        configBuilder.setOvalNormalColor(brightness)
    }

    override fun setTimeoutSeconds(seconds: Int) {
        // 照片清晰度
        configBuilder.setResultPictureSize(seconds)
    }

    override fun setActionEnabled(enabled: Boolean, livenessActionType: LivenessActionType) {
        // ignore
    }

    override fun setCustomRegion(enabled: Boolean, width: Int, maxNumber: Int, quality: Int, reserved: Int, seconds: Float) {
        // Each call builds a new AuditImageConfig from only these arguments, so settings from an
        // earlier call are not merged in.
        configBuilder.setAuditImageConfig(AuditImageConfig.AuditImageConfigBuilder()
            .setEnableCollectSwitch(enabled) // 数据采集开关
            .setImageWidth(width) // 图片最大宽度
            .setImageMaxNumber(maxNumber) // 图片最大数量
            .setImageQuality(quality) // 图像质量
            .setRelativeSecondsCaptureAfterCameraLaunched(seconds) // 活体过程提前采集数据的时间
            .build())
    }

    override fun setMaxAttempts(maxAttempts: Int) {
        configBuilder.setMaskColor(maxAttempts)
    }

    override fun setFrameIntervalMillis(millis: Long) {
        configBuilder.setPrepareMillSeconds(millis)
    }

    override fun setTheme(userId: String) {
        // 用户id
        configBuilder.setUserId(userId)
        // Besides storing the id in the config, this binds the user in GuardianSdk immediately,
        // without waiting for initialize.
        GuardianSdk.bindUser(userId)
    }

    override fun setQualityLevel(level: Int) {
        configBuilder.setDistantNearTimeout(level)
    }

    override fun setDebugMode(enabled: Boolean) {
        configBuilder.setDetectOcclusion(enabled)
    }

    override fun initialize(application: Application, livenessMarket: LivenessMarket, enabled: Boolean) {
        // An unmapped market stops here with UN_SUPPORT_MARKET, before the device check runs.
        val market = livenessMarket.toMarket() ?: run {
            callback?.onLivenessInitFailed(InitErrorCode.UN_SUPPORT_MARKET, null, null)
            return
        }
        // Because this check comes after the market check, an unsupported market on an unsupported
        // device reports UN_SUPPORT_MARKET, not UN_SUPPORT_DEVICE.
        if (isEnabled().not()) {
            callback?.onLivenessInitFailed(InitErrorCode.UN_SUPPORT_DEVICE, null, null)
            return
        }
        // enabled becomes the market config's overseas flag. This method reports nothing on the
        // success path.
        LivenessSdk.init(
            DefaultMarketConfig.MarketConfigBuilder()
                .setMarket(market)
                .setOverseasFlag(enabled)
                .build(), application
        )
    }
}
