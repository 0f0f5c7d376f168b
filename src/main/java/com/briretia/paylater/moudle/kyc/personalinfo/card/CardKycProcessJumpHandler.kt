/*
 * Fetches the user's credit application flow, asks for location permission when the flow requires
 * it, then sends the user into a KCP step sequence or to a fallback route. start shows a loading
 * dialog, runs the request on an IO coroutine and suspends until the request flow reports its
 * first success or error. The result is logged and turned into a UserInfoForBuryPoint, and its
 * gpsAcquisition value picks the permission branch. navigateToNextStep maps the returned modules
 * to KcpRoute nodes from the bridge config: an empty route list goes to navigatePath through
 * ARouter, and otherwise startKcpFlow runs with those routes. Permission prompts, loading changes
 * and toasts are run on the main thread through executeOnMainThread.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.card

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.startKcpFlow
import com.briretia.commonbiz.network.CreditApplicationFlow
import com.briretia.commonbiz.network.CreditApplicationFlowExtra
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.widget.PermissionStatus
import com.briretia.commonbiz.widget.RequestPermissionsFragment
import com.briretia.commonbiz.widget.UIConfig
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.bridge.AppBridge
import com.briretia.core.bridge.bean.NodeType
import com.briretia.core.exception.AtomeException
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.isGlobalErrorCode
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.toJson
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.moudle.kyc.toBuryPointUserInfo
import com.briretia.paylater.moudle.kyc.toCreditApplicationModule
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.CoroutineLauncher
import proto.ActionOuterClass
import proto.EventOuterClass
import route.KcpRoute
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * paymentType chooses both the fetch endpoint and the node map. "CASH" fetches by applicationId,
 * and every other value fetches by userIdentifier. "CARD" uses cardKycNodes, and every other value
 * uses kycNodes.
 */
