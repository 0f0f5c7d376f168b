/*
 * Turns a security-verification payload into an ordered list of challenge pages, starts that page
 * flow, and reports the outcome to one listener held in object state. trigger, which
 * triggerFromObject and triggerFromVerification reach after serializing their argument to JSON,
 * does several things in order. It stores the listener, writes a fresh reference id into the
 * bundle, parses the JSON and logs the start. It then either reports ERROR, or goes through a
 * confirm dialog for two scenarios before processVerificationSafely. launchChallengePages resolves
 * each challenge to a page, fills the bundle, reports PRE_HANDLE_SUCCESS, clears the listener and
 * starts the flow. pendingCallback and dialogShowing are shared by every call, so a new trigger
 * replaces the previous listener.
 */
package com.briretia.paylater.challenge

import android.os.Bundle
import android.view.Gravity
import androidx.core.os.bundleOf
import security.biometric.BiometricKeyStoreProvider
import com.briretia.commonbiz.mvvm.base.startFlow
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.core.R
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.NodeType
import com.briretia.core.bridge.bean.Page
import com.briretia.core.network.data.SecurityChallenge
import com.briretia.core.network.data.SecurityVerification
import com.briretia.core.utils.getString2
import com.briretia.core.utils.toJson
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.challenge.task.ActionHandler
import com.briretia.paylater.challenge.task.TaskRegistry
import com.briretia.paylater.moudle.main.ui.parseJsonToMap
import com.briretia.paylater.utils.toMap
import com.briretia.paylater.utils.showUpgradeDialog
import com.blankj.utilcode.util.ActivityUtils
import com.briretia.core.utils.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.EntryPointAccessors
import proto.ActionOuterClass
import java.util.concurrent.atomic.AtomicBoolean

/**
 * IVSManager
 *
 * 统一的智能验证系统（IVS）入口管理器，用于：
 * - 解析后台返回的 [SecurityVerification] 数据结构
 * - 根据 `scenario`、`challenges`、`additionalData` 等字段计算流程路径
 * - 按需展示验证页（支持密码、生物识别、验证码等）
 * - 管理验证流程回调与上报
 *
 * 通常由 [trigger]、[triggerFromObject] 或 [triggerFromVerification] 启动。
 */
object IVSManager {

    /** 等待中的验证结果回调 */
    private var pendingCallback: VerificationListener? = null

    /**
     * 检测设备是否支持生物识别。
     *
     * 调用链：
     * [launchChallengePages]
     *  └─ [canUseBiometrics]
     *      └─ [BiometricKeyStoreProvider.keyStore]
     */
    private fun canUseBiometrics(): Boolean {
        // The keystore provider is looked up through a Hilt entry point on every call, and
        // launchChallengePages may call this once for a challenge's main page and again for each
        // candidate alternative.
        val context = Utils.getApp()
        val provider =
            EntryPointAccessors.fromApplication(context, BiometricKeyStoreProvider::class.java)
        val keyStore = provider.getKeyStore()
        return keyStore.isBiometricAvailable(context)
    }

    /**
     * 验证完成回调接口。
     *
     * 调用链：
     * - 由业务层实现；IVSManager 在验证过程中回调结果。
     */
    interface VerificationListener {
        /**
         * 验证开始。
         *
         * 触发时机：
         * - 在流程准备前，拿到 `SecurityVerification` 后回调。
         */
        fun onStarted(securityVerification: SecurityVerification) {}

        /**
         * 验证结果回调。
         *
         * @param result 结果对象，包含 `code`、`referenceId`、`data`、`extra`。
         *
         * 触发时机：
         * - 验证流程结束或提前结束时回调。
         */
        fun onResult(result: Map<*, *>)
    }

    /**
     * 构建 IVS 结果数据。
     *
     * 调用链：
     * - [launchChallengePages]（预处理成功）
     * - [processVerificationSafely]（失败回调）
     * - [trigger]（ERROR/CANCELED 等）
     */
    private fun buildResultMap(
        code: String,
        referenceId: String,
        message: String? = null,
        bundle: Bundle? = null
    ): Map<String, Any?> {
        // The message is nested under "data" because logVerificationEnd reads it back as
        // data.message. The bundle goes into "extra" for the listener, but logVerificationEnd
        // tracks only code, referenceId and that message.
        val data = mapOf("message" to message)
        val map = mapOf(
            "code" to code,
            "referenceId" to referenceId,
            "data" to data,
            "extra" to bundle?.toMap()
        )
        // 预处理成功不上报打点
        if (code != "PRE_HANDLE_SUCCESS") {
            // The map is serialized here and parsed again inside logVerificationEnd, so only
            // values that survive the JSON round trip are tracked.
            logVerificationEnd(map.toJson(), null)
        }
        return map
    }

