/*
 * Starts a KYC flow inside a host activity. A task chain runs on the IO dispatcher, and its result
 * decides which permissions to request. When a matching permission result arrives, the flow engine
 * starts with the chain's pages and data. The pending permission id and the chain result are
 * written through the activity's saved-state registry and a separate store, and init restores them
 * before registering for permission results. The companion object stores submit results and
 * decides where to go once a submitted flow ends.
 */
package com.briretia.paylater.moudle.kyc

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistry
import com.briretia.commonbiz.network.KycSubmitResult
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionFlowManager
import com.briretia.commonbiz.permission.Result
import com.briretia.commonbiz.permission.list.AppList
import com.briretia.commonbiz.permission.list.GroupPermission
import com.briretia.commonbiz.permission.list.Location
import com.briretia.commonbiz.permissionpopup.PermissionPopupUtils
import com.briretia.commonbiz.permissionpopup.PopupPolicyHolder
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.commonbiz.utils.data_collect.DeviceInfoProvider2
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.commonbiz.utils.flows.BackPointMKManager
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.flowenginelib.FlowDataWrapper
import com.briretia.flowenginelib.FlowPage
import com.briretia.paylater.challenge.task.ActionHandler
import com.briretia.paylater.challenge.task.TaskCallback
import com.briretia.paylater.challenge.task.TaskRegistry
import com.briretia.paylater.deeplink.DeepLinkHandlerHolder
import com.briretia.paylater.moudle.kyc.task.FlowData
import com.briretia.paylater.moudle.kyc.task.KYCPreHandleException
import com.briretia.paylater.moudle.kyc.task.KycTaskChainResult
import com.briretia.paylater.moudle.kyc.task.Result2
import com.briretia.paylater.moudle.kyc.task.TaskChain
import com.briretia.paylater.utils.handleBackAndNavigate
import com.briretia.paylater.utils.requestLocation
import com.briretia.paylater.utils.showUpgradeDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.EntryPointAccessors
import flowengine.FlowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import com.briretia.commonbiz.permission.PermissionRegistry
import proto.ActionOuterClass.Action
import app.storage3.MmkvManager
import timber.log.Timber

/**
 * Construction launches one coroutine on the activity's lifecycle scope that restores state first
 * and then registers the permission listener. This order lets a result delivered after recreation
 * be compared against the restored permission id.
 */