class CardKycProcessJumpHandler(
    private val userRepo: UserRepo,
    private val userIdentifier: String? = null,
    private val navigatePath: String? = null,
    private val referenceId: String? = null,
    private val paymentType: String? = "CARD",
    private val enumTypesHelper: EnumTypesHelper,
    private val applicationId: String? = null
) {

    /**
     * Switches to the Main dispatcher and suspends the calling coroutine until block has returned,
     * so UI work finishes before the caller's next line.
     */
    private suspend fun executeOnMainThread(block: () -> Unit) = withContext(Dispatchers.Main) { block() }

    /**
     * A missing creditInfoNewFlow status is sent as an empty string. Linked payment methods are
     * sent comma-joined, or as an empty string when there are none.
     */
    private fun logCreditApplicationResult(flow: CreditApplicationFlow) {
        Analytics.trackAction(
            action = ActionOuterClass.Action.CreditApplicationFlowResult,
            extras = mapOf(
                "creditFlowType" to flow.type,
                "userStatus" to (flow.creditInfoNewFlow?.status ?: ""),
                "paymentMethodType" to flow.paymentConfig?.paymentMethodLinkedArray()?.joinToString(",").orEmpty()
            ),
            needCommonParams = true
        )
    }

    /**
     * Example: with paymentType "CARD" and country code "ID", this calls
     * getIdCreditApplicationFlow with userIdentifier, or with "" if it is null. Other countries
     * call getCreditApplicationFlow the same way.
     */
    private suspend fun fetchCreditApplication(id: String?) =
        if (paymentType == "CASH") {
            userRepo.getCashCreditApplicationFlow(id)
        } else {
            val isCreditLineV2Country = AppBridge.instance().bridgeConfig().countryCode() == "ID"
            if (isCreditLineV2Country) {
                userRepo.getIdCreditApplicationFlow(userIdentifier.orEmpty())
            } else {
                userRepo.getCreditApplicationFlow(userIdentifier.orEmpty())
            }
        }

    /**
     * errorCallback receives the error code and message before the exception reaches the catch
     * block below. The loading dialog shown here is hidden on both the success path and the
     * failure path.
     */
    fun start(errorCallback: ((String, String) -> Unit)? = null) {
        LoadingDialogUtils.showLoading()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Waits for the first success or error emitted by the request flow
                val response = suspendCoroutine { continuation ->
                    CoroutineLauncher.launch {
                        fetchCreditApplication(applicationId)
                            .asFlowResource()
                            .onSuccess { data, extraData, message ->
                                continuation.resume(
                                    ApiResponse.success(
                                        message = message,
                                        data = data,
                                        extra = extraData
                                    )
                                )
                            }
                            .onError { e, code, message, _ ->
                                errorCallback?.invoke(code, message)
                                // A null error is replaced by a plain Exception so the suspended
                                // call still fails. The catch block then shows the generic failure
                                // toast.
                                continuation.resumeWithException(e ?: Exception())
                            }
                            .collect()
                    }
                }

                val flow = response.data
                // The loading dialog is hidden as soon as a response arrives, before the null
                // check and before any permission dialog appears.
                executeOnMainThread { LoadingDialogUtils.hideLoading() }
                // A success that carries no data counts as a failure: the server message is shown,
                // or the generic failure text if there is no message.
                if (flow == null) {
                    val message = response.message
                        ?: ResourceUtils.getString(R.string.payment_request_middle_page_tv_status_fail)
                    toast(message, ToastType.FAIL)
                    return@launch
                }
                logCreditApplicationResult(flow)
                // The extra payload is serialized back to JSON and parsed as
                // CreditApplicationFlowExtra. Any parse failure gives null, which later makes
                // showReturnKycLandingPage false.
                val creditApplicationFlowExtra =
                    runCatching {
                        GsonUtils.fromJson<CreditApplicationFlowExtra>(
                            response.extra.toJson(),
                            object : TypeToken<CreditApplicationFlowExtra>() {}.type
                        )
                    }.getOrNull()

                // Defaults: a null flow type becomes "CARD_INFO_KYC" and a null paymentType
                // becomes "CARD". Example: type "RETURN_KYC" with a null extra gives
                // showReturnKycLandingPage false; it is true only when the type matches and the
                // extra flag is true.
                val userInfoForBuryPoint = flow.run {
                    UserInfoForBuryPoint(
                        flow = type ?: "CARD_INFO_KYC",
                        userInfo = userInfo.toBuryPointUserInfo(),
                        paymentMethod = this@CardKycProcessJumpHandler.paymentType ?: "CARD",
                        showReturnKycLandingPage = flow.type == "RETURN_KYC" && (
                            creditApplicationFlowExtra?.showReturnKycLandingPage ?: false
                            ),
                        icPhotoType = flow.icPhotoUploadType
                    )
                }

                // "NOT_FORCED" navigates whatever the permission result is, and "FORCED" navigates
                // only when permission is authorized. Any other value, including null, navigates
                // with no prompt; that branch calls navigateToNextStep on the IO dispatcher,
                // unlike the other two.
                when (flow.gpsAcquisition) {
                    "NOT_FORCED" -> {
                        executeOnMainThread {
                            handleRequireLocationPermission {
                                reportPermissionResult(it)
                                navigateToNextStep(flow, userInfoForBuryPoint)
                            }
                        }
                    }

                    "FORCED" -> {
                        // The card-style dialog is used only when paymentType is "CARD" and
                        // kycCountryCode is "ID"; every other case gets the default dialog.
                        val uiConfig =
                            if (paymentType == "CARD" && AppBridge.instance().bridgeConfig().kycCountryCode() == "ID") {
                                UIConfig.cardKycConfig()
                            } else {
                                UIConfig.defaultConfig()
                            }
                        executeOnMainThread {
                            handleRequireLocationPermission(uiConfig) {
                                reportPermissionResult(it)

                                // A denied or undetermined result is reported but leads nowhere,
                                // so the user stays on the current screen.
                                if (it == PermissionStatus.authorized) {
                                    navigateToNextStep(flow, userInfoForBuryPoint)
                                }
                            }
                        }
                    }

                    else -> {
                        navigateToNextStep(
                            creditApplicationFlow = flow,
                            userInfo = userInfoForBuryPoint
                        )
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e.message)
                executeOnMainThread { LoadingDialogUtils.hideLoading() }
                // Errors whose HTTP meta code counts as a global error code end here with no
                // toast. All other failures show the generic failure message.
                if (e is AtomeHttpException && isGlobalErrorCode(e.meta.code)) {
                    return@launch
                } else {
                    toast(
                        ResourceUtils.getString(R.string.payment_request_middle_page_tv_status_fail),
                        ToastType.FAIL
                    )
                }
            }
        }
    }

    /**
     * Builds an ordered route list and then starts either the KCP flow or a plain route. The
     * returned pair is always true to null.
     */
    private fun navigateToNextStep(
        creditApplicationFlow: CreditApplicationFlow,
        userInfo: UserInfoForBuryPoint
    ): Pair<Boolean, AtomeException?> {
        // Order matters: the return-KYC landing page, when wanted, is added first, and module
        // routes follow in the order the server lists them.
        val tempRouteId = mutableListOf<KcpRoute>()
        // A null node map from the bridge config is treated as an empty map.
        val nodes = (if (paymentType == "CARD") {
            AppBridge.instance().bridgeConfig().cardKycNodes()
        } else {
            AppBridge.instance().bridgeConfig().kycNodes()
        }) ?: emptyMap()

        if (userInfo.showReturnKycLandingPage) {
            KcpRoute.find(nodes, "RETURN_KYC_LANDING_PAGE", NodeType.StepNode)?.let {
                tempRouteId.add(it)
            }
        }

        // modules is a list of lists, and only a result with exactly one inner list is used.
        // Example: two inner lists give null, so no module routes are added and updateModules
        // receives arrayOf(null).
        val modulesParams = creditApplicationFlow.modules?.map { moduleList ->
            moduleList.map {
                it.toCreditApplicationModule()
            }
        }?.let {
            if (it.size != 1) null else it[0]
        }
        modulesParams?.forEach {
            // Each module is looked up as a StepNode first and then as a SubStepNode; a module
            // that matches neither is skipped.
            val nodeStep = KcpRoute.find(nodes, it.module, NodeType.StepNode)
            if (nodeStep != null) tempRouteId.add(nodeStep)
            else {
                KcpRoute.find(nodes, it.module, NodeType.SubStepNode)?.let { code ->
                    tempRouteId.add(code)
                }
            }
        }

        // Module state in enumTypesHelper is updated before either navigation branch runs.
        enumTypesHelper.updateModules(
            modulesParams = arrayOf(modulesParams),
            needStartFlow = true,
            resetStartFlow = false
        )

        // With no routes, the user goes to navigatePath, or to an empty path if it is null,
        // carrying only the user info bundle.
        if (tempRouteId.isEmpty()) {
            val path = navigatePath.orEmpty()
            Timber.e("navigator $path")
            ARouter.getInstance()
                .build(path)
                .withBundle(
                    "passingOnExtraData",
                    bundleOf(
                        "user_info_for_bury_point" to userInfo
                    )
                )
                .navigation()
        } else {
            // The credit application id is attached only on the KCP branch. navigatePath becomes
            // the back target for that flow.
            userInfo.creditApplicationId = creditApplicationFlow.creditApplicationId
            Timber.d("referenceId--startKcpFirstPage = $referenceId")
            startKcpFlow(
                codes = tempRouteId,
                backTarget = navigatePath,
                params = bundleOf(
                    "user_info_for_bury_point" to userInfo,
                    "credit_application_module" to modulesParams,
                    "reference_id" to referenceId
                ),
                enumTypesHelper = enumTypesHelper
            )
        }
        return true to null
    }

    /**
     * The top activity must be a FragmentActivity to host the permission request. Otherwise
     * nextAction runs at once with notDetermined, which in the "FORCED" branch means no
     * navigation.
     */
    private fun handleRequireLocationPermission(
        config: UIConfig = UIConfig.defaultConfig(),
        nextAction: (status: PermissionStatus) -> Unit
    ) {
        val activity = ActivityUtils.getTopActivity()
        if (activity is FragmentActivity) {
            RequestPermissionsFragment.requestPermission(
                activity = activity,
                permissionType = "location",
                isAlertRequestPermission = true,
                alertRequestPermissionUIConfig = config,
                jumpToSettingInfoUIConfig = UIConfig.jumpToSettingConfig()
            ) {
                nextAction(it)
            }
        } else {
            nextAction(PermissionStatus.notDetermined)
        }
    }

    private fun reportPermissionResult(status: PermissionStatus) {
        // The event status is Success only for authorized; every other status is reported as
        // Failure.
        Analytics.trackAction(
            action = ActionOuterClass.Action.AuthorizationResult,
            extras = mapOf(
                "type" to "location",
                "result" to status.name
            ),
            event = AnalyticsEvent(
                status = if (status == PermissionStatus.authorized) EventOuterClass.StatusMessage.Status.Success else EventOuterClass.StatusMessage.Status.Failure
            )
        )
    }

    /**
     * Lets code on the IO coroutine show a toast by running ToastUtils on the main thread.
     */
    private suspend fun toast(message: String, toastType: ToastType) {
        executeOnMainThread {
            ToastUtils.showToast(
                message = message,
                type = toastType
            )
        }
    }
}