    /**
     * 根据验证数据解析并启动挑战页面。
     *
     * 调用链：
     * [processVerificationSafely]
     *  ├─ [buildResultMap]（预处理成功）
     *  └─ [PageNavigator.startFlow]
     */
    private fun launchChallengePages(
        securityVerification: SecurityVerification, bundle: Bundle
    ) {
        val scenario = securityVerification.scenario
        val token = securityVerification.token
        val email = securityVerification.data?.email
        val encryptedPhone = securityVerification.data?.mobileNumber
        val challenges = securityVerification.challenges ?: emptyList()
        val otpChannels = securityVerification.additionalData?.otpChannels
        val pages = mutableListOf<Page>()
        val localeConfig = BridgeConfig.getInstance().country.localeConfig
        // -1 is stored under pow_level when additionalData or its powLevel is absent, so the key
        // is always present in the bundle.
        val powLevel =
            securityVerification.additionalData?.powLevel ?: -1
        val displayFaceAlternative =
            securityVerification.additionalData?.displayFaceAlternative
        val displayOtpAlternative =
            securityVerification.additionalData?.displayOtpAlternative
        // Tracked before any page lookup, so this event is sent even when a challenge later turns
        // out to be unsupported and the method throws.
        EventHelper.trackEvent(
            ActionOuterClass.Action.IVSProcessRequestResult,
            params = mapOf(
                "challenges" to challenges.toJson(),
                "scenario" to scenario,
                "referenceId" to securityVerification.referenceId
            )
        )
        // Challenges keep their server order, and each iteration either adds exactly one page or
        // throws.
        challenges.forEach {
            var challenge = it
            // 样式
            val displayStyle =
                securityVerification.additionalData?.ivsDisplayStyle
            // Any value other than exactly "FULL_SCREEN", including null, selects the bottom-sheet
            // variants. For example, with style null, main "IVS_SECURE_PASSCODE" becomes
            // "IVS_PAYMENT_PASSWORD_BOTTOM_SHEET".
            val isFullScreen = displayStyle == "FULL_SCREEN"

            if (challenge.main == "IVS_SECURE_PASSCODE" && !isFullScreen) {
                challenge = challenge.copy(main = "IVS_PAYMENT_PASSWORD_BOTTOM_SHEET")
            } else if (challenge.main == "IVS_DEVICE_BIOMETRICS" && !isFullScreen) {
                challenge = challenge.copy(main = "IVS_DEVICE_BIOMETRICS_BOTTOM_SHEET")
            }

            // mainPage is null when main is null, when Page.find has no StepNode for that name in
            // the locale config, or when the main is a biometric page and the device cannot use
            // biometrics.
            val mainPage =
                if (
                    (challenge.main == "IVS_DEVICE_BIOMETRICS" || challenge.main == "IVS_DEVICE_BIOMETRICS_BOTTOM_SHEET") &&
                    !canUseBiometrics()
                ) {
                    null
                } else {
                    challenge.main?.let { page ->
                        Page.find(localeConfig, page, NodeType.StepNode)?.copy()
                    }
                }
            // Each alternative gets the same bottom-sheet rewrite, unknown names are dropped by
            // filterNotNull, and the first remaining page that passes the biometric check wins.
            // Example: not full screen, no biometrics, alternatives
            // ["IVS_DEVICE_BIOMETRICS","IVS_SECURE_PASSCODE"] gives the passcode bottom sheet.
            val alternativePage =
                challenge.alternatives?.map { alt ->
                    val altPath =
                        if (alt == "IVS_SECURE_PASSCODE" && !isFullScreen) {
                            "IVS_PAYMENT_PASSWORD_BOTTOM_SHEET"
                        } else if (alt == "IVS_DEVICE_BIOMETRICS" && !isFullScreen) {
                            "IVS_DEVICE_BIOMETRICS_BOTTOM_SHEET"
                        } else {
                            alt
                        }
                    Page.find(localeConfig, altPath, NodeType.StepNode)?.copy()
                }?.filterNotNull()?.firstOrNull { page ->
                    if ((page.name == "IVS_DEVICE_BIOMETRICS" || page.name == "IVS_DEVICE_BIOMETRICS_BOTTOM_SHEET") && !canUseBiometrics()) {
                        return@firstOrNull false
                    }
                    return@firstOrNull true
                }
            // A single challenge with no usable page aborts the whole launch, even if earlier
            // challenges resolved. processVerificationSafely turns this into an UPGRADE result.
            if (mainPage==null&&alternativePage==null){
                throw UnsupportedOperationException()
            }
            if (mainPage != null && alternativePage == null) {
                pages.add(mainPage)
            } else if (mainPage == null && alternativePage != null) {
                // The alternative is promoted to stand in for the unavailable main page, with no
                // further fallback recorded.
                pages.add(alternativePage)
            } else if (mainPage != null && alternativePage != null) {
                // 将备选验证方式 alternativePath/alternativeName 放到主节点的 extraBundle 中
                val modifiedMainPage = mainPage.apply {
                    // extraBundle is replaced rather than merged, so the main page carries only
                    // these two keys, letting it offer the switch to the alternative.
                    extraBundle = bundleOf(
                        "alternativePath" to alternativePage.path,
                        "alternativeName" to alternativePage.name
                    )
                }
                pages.add(modifiedMainPage)
            }
        }
        // The bundle is filled only after every challenge resolved, so an exception above leaves
        // these keys unwritten. The email is written even when null.
        bundle.putString("scenario", scenario)
        bundle.putString("token", token)
        bundle.putString("email", email)
        // The phone key is omitted entirely when the value is null or empty, rather than stored
        // empty.
        if (!encryptedPhone.isNullOrEmpty()) {
            bundle.putString("encryptionMobileNumber", encryptedPhone)
        }
        if (otpChannels != null) {
            // The channels are stored as JSON text, and the key is skipped if serialization yields
            // null.
            val json = otpChannels.toJson()
            if (json != null) {
                bundle.putString(
                    "key_challenge_otp_channels",
                    json
                )
            }
        }
        bundle.putInt("pow_level", powLevel)
        // Both display flags default to true when the server omits them.
        bundle.putBoolean(
            "displayFaceAlternative",
            displayFaceAlternative ?: true
        )
        bundle.putBoolean(
            "displayOtpAlternative",
            displayOtpAlternative ?: true
        )

        // Since every iteration adds a page or throws, pages is empty only when challenges was
        // null or empty, and that case is also reported as UPGRADE.
        if (pages.isEmpty()) {
            throw UnsupportedOperationException()
        } else {
            // The listener hears PRE_HANDLE_SUCCESS before the flow starts. The reference id is
            // the one trigger wrote under key_flow_reference_id, or "" if the caller's bundle lost
            // it.
            pendingCallback?.let { listener ->
                val referenceId = bundle.getString(
                    "key_flow_reference_id"
                ).orEmpty()
                listener.onResult(
                    buildResultMap(
                        code = "PRE_HANDLE_SUCCESS",
                        referenceId = referenceId,
                        message = null,
                        bundle = bundle
                    )
                )
            }
            // Cleared after the hand-off, so the catch in processVerificationSafely finds no
            // listener for anything startFlow throws.
            pendingCallback = null
            startFlow(pages, null, bundle, true)
        }
    }

