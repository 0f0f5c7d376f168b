/*
 * Runs the liveness licence flow. submitLivenessFrames builds a liveness SDK from the current
 * country settings and rejects devices it does not support. It then requests a licence through the
 * supplied flow, showing a popup over the top activity while it waits, and has the SDK check that
 * licence. The result carries the code, message, token and licence. The single sdk field is shared
 * state: until initSdk runs, or after stop, getVerificationId and createLivenessClient return null
 * and isDeviceSupported returns false. The licence request and the licence check are each tracked
 * as a FaceVerifyResult event.
 */
package com.briretia.liveness

import android.content.Context
import coroutine.launchCoroutine
import app.liveness2.LivenessSdk
import app.liveness2.LivenessView
import com.teldezo.library_base_liveness.LivenessActionType
import com.teldezo.library_base_liveness.LivenessMarket
import com.briretia.biometrics.R
import com.briretia.commonbiz.network.LicenseResult
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.moudle.debug.LivenessDebugConfig
import com.briretia.paylater.moudle.kyc.liveness.LivenessLicenseProcessResult
import com.briretia.paylater.moudle.kyc.liveness.LivenessService
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import proto.ActionOuterClass.Action
import proto.EventOuterClass.StatusMessage
import timber.log.Timber

class LivenessServiceImpl : LivenessService {

    /**
     * Null until initSdk assigns it; every reader uses a safe call, so a missing SDK yields null
     * or false instead of throwing.
     */
    private var sdk: LivenessSdk? = null

    //进行版权校验
    override fun getVerificationId(verificationId: String?): String? {
        // With no SDK this is null, which is reported as Failure and returned as null.
        val checkLicense = sdk?.checkLicense(verificationId)
        reportFaceVerifyResult(
            status = if (checkLicense == "SUCCESS") StatusMessage.Status.Success else StatusMessage.Status.Failure,
            rdModule = "verify_licence",
            message = checkLicense,
            licenseCheckResult = checkLicense
        )
        // Only the exact string "SUCCESS" counts as a pass; any other value is still returned
        // unchanged for the caller to map.
        Timber.d("setLicenseAndCheck: $checkLicense")
        return checkLicense
    }

    //创建人脸识别认证接口
    override fun createLivenessClient(context: Context): LivenessView? {
        return sdk?.createView(context)
    }

    private fun reportFaceVerifyResult(
        status: StatusMessage.Status,
        rdModule: String?,
        message: String?,
        licenseCheckResult: String?
    ) {
        // The event is sent urgently. A null rdModule becomes the text "null" through toString,
        // while a null licenseCheckResult stays null in the map.
        EventHelper.trackEvent(
            Action.FaceVerifyResult,
            status = ETStatusMessage(status = status, message = message),
            params = mapOf(
                "rd_module" to rdModule.toString(),
                "licenseCheckResult" to licenseCheckResult,
                "currentTime" to System.currentTimeMillis().toString()
            ),
            urgent = true
        )
    }

    /**
     * The steps must run in this order, because device support and the licence check both need the
     * SDK that initSdk has just built.
     */
    override suspend fun submitLivenessFrames(livenessLicense: Flow<ApiResponse<LicenseResult>>): LivenessLicenseProcessResult {
        initSdk()

        if (!isDeviceSupported()) {
            return LivenessLicenseProcessResult(
                code = "ERROR",
                message = ViewUtils.getString2(R.string.string_liveness_deviced_failed)
            )
        }
        // The request suspends until the flow reports success or error; a running state only shows
        // the popup.
        val resource = fetchLicence(livenessLicense)
        // Any code other than "SUCCESS", including the empty code from an error without one, ends
        // the flow with the server's code and message.
        if (resource.code != "SUCCESS") {
            return LivenessLicenseProcessResult(
                code = resource.code,
                message = resource.message
            )
        }
        val checkLicense = getVerificationId(resource.data?.license)
        // Code mapping example: "SUCCESS" gives "SUCCESS" with no message. "EXPIRED" passes
        // through as "EXPIRED" with the verifying-failed text. A null result from a missing SDK
        // becomes "ERROR".
        return LivenessLicenseProcessResult(
            code = if (checkLicense == "SUCCESS") "SUCCESS" else (checkLicense ?: "ERROR"),
            message = if (checkLicense == "SUCCESS") {
                null
            } else {
                ViewUtils.getString2(R.string.string_liveness_verifying_failed)
            },
            token = resource.data?.token,
            licenseCheckResult = checkLicense,
            license = resource.data?.license
        )
    }

