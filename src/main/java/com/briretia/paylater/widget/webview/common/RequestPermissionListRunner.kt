/*
 * Handles a page's request for several permissions at once. The message is parsed into
 * PermissionsFromWeb, each entry is matched to a registered permission and given the page's guide
 * and settings texts, and the matches run as one grouped request on a fresh PermissionFlowManager.
 * The result listener is registered first and only answers results whose referenceId equals the id
 * returned by startRequest, which it reads through an AtomicReference. The page gets null on
 * non-JSON input, on no match or on any error, and otherwise a JSON object of statuses.
 */
package com.briretia.paylater.widget.webview.common

import com.briretia.commonbiz.network.PermissionsFromWeb
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionFlowManager
import com.briretia.commonbiz.permission.config.buildSettingsConfigWithDefaults
import com.briretia.commonbiz.permission.flow.step.CheckAllPermissionAuthed
import com.briretia.commonbiz.permission.flow.step.StepStatus
import com.briretia.commonbiz.permission.list.GroupPermission
import com.briretia.commonbiz.permissionpopup.PermissionPopupUtils
import com.briretia.commonbiz.permissionpopup.PopupPolicyHolder
import com.briretia.core.utils.GsonUtils
import com.briretia.commonbiz.permission.config.DefaultGlideConfigs
import org.json.JSONObject
import com.briretia.commonbiz.permission.PermissionRegistry
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference
import wendu.dsbridge.CompletionHandler

internal fun JSBridge.runRequestPermissionList(msg: Any?, handler: CompletionHandler<Any?>) {
    try {
        if (msg is JSONObject) {
            Timber.d("JSBridge requestPermission params: $msg")
            val gson = GsonUtils.fromJson(msg.toString(), PermissionsFromWeb::class.java)
            val permissionItemsList = PermissionRegistry.allPermissions()

            // mapNotNull drops names with no matching permLabel, so asking for two names where
            // only one is registered gives a one-element list.
            val permissionsList: ArrayList<BasePermission>? = gson?.permissions?.let { permissionsList ->
                permissionsList.mapNotNull { permissionInItem ->
                    val basePermission = permissionItemsList.firstOrNull { it.permLabel == permissionInItem.name }
                    // An empty desc becomes null, so it is passed the same as a missing one.
                    val guideDesc = permissionInItem.guideConfig?.desc?.takeIf { it.isNotEmpty() }?.let { listOf(it) }
                    val settingDesc = permissionInItem.goSettingConfig?.desc?.takeIf { it.isNotEmpty() }?.let { listOf(it) }
                    basePermission?.apply {
                        // The page's guide texts are passed along with the current glide config,
                        // and absent fields arrive as null.
                        this.glide = DefaultGlideConfigs.withOverrides(
                            current = this.glide,
                            0,
                            null,
                            title = permissionInItem.guideConfig?.title,
                            descriptions = guideDesc,
                            positive = permissionInItem.guideConfig?.positiveButton,
                            negative = permissionInItem.guideConfig?.negativeButton
                        )
                    }
                    basePermission?.apply {
                        this.setting = buildSettingsConfigWithDefaults(
                            current = this.setting,
                            title = permissionInItem.goSettingConfig?.title,
                            descriptions = settingDesc,
                            positive = permissionInItem.goSettingConfig?.positiveButton,
                            negative = permissionInItem.goSettingConfig?.negativeButton
                        )
                    }
                    basePermission
                }.toCollection(ArrayList())
            }

            // A failed parse, a missing list or no match is answered with null, and no flow
            // starts.
            if (permissionsList.isNullOrEmpty()) {
                handler.complete(null)
                return
            }

            val permissionFlowManager = PermissionFlowManager()
            // Filled only once startRequest returns, which is after the listener is registered.
            val referenceIdRef = AtomicReference<Any?>()
            AtomePermission.registerForPermResult(activity, permissionFlowManager) { result ->
                // Only answer results of this request
                if (result.referenceId == referenceIdRef.get()) {

                    val resultMap = mutableMapOf<String, Any?>()

                    // Any blocked step other than CheckAllPermissionAuthed adds
                    // multiPermissionGuideAction with the value notDetermined.
                    if (result.step?.status == StepStatus.Block && result.step !is CheckAllPermissionAuthed) {
                        resultMap["multiPermissionGuideAction"] = "notDetermined"
                    }

                    // Each entry of the status map becomes an object holding type permission, the
                    // entry's permissionName and its status.
                    val currentStatusMap = PermissionRegistry.statusMapFor(result.perm, activity)
                    val permissionList = currentStatusMap.map { (name, status) ->
                        mapOf(
                            "type" to "permission",
                            "permissionName" to name,
                            "status" to status
                        )
                    }
                    resultMap["permission"] = permissionList

                    handler.complete(JSONObject(resultMap))
                }
            }
            // gson is non-null here, since a null parse leaves the list null and returns above.
            // The popup policy is resolved once for a GroupPermission holding all matches.
            val resolvedWebsource = PermissionPopupUtils.normalizeWebviewSource(gson.scenario)
            val resolvedPermission =
                PopupPolicyHolder.resolve(
                    GroupPermission(
                        children = permissionsList
                    ), resolvedWebsource
                )
            // isForce and showGuideSheet default to true when the page omits them.
            val option = Option(
                permission = resolvedPermission,
                forceAuthed = gson.isForce ?: true,
                needGuild = gson.showGuideSheet ?: true
            )
            val refer = permissionFlowManager.startRequest(option)
            referenceIdRef.set(refer)
        } else {
            handler.complete(null)
            Timber.w("JSBridge requestPermission Warning: value is not a JSONObject")
        }
    } catch (t: Throwable) {
        // Any error in parsing or setup still answers the page with null.
        t.printStackTrace()
        handler.complete(null)
    }

}