    /**
     * 安全执行验证流程，捕获异常并触发回调。
     *
     * 调用链：
     * [trigger]
     *  ├─ onConfirm（弹窗确认后）
     *  └─ 直接执行（非特殊 scenario）
     */
    private fun processVerificationSafely(
        securityVerification: SecurityVerification,
        bundle: Bundle
    ) {
        // 正常流程走到这里触发回调 拿到数据
        try {
            // Only Exception is caught, so Errors propagate to the trigger caller.
            launchChallengePages(securityVerification, bundle)
        } catch (t: Exception) {
            t.printStackTrace()
            val resultStatus = when (t) {
                is UnsupportedOperationException -> {
                    // The upgrade dialog is shown only if there is a top activity, but the UPGRADE
                    // code is reported either way.
                    ActivityUtils.getTopActivity()?.let { activity ->
                        activity.showUpgradeDialog()
                    }
                    "UPGRADE"
                }

                else -> {
                    "ERROR"
                }
            }
            // This reads the shared pendingCallback, not the callback captured in trigger, so it
            // reaches whichever listener the most recent trigger stored.
            pendingCallback?.let { listener ->
                val referenceId = bundle.getString(
                    "key_flow_reference_id"
                ).orEmpty()
                listener.onResult(
                    buildResultMap(
                        code = resultStatus,
                        referenceId = referenceId,
                        message = t.message,
                        bundle = bundle
                    )
                )
            }
        }
    }