class KYCFlowManager(
    private val activity: FragmentActivity,
) {
    /**
     * Holds the chain result under "key_flow_data" between a state save and a restore;
     * processFlowData removes it once the flow has started.
     */
    private val preStorage = KycPreStorage()
    private val permissionHelper = PermissionFlowManager()
    /**
     * Set by startKycProcess but also read by processFlowData, which may run from a permission
     * result long after startKycProcess has returned.
     */
    private var preHandleCallback: ((Map<String, Any?>) -> Unit)? = null
    /**
     * Reference id returned by startRequest; onPermissionResult ignores every result carrying a
     * different id.
     */
    private var permissionId: String? = null
    /**
     * Assigned only when the chain succeeds; permission building, result handling and state saving
     * all read it.
     */
    private var taskChainResult: KycTaskChainResult? = null

    init {
        activity.lifecycleScope.launch {
            restoreState(activity)
            requestPermissions(activity)
        }
    }

    private fun restoreState(activity: FragmentActivity) {
        // registerSavedStateProvider throws if the key is already registered, so the old provider
        // is removed first and a newer manager on the same activity replaces it.
        activity.savedStateRegistry.unregisterSavedStateProvider("KYC_FLOW_STATE_PROVIDER")
        val stateProvider = SavedStateRegistry.SavedStateProvider { saveStateBundle() }
        activity.savedStateRegistry.registerSavedStateProvider("KYC_FLOW_STATE_PROVIDER", stateProvider)
        // consumeRestoredStateForKey may only be called after the registry is restored; before
        // that there is nothing to read.
        if (!activity.savedStateRegistry.isRestored) return

        activity.savedStateRegistry.consumeRestoredStateForKey("KYC_FLOW_STATE_PROVIDER")?.let { bundle ->
            permissionId = bundle.getString("KYC_FLOW_PERMISSION_ID")
            // The chain result is read from preStorage rather than the bundle, and the nullable
            // cast yields null when nothing was saved.
            taskChainResult = preStorage.loadData("key_flow_data")?.data as KycTaskChainResult?
        }
    }

    /**
     * Runs when the activity saves state. As a side effect it writes the current chain result,
     * possibly null, to preStorage; the returned bundle carries only the permission id and a
     * marker flag.
     */
    private fun saveStateBundle(): Bundle {
        preStorage.save("key_flow_data", FlowDataWrapper(taskChainResult))
        return bundleOf(
            "KYC_FLOW_PERMISSION_ID" to permissionId,
            "NEED_CONSUME_KYC_FLOW_MANAGER" to true,
        )
    }

    /**
     * Returns the generated reference id once the chain finishes, even on failure. Outcomes reach
     * onPreHandleCallback as "UPGRADE" or "ERROR" here, or later as "PRE_HANDLE_SUCCESS" or
     * "ERROR" from processFlowData.
     */
    suspend fun startKycProcess(taskChainInput: Any?, taskChain: TaskChain, flowTask: ActionHandler? = null, onPreHandleCallback: ((Map<String, Any?>) -> Unit)? = null): String {
        preHandleCallback = onPreHandleCallback
        val referenceId = MessageRouter.getInstance().generateReferenceId()
        dismissPopup(activity)
        withContext(Dispatchers.IO) {
            // The chain runs on the IO dispatcher; both branches unregister the popup that was
            // dismissed just before.
            when (val result = taskChain.proceed(taskChainInput)) {
                is Result2.Success2 -> {
                    unregisterPopup(activity)

                    flowTask?.let {
                        // Registered under the same id stamped into flowData, so
                        // handleFlowCompletionAfterSubmission can look the task up through
                        // flowReferenceId.
                        TaskRegistry.register(referenceId, it)
                    }

                    val resultV2 = result.data as KycTaskChainResult
                    resultV2.flowData.flowReferenceId = referenceId
                    // Must be assigned before the add calls below, because addAppListPermission
                    // reads the business line from this field.
                    taskChainResult = resultV2

                    val permissionList = mutableListOf<BasePermission>()

                    addAppListPermission(permissionList, resultV2.flowData.creditApplicationFlow?.appListAcquisition)
                    addLocationPermission(permissionList, resultV2.flowData.creditApplicationFlow?.gpsAcquisition)

                    Timber.d("permissionList=$permissionList")
                    // Example: appListAcquisition "FORCED" with gpsAcquisition null yields
                    // [AppList], so permissions are requested first. With both null and the
                    // feature disabled, the list is empty and the flow starts at once.
                    if (permissionList.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            buildPermissionOption(permissionList)
                        }
                    } else {
                        processFlowData(resultV2.flowData, activity, resultV2.pageList)
                    }
                }
                is Result2.Failure -> {
                    unregisterPopup(activity)
                    // Only CreditModuleNotSupportException leads to "UPGRADE" and an upgrade
                    // dialog on the top activity, if one exists; every other failure reports
                    // "ERROR".
                    if (result.throwable is KYCPreHandleException.CreditModuleNotSupportException) {
                        onPreHandleCallback?.invoke(
                            buildResultMap(
                                "UPGRADE",
                                referenceId,
                                result.throwable.message,
                                result.context?.bundle?.getString("KYC_RESULT_CALLBACK"),
                            ),
                        )
                        ActivityUtils.getTopActivity()?.let { currentActivity ->
                            currentActivity.showUpgradeDialog()
                        }
                    } else {
                        onPreHandleCallback?.invoke(
                            buildResultMap(
                                "ERROR",
                                referenceId,
                                result.throwable.message,
                                result.context?.bundle?.getString("KYC_RESULT_CALLBACK"),
                            ),
                        )
                    }
                }
            }
        }

        return referenceId
    }

    /**
     * AppList is added for "FORCED" or "NOT_FORCED", or whenever the country enables the feature
     * for the business line, even if the acquisition value is null.
     */
    private fun addAppListPermission(permissionList: MutableList<BasePermission>, appListAcquisition: String?) {
        val featureEnabled = BridgeConfig.instance.country.isFeatureEnabled(taskChainResult?.flowData?.businessLine.orEmpty())
        if (appListAcquisition in listOf("FORCED", "NOT_FORCED") || featureEnabled) {
            permissionList.add(AppList())
        }
    }

    /**
     * Location is added only for "FORCED" or "NOT_FORCED"; null and any other value add nothing.
     */
    private fun addLocationPermission(permissionList: MutableList<BasePermission>, gpsAcquisition: String?) {
        if (gpsAcquisition in listOf("FORCED", "NOT_FORCED")) {
            permissionList.add(Location())
        }
    }

    /**
     * Every callback map has the same shape: status under "code", the message nested under "data",
     * and the web result callback nested under "extra".
     */
    private fun buildResultMap(status: String, referenceId: String?, message:String?, kycResultCallback: String?): Map<String, Any?> {
        return mapOf(
            "code" to status,
            "referenceId" to referenceId,
            "data" to mapOf("message" to message),
            "extra" to mapOf(
                "KYC_RESULT_CALLBACK" to kycResultCallback,
            ),
        )
    }

    /**
     * The start is tracked before the null check, so a null flow is still counted, with a page
     * count taken from pageList.
     */
    private fun processFlowData(data: FlowData?, activity: FragmentActivity, pageList: List<FlowPage>) {
        KycAnalytics.trackFlowStart(data?.creditApplicationFlow?.type, pageList.size, data?.businessLine)
        if (data == null) {
            // A null flow reports "ERROR" with an empty reference id, and the engine is not
            // started.
            preHandleCallback?.invoke(
                buildResultMap(
                    "ERROR",
                    "",
                    "flow data is null",
                    taskChainResult?.flowData?.webResultCallback,
                ),
            )
            return
        }
        preHandleCallback?.invoke(
            buildResultMap(
                "PRE_HANDLE_SUCCESS",
                data.flowReferenceId ?: "",
                "",
                taskChainResult?.flowData?.webResultCallback,
            ),
        )

        // The engine receives the chain's pages and data along with a KYC-specific navigator and
        // storage.
        FlowManager.start(
                activity,
                pageList,
                data,
                KycNavigator(),
                KycFlowDataStorage(),
            )

        // An explicit event type wins; otherwise it is derived from the business line
        data.extra?.event?.eventType?.takeIf { it.isNotEmpty() }?.let { eventType ->
            uploadDeviceInfo(eventType)
        } ?: run {
            // Only "CARD", "BNPL" and "CASH" map to an event type; any other business line uploads
            // no device info.
            val eventType = when (data.businessLine) {
                "CARD" -> DeviceInfoService.cardEventType()
                "BNPL" -> DeviceInfoService.bnplEventType()
                "CASH" -> DeviceInfoService.cashEventType()
                else -> null
            }
            eventType?.let { uploadDeviceInfo(it) }
        }

        // Cleared after start; saveStateBundle writes the chain result again if state is saved
        // later.
        preStorage.remove2("key_flow_data")
    }

    private fun buildPermissionOption(list: List<BasePermission>) {
        val applicationFlow = taskChainResult?.flowData?.creditApplicationFlow
        val businessLine = taskChainResult?.flowData?.businessLine
        val scenario = taskChainResult?.flowData?.extra?.scenario
        val location = taskChainResult?.flowData?.extra?.permissionLocation
        // A single forced acquisition is enough to mark the whole request as forced.
        val forced = applicationFlow?.gpsAcquisition == "FORCED" ||
            applicationFlow?.appListAcquisition == "FORCED"

        // Example: [Location] is requested as Location alone, while [AppList, Location] is wrapped
        // in one GroupPermission.
        val permission = list.singleOrNull() ?: GroupPermission(children = list)

        // An explicit permissionLocation decides the popup policy; without it, a code is resolved
        // from the business line and scenario.
        val policyGet = PopupPolicyHolder.resolve(
            permission,
            location ?: PermissionPopupUtils.resolveKycCode(businessLine, scenario),
        )

        // The returned id is kept so onPermissionResult can tell this request's result from
        // others.
        permissionId = permissionHelper.startRequest(
            Option(
                permission = policyGet,
                forceAuthed = forced,
            ),
        )
    }


    private fun requestPermissions(activity: FragmentActivity) {
        AtomePermission.registerForPermResult(activity, permissionHelper) { result ->
            onPermissionResult(activity,result)
        }
    }

    private fun onPermissionResult(
        activity: FragmentActivity,
        result: Result,
    ) {
        // Results for other requests, or results arriving while the activity is finishing, are
        // dropped.
        if (result.referenceId == permissionId && !activity.isFinishing) {
            val currentDestination = taskChainResult?.flowData
            val permissionList = taskChainResult?.pageList ?: emptyList()
            val resultMap = PermissionRegistry.statusMapFor(result.perm, activity)

            // Example: with gpsAcquisition "FORCED" and the Location label mapped to
            // "notAuthorized", this is true and the flow does not start. An empty status map never
            // blocks.
            val locationForced =
                currentDestination?.creditApplicationFlow?.gpsAcquisition == "FORCED" && resultMap.isNotEmpty() &&
                    resultMap.entries.any { it.key == Location().permLabel && it.value == "notAuthorized" }
            val appListForced =
                currentDestination?.creditApplicationFlow?.appListAcquisition == "FORCED" && resultMap.isNotEmpty() &&
                    resultMap.entries.any { it.key == AppList().permLabel && it.value ==
                        "notAuthorized" }
            // Continue only when no forced permission was denied
            if (!locationForced && !appListForced) {
                // When a forced permission was denied, no callback fires and the engine is not
                // started.
                processFlowData(
                    currentDestination,
                    activity,
                    permissionList,
                )
            }
        }
    }


    companion object {
        /**
         * The result is stored as JSON under the key in a named MMKV instance; any failure becomes
         * a debug event instead of being thrown.
         */
        fun saveKycSubmitResult(key: String, submitResult: KycSubmitResult) {
            try {
                val mmkvManager = MmkvManager.getInstance().openMmkv("MMKV_NAME_KYC_SUBMIT_RESULT")
                mmkvManager.encode(key, com.briretia.core.utils.GsonUtils.toJson(submitResult))
            } catch (t: Throwable) {
                EventHelper.trackEvent(Action.ATOME_APP_DEBUG, params = mapOf("saveKycSubmitResultFailure" to t.message))
            }
        }

        /**
         * Returns null both when the key is absent and when decoding throws.
         */
        fun getKycSubmitResult(key: String): KycSubmitResult? {
            try {
                val type = object : TypeToken<KycSubmitResult>() {}.type
                val result = MmkvManager.getInstance().openMmkv("MMKV_NAME_KYC_SUBMIT_RESULT").decodeString(key)
                return result?.let { GsonUtils.fromJsonType(it, type) as KycSubmitResult? }
            } catch (t: Throwable) {
                EventHelper.trackEvent(Action.ATOME_APP_DEBUG, params = mapOf("getKycSubmitResultFailure" to t.message))
                return null
            }
        }

        fun handleFlowCompletionAfterSubmission(flowEngine: FlowManager, activity: FragmentActivity) {
            // When navigateNext returns true, the activity is finished and nothing below runs.
            if (flowEngine.navigateNext()) {
                activity.finish()
                return
            }

            val flowData = flowEngine.data as FlowData?
            val referenceId = flowData?.flowReferenceId
            // pollLast removes the last back-point path from the flow data's stack while reading
            // it.
            val kycBackPointRoute = (flowEngine.data as FlowData?)?.backPointPathStack?.pollLast()?.let { item ->
                BackPointMKManager.BackPointRoute.fromPath(item)
            }
            Timber.d("taskId=$referenceId, redirectUrl=${flowData?.redirectUrl}, dest=${flowData?.destination}")
            if (!referenceId.isNullOrEmpty() && TaskRegistry.contains(referenceId)) {
                // take is used rather than a read, and a null result still finishes the activity.
                val flowTask = TaskRegistry.take(referenceId)

                if (flowTask != null) {
                    // The task receives destination, redirect URL, back-point route and web
                    // callback; the activity finishes whether the task reports success or failure.
                    flowTask.doAction(
                        activity,
                        bundleOf(
                            "KYC_NEW_FLOW_DESTINATION" to flowData?.destination,
                            "KYC_NEW_FLOW_REDIRECT_URL" to flowData?.redirectUrl,
                            "KYC_NEW_FLOW_BACK_POINT_STACK" to kycBackPointRoute?.toString(),
                            "KYC_RESULT_CALLBACK" to flowData?.webResultCallback,
                        ),
                        object : TaskCallback {
                            override fun onSuccess() {
                                activity.finish()
                            }

                            override fun onFailure(code: String?, msg: String?) {
                                activity.finish()
                            }
                        },
                    )
                } else {
                    activity.finish()
                }
            } else {
                // Without a registered task, navigation runs through the deep link handler, and
                // any throwable finishes the activity.
                activity.lifecycleScope.launch {
                    try {
                        handleBackAndNavigate(
                            activity,
                            kycBackPointRoute?.toString(),
                            (flowEngine.data as FlowData?)?.destination,
                            EntryPointAccessors.fromApplication(Utils.getApp().applicationContext, DeepLinkHandlerHolder::class.java).getDeepLinkHandler(),
                        )
                    } catch (t: Throwable) {
                        activity.finish()
                    }
                }
            }
        }

    }

    /**
     * Runs in MainScope, independent of the activity's lifecycle, and waits at most 3000 ms for
     * the location request before uploading.
     */
    private fun uploadDeviceInfo(eventType: String) {
        MainScope().launch {
            val locationManager = Utils.getApp().applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            withTimeout(3000L) {
                requestLocation(locationManager, Utils.getApp())
            }
            EntryPointAccessors.fromApplication(Utils.getApp().applicationContext, DeviceInfoProvider2::class.java).deviceInfoService.uploadDeviceInfo(eventType, null) { }
        }
    }
}