    /**
     * 请求License
     */
    suspend fun fetchLicence(flow: Flow<ApiResponse<LicenseResult>>): ApiResponse<LicenseResult> {
        // Bridges the callback-style collection into a suspend call: the launched coroutine
        // collects the flow and resumes this continuation from the success or error branch.
        return suspendCoroutine { continuation ->
            val topActivity = ActivityUtils.getTopActivity()
            launchCoroutine {
                flow.asFlowResource()
                    .onSuccess {
                        // The popup shown by onRunning is removed on both the success and error
                        // paths before the result is handed back.
                        unregisterPopup(topActivity)
                        reportFaceVerifyResult(
                            StatusMessage.Status.Success,
                            "request_licence",
                            null,
                            null
                        )
                        continuation.resume(ApiResponse.createSuccess(data = it))
                    }.onRunning {
                        topActivity.showMessagePopup()
                    }.onError { type, code, message ->
                        unregisterPopup(topActivity)
                        reportFaceVerifyResult(
                            StatusMessage.Status.Failure,
                            "request_licence",
                            message,
                            null
                        )
                        // A missing error code becomes an empty string, so the caller's "SUCCESS"
                        // comparison treats it as a failure.
                        continuation.resume(ApiResponse(code = code.orEmpty(), message = message, data = null))
                    }.collect()
            }
        }
    }

    fun initSdk() {
        val countryCode = BridgeConfig.instance.country.getCountryCode()
        // The test flag only reflects the country code. For example, "JP" gives testCountry true
        // but falls to the Singapore market. "MY" gives testCountry false with the Malaysia
        // market.
        val testCountry = countryCode in listOf("HK", "JP", "SG", "TW")
        val market = when (countryCode) {
            "SG" -> LivenessMarket.Singapore
            "MY" -> LivenessMarket.Malaysia
            "PH" -> LivenessMarket.Philippines
            "TH" -> LivenessMarket.Thailand
            "ID" -> LivenessMarket.Indonesia
            else -> LivenessMarket.Singapore
        }
        // In debug builds, the liveness type comes from the debug config when that config returns
        // a value, and falls back to "DISTANT_NEAR" otherwise. Release builds always use
        // "DISTANT_NEAR".
        val sdk = LivenessSdk.Builder(Utils.getApp(), market, testCountry, BridgeConfig.instance.country.getCameraConfig())
            .setSoundEnabled(true)
            .setAction(LivenessActionType.BLINK)
            .setUuid(DeviceInfo2.getUUID())
            .setLogEnabled(true)
            .setToken(BridgeConfig.instance.country.token)
            .setFaceCount(3)
            .setFrameInterval(50)
            .setFrameWidth(400)
            .setFrameHeight(500)
            .setBackgroundColor(ViewUtils.getColor(R.color.white))
            .setPrimaryColor(ViewUtils.getColor(R.color.green))
            .setSecondaryColor(ViewUtils.getColor(R.color.gray_eaeaea))
            .setTimeoutMillis(50_000)
            .setStepTimeoutMillis(10_000)
            .setTotalTimeoutMillis(50_000)
            .setLivenessType(if (AppConfig.isDebug) LivenessDebugConfig.getLivenessType() ?: "DISTANT_NEAR" else "DISTANT_NEAR")
            .setFrameDelay(0L)
            .setMaxFrameCount(600)
            .build()

        // Each call replaces any earlier SDK, so submitLivenessFrames always works with a freshly
        // built instance.
        this.sdk = sdk
    }

    /**
     * Drops the SDK built by initSdk; the next licence check builds a new one.
     */
    fun stop() {
        sdk = null
    }

    fun isDeviceSupported(): Boolean {
        // Reports unsupported when no SDK has been built.
        return sdk?.isSupported() ?: false
    }
}