    /**
     * 显示验证弹窗，确认后继续流程。
     *
     * 调用链：
     * [trigger]
     *  └─ 场景为 ANTI_FRAUD_LOGIN / PRE_DECISION 时显示
     */
    private fun showVerificationDialog(
        title: String = getString2(R.string.challenge_dialog_verify_title),
        content: String = getString2(R.string.challenge_dialog_verify_content),
        confirmText: String = getString2(R.string.challenge_dialog_verify_me),
        cancelText: String,
        cancelable: Boolean = false,
        outsideTouchable: Boolean = false,
        onConfirm: () -> Unit = {},
        onCancel: () -> Unit = {},
        onError: (String) -> Unit = {}
    ) {
        // A missing or finishing activity goes to onError. Both callers of this method turn that
        // into an ERROR result through the callback.
        val activity = ActivityUtils.getTopActivity()
        if (activity == null || activity.isFinishing) {
            onError("Activity is null or finishing!")
            return
        }
        // Only one dialog at a time. A call made while one is showing returns without invoking any
        // of its callbacks, so that flow reports nothing.
        if (!dialogShowing.compareAndSet(false, true)) {
            return
        }
        // The flag is reset on both dismiss and destroy, so a popup torn down with its activity
        // does not block later dialogs.
        ConfirmPopup.Builder(activity)
            .setTitle(title)
            .setContent(content)
            .setConfirmText(confirmText)
            .setEventName("SecurityVerificationRequired")
            .setOnConfirm(onConfirm)
            .setOnCancel(onCancel)
            .setCancelText(cancelText)
            .setGravity(Gravity.CENTER)
            .setCancelable(cancelable)
            .setOnDismiss { dialogShowing.set(false) }
            .setOnDestroy { dialogShowing.set(false) }
            .setOutsideTouchable(outsideTouchable)
            .show(activity)
    }

    /**
     * Shared across all triggers. It is set by compareAndSet in showVerificationDialog and cleared
     * only by the popup's dismiss or destroy hooks.
     */
    private val dialogShowing = AtomicBoolean(false)

    /**
     * 解析并触发验证（Any 版本）。
     */
    fun triggerFromObject(
        securityVerification: Any?,
        bundle: Bundle? = null,
        callback: VerificationListener? = null,
        actionHandler: ActionHandler? = null
    ): String {
        // Any object whose JSON fields line up with SecurityVerification works here, because
        // trigger parses this JSON back into that type.
        val json = GsonUtils.toJson(securityVerification)
        return trigger(json, bundle, callback, actionHandler)
    }

    /**
     * 从原生对象触发验证。
     */
    fun triggerFromVerification(
        verification: SecurityVerification?,
        bundle: Bundle? = null,
        listener: VerificationListener? = null,
        actionHandler: ActionHandler? = null,
    ): String = trigger(verification.toJson(), bundle, listener, actionHandler)

    /**
     * 解析 JSON 并触发 IVS 验证流程。
     *
     * @param json SecurityVerification JSON 文本。
     * @param bundle 业务上下文，为空时新建。
     * @param callback 验证回调监听器。
     * @param actionHandler 外部自定义 action 的执行器。
     * @return 本次流程生成的 referenceId。
     *
     * 调用链：
     * [trigger]
     *  ├─ [processVerificationSafely]
     *  └─ [buildResultMap]（错误/取消）
     *
     * 副作用/执行顺序：
     * - 注册 pending 回调
     * - 关闭上一轮弹窗（unregisterPopup）
     * - 解析 JSON -> SecurityVerification
     * - 特殊 scenario（ANTI_FRAUD_LOGIN/PRE_DECISION）弹窗确认
     * - 最终启动页面或直接回调失败结果
     */
    fun trigger(
        json: String?,
        bundle: Bundle?,
        callback: VerificationListener?,
        actionHandler: ActionHandler?
    ): String {
        // Overwrites any listener left from an earlier flow that has not yet reached
        // PRE_HANDLE_SUCCESS or an error.
        pendingCallback = callback
        // Removes a popup left on the current top activity before a new flow begins.
        unregisterPopup(ActivityUtils.getTopActivity())
        val argBundle = bundle ?: Bundle()
        // The same id is returned on every path, goes into the bundle, and keys the registered
        // ActionHandler.
        val referenceId = MessageRouter.getInstance().generateReferenceId()
        argBundle.putString("key_flow_reference_id", referenceId)
        // 注册本次流程的外部 ActionHandler
        actionHandler?.let { TaskRegistry.register(referenceId, it) }

        val type = object : TypeToken<SecurityVerification>() {}.type
        var parsed: SecurityVerification? = null
        var parseError: Throwable? = null
        try {
            // Any Throwable from parsing is kept rather than thrown. If Gson returns null, for
            // example for null input, it is handled by the same check below.
            parsed = GsonUtils.fromJson<SecurityVerification>(json, type)
        } catch (t: Throwable) {
            parseError = t
        }
        // The start is logged even when parsing failed, in which case the challenge JSON is
        // reported as "null".
        logVerificationStart(referenceId, parsed)
        if (parseError != null || parsed == null) {
            // This path reports through the callback argument directly and leaves pendingCallback
            // set to it.
            callback?.onResult(
                buildResultMap(
                    "ERROR",
                    referenceId,
                    "SecurityVerification is null or invalid!",
                    argBundle
                )
            )
            return referenceId
        }

        val securityVerification: SecurityVerification = parsed
        // 解析成功回调
        callback?.onStarted(securityVerification)

        // ANTI_FRAUD_LOGIN adds forcedLogout and gives an empty cancel text with no cancel
        // handler. PRE_DECISION offers a cancel that reports CANCELED.
        when (securityVerification.scenario) {
            "ANTI_FRAUD_LOGIN" -> {
                // 反欺诈场景需要强制登出
                argBundle.putBoolean("forcedLogout", true)
                showVerificationDialog(
                    cancelText = "",
                    onConfirm = {
                        processVerificationSafely(securityVerification, argBundle)
                    },
                    onError = { msg ->
                        callback?.onResult(
                            buildResultMap(
                                "ERROR",
                                referenceId,
                                msg,
                                argBundle
                            )
                        )
                    }
                )
            }

            "PRE_DECISION" -> {
                showVerificationDialog(
                    cancelText = getString2(R.string.paylater_cancel),
                    onConfirm = {
                        processVerificationSafely(securityVerification, argBundle)
                    },
                    onCancel = {
                        callback?.onResult(
                            buildResultMap(
                                "CANCELED",
                                referenceId,
                                null,
                                argBundle
                            )
                        )
                    },
                    onError = { msg ->
                        callback?.onResult(
                            buildResultMap(
                                "ERROR",
                                referenceId,
                                msg,
                                argBundle
                            )
                        )
                    }
                )
            }

            else -> processVerificationSafely(securityVerification, argBundle)
        }
        // Returned as soon as the dialog is shown or the flow is launched, before the user
        // confirms or finishes any challenge.
        return referenceId
    }

