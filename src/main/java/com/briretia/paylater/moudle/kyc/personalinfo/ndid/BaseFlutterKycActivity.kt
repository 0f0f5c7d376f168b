/*
 * Hosts a Flutter KYC screen driven by a FlowEngineLite. onCreate sets up the engine with the
 * launching intent and closeFlow as its close callback, and onNewIntent passes later intents on to
 * it. The route given to Flutter carries a JSON query parameter built from the engine's
 * passingOnExtras. A nextKycStep call with action FORWARD merges the submitted result into the
 * stored UserInfoForBuryPoint record, then goToNextStep moves the flow on; subclasses decide how
 * moving on and closing behave.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.briretia.commonbiz.mvvm.base.FlowEngineLite
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.NDIDCreditApplicationResult
import com.briretia.commonbiz.network.NativeToFlutterKycData
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.utils.fromJsonType
import com.briretia.core.utils.toJson3
import com.briretia.paylater.moudle.kyc.ModuleMapConverter
import com.google.gson.reflect.TypeToken
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

abstract class BaseFlutterKycActivity : NdidFlutterKycActivityBase() {

    /**
     * Must be assigned before onCreate runs, since onCreate calls init on it; reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var flowEngineLite: FlowEngineLite

    @Suppress("MagicNumber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flowEngineLite.init(intent, "KcpProcess", { closeFlow() })
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "nextKycStep" -> {
                val action = call.argument<String>("action")
                // Only FORWARD does anything; any other action value, including null, falls
                // through with no effect.
                when (action) {
                    "FORWARD" -> {
                        // Runs first so the extras already hold the new result when the flow
                        // advances.
                        assembleFlutterData(call)
                        goToNextStep()
                    }
                }
            }
            else -> {
                super.onMethodCall(call, result)
            }
        }
    }

    override fun getInitialRoute(): String {
        val creditApplicationModules =
            flowEngineLite.passingOnExtras?.getSerializable("credit_application_module") as? List<CreditApplicationModule>
        return Uri.parse(super.getInitialRoute())
            .buildUpon()
            .appendQueryParameter(
                "flutter_kyc_parameter",
                toJson3(NativeToFlutterKycData(
                    getBuryPointInfo()?.creditApplicationId,
                    getCurrentModule(creditApplicationModules),
                    submitResult = getBuryPointInfo()?.submitResult,
                    appProgressBarTotal = getProgressBar(creditApplicationModules)
                ))
            )
            .build()
            .toString()
    }

    private fun getCurrentModule(creditApplicationModules: List<CreditApplicationModule>?): CreditApplicationModule? {
        creditApplicationModules ?: return null
        // The second inProgress entry is a 1-based module position: [_, 3] gives index 2, the
        // third module; a shorter list or an out-of-range position yields null.
        if (flowEngineLite.inProgress.size > 1) {
            val index = flowEngineLite.inProgress[1] - 1
            if (index < 0 || index >= creditApplicationModules.size) {
                return null
            } else {
                return creditApplicationModules[index]
            }
        } else {
            return null
        }
    }

    /**
     * Falls back to 1 when the list is null or empty, or when its first module has no
     * appProgressBar.
     */
    private fun getProgressBar(creditApplicationModules: List<CreditApplicationModule>?) = if (creditApplicationModules == null) {
        1
    } else {
        creditApplicationModules.firstOrNull()?.appProgressBar ?: 1
    }

    private fun getBuryPointInfo() =
        flowEngineLite.passingOnExtras?.getSerializable("user_info_for_bury_point") as? UserInfoForBuryPoint

    private fun assembleFlutterData(call: MethodCall) {
        // The TypeToken keeps the full generic type, so the Flutter map, turned into JSON first,
        // is parsed back as ApiResponse<NDIDCreditApplicationResult>.
        val type = object : TypeToken<ApiResponse<NDIDCreditApplicationResult>>() {}.type
        val submitResult = call.argument<Map<Any, Any>>("value")?.let { toJson3(it) }
            ?.fromJsonType(type) as ApiResponse<NDIDCreditApplicationResult>?
        val buryPointInfo = getBuryPointInfo()
        buryPointInfo?.let { info ->
            submitResult?.data?.idpResult?.let {
                info.userInfo = ModuleMapConverter.toPersonalInfo(it)
            }
            // userInfo is replaced only when idpResult exists, but dopaResult and submitResult are
            // overwritten even when they are null.
            info.dopaResult = submitResult?.data?.dopaResult
            info.submitResult = submitResult
        }
        // Stores the record back under the same key that getBuryPointInfo, and through it
        // getInitialRoute, read.
        flowEngineLite.passingOnExtras?.putSerializable("user_info_for_bury_point", buryPointInfo)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        flowEngineLite.handleIntent(intent)
    }

    open fun goToNextStep() {
        flowEngineLite.goBack()
    }

    abstract fun closeFlow()

    companion object
}
