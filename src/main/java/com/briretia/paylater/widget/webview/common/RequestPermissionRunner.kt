/*
 * Handles a page's request for a single permission. Fields are read straight from the JSON
 * message, the permission is looked up by its label, the page's guide and settings texts are
 * applied, and the request runs on a fresh PermissionFlowManager. As in the list request, the
 * listener is registered first and only answers results whose referenceId equals the id stored
 * after startRequest. The page receives a status value, or null on non-JSON input or any error.
 */
package com.briretia.paylater.widget.webview.common

import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionFlowManager
import com.briretia.commonbiz.permission.PermissionStatus
import com.briretia.commonbiz.permission.config.buildSettingsConfigWithDefaults
import com.briretia.commonbiz.permissionpopup.PermissionPopupUtils
import com.briretia.commonbiz.permissionpopup.PopupPolicyHolder
import com.briretia.commonbiz.permission.config.DefaultGlideConfigs
import org.json.JSONObject
import com.briretia.commonbiz.permission.PermissionRegistry
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference
import wendu.dsbridge.CompletionHandler

internal fun JSBridge.runRequestPermission(msg: Any?, handler: CompletionHandler<Any?>) {
    try {
        if (msg is JSONObject) {
            Timber.d("JSBridge requestPermission params: $msg")
            val name = msg.optString("name")
            // showGuideSheet and isForce default to true when absent, the same defaults the list
            // request uses.
            val showGuideSheet = msg.optBoolean("showGuideSheet", true)
            val guideConfig = msg.optJSONObject("guideConfig")
            val settingConfig = msg.optJSONObject("goSettingConfig")
            val isForce = msg.optBoolean("isForce", true)
            val webScenario = msg.optString("scenario")

            val permission = PermissionRegistry.allPermissions().firstOrNull { it.permLabel == name }
            // An unregistered name is answered at once with the NotSupported status, and no flow
            // starts.
            if (permission == null) {
                handler.complete(JSONObject(mapOf("status" to PermissionStatus.NotSupported.status)))
                return
            }

            // Override the guide sheet texts with the page's config
            permission.glide = DefaultGlideConfigs.withOverrides(
                current = permission.glide,
                0,
                null,
                title = guideConfig?.optString("title"),
                descriptions = listOf(guideConfig?.optString("desc") ?: ""),
                positive = guideConfig?.optString("positiveButton"),
                negative = guideConfig?.optString("negativeButton")
            )

            // Override the go-to-settings texts with the page's config
            permission.setting = buildSettingsConfigWithDefaults(
                current = permission.setting,
                title = settingConfig?.optString("title") ?: "",
                descriptions = listOf(settingConfig?.optString("desc") ?: ""),
                positive = settingConfig?.optString("positiveButton") ?: "",
                negative = settingConfig?.optString("negativeButton") ?: ""
            )

            val permissionFlowManager = PermissionFlowManager()
            // Set only after startRequest returns, and the listener compares each result's
            // referenceId against it.
            val referenceIdRef = AtomicReference<Any?>()
            AtomePermission.registerForPermResult(activity, permissionFlowManager) { result ->
                // Only answer results of this request
                if (result.referenceId == referenceIdRef.get()) {
                    // Report the permission's current status to the page
                    val finalPermissionStatus = PermissionRegistry.statusMapFor(result.perm, activity)[result.perm.permLabel]
                    // If the status map has no entry under the permission's label, the status sent
                    // is null.
                    handler.complete(JSONObject(mapOf("status" to finalPermissionStatus)))
                }
            }

            val resolvedWebsource = PermissionPopupUtils.normalizeWebviewSource(webScenario)
            // The single permission goes to PopupPolicyHolder directly, without the
            // GroupPermission wrapper that the list request uses.
            val resolvedPermission =
                PopupPolicyHolder.resolve(permission, resolvedWebsource)

            val option = Option(
                permission = resolvedPermission,
                forceAuthed = isForce,
                needGuild = showGuideSheet,
            )
            val refer = permissionFlowManager.startRequest(option)
            referenceIdRef.set(refer)

        } else {
            // Non-JSON input gets null, and an exception anywhere above also gets null from the
            // catch.
            handler.complete(null)
            Timber.w("JSBridge requestPermission Warning: value is not a JSONObject")
        }
    } catch (t: Throwable) {
        t.printStackTrace()
        handler.complete(null)
    }
}