    /**
     * 创建验证码流程的 SecurityVerification。
     *
     * @param scenario 业务场景标记。
     * @param bundle 包含 key_challenge_captcha_type 的参数容器。
     */
    fun createCaptchaVerification(scenario: String?, bundle: Bundle?): SecurityVerification {
        val captchaType = bundle?.getString("key_challenge_captcha_type")
        // An unknown or missing captcha type leaves main null with no alternatives.
        // launchChallengePages then throws UnsupportedOperationException and the result is
        // UPGRADE.
        val captchaChallengeMain = when (captchaType) {
            "GOOGLE" -> "IVS_CAPTCHA_GOOGLE"
            "SM" -> "IVS_CAPTCHA_SM"
            "CF" -> "IVS_CAPTCHA_CF"
            else -> null
        }
        // referenceId is left null here; trigger generates its own id for the flow.
        return SecurityVerification(
            additionalData = null,
            scenario = scenario ?: "SECURE_CAPTCHA",
            challenges = listOf(SecurityChallenge(captchaChallengeMain, emptyList())),
            token = "SECURE_CAPTCHA",
            referenceId = null, passed = null,
            data = null
        )
    }

    /**
     * 打点 IVS 验证开始，上报前去除 token 与 data。
     */
    private fun logVerificationStart(referenceId: String?, verification: SecurityVerification?) {
        // token and data are nulled on a copy before serializing, so neither reaches the debug
        // event. A null verification gives the string "null".
        val challengeReportJson = verification
            ?.copy(token = null, data = null)
            ?.toJson()
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "rd_action" to "ivs_verification_start",
                "rd_reference_id" to referenceId,
                "rd_challenge_json" to "$challengeReportJson"
            ),
            urgent = true
        )
    }

    /**
     * 打点 IVS 验证结束。
     */
    fun logVerificationEnd(resultJson: String?, endStepName: String?) {
        // Unparseable or null JSON yields an empty map, and the string templates below then report
        // every field as "null".
        val resultMap = parseJsonToMap(resultJson)?.toMutableMap() ?: mutableMapOf()
        val code = resultMap["code"] as? String
        val referenceId = resultMap["referenceId"] as? String
        val data = resultMap["data"] as? Map<*, *>
        val message = data?.get("message")
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "rd_action" to "ivs_verification_end",
                "rd_reference_id" to "$referenceId",
                "rd_ivs_code" to "$code",
                "rd_ivs_error_message" to "$message",
                "rd_ivs_end_step_name" to "$endStepName"
            ),
            urgent = true
        )
    }
}
