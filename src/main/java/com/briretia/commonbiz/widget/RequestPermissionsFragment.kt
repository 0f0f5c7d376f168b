package com.briretia.commonbiz.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.EventData
import com.briretia.core.view.CommonPopup
import proto.ActionOuterClass
import proto.EventOuterClass

/**
 * notSupported covers both an unknown name and a manifest that does not declare every mapped
 * permission. Otherwise the result is authorized only when every permission is granted, and
 * notAuthorized at the first one that is not.
 */
fun checkPermission(customPermission: String, context: Context): PermissionStatus {
    val permissions = getPermissionsFor(customPermission)
    if (permissions.isNotEmpty() && hasManifestPermissions(context, permissions)) {
        var permissionStatus: PermissionStatus = PermissionStatus.authorized
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionStatus = PermissionStatus.notAuthorized
                break
            }
        }
        return permissionStatus
    } else {
        return PermissionStatus.notSupported
    }
}

private fun openAppSettings(
    onConfirm: (() -> Unit)?,
    context: FragmentActivity,
    goSettingUIConfig: UIConfig,
    permissions: Array<String>,
    permissionStatusAction: (PermissionStatus) -> Unit
) {
    // onConfirm runs before any settings screen is launched.
    onConfirm?.invoke()

    // runCatching keeps a failed launch of the configured or app details screen from propagating,
    // so the general settings screen can be tried instead.
    val openSettingsResult = runCatching {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A configured settingsAction replaces the app details action, but the package URI is
        // still attached.
        intent.action = goSettingUIConfig.settingsAction ?: Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    // Fall back to the general settings screen when the app details screen can't be opened.
    if (openSettingsResult.isFailure) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_SETTINGS
        context.startActivity(intent)
    }

    // Permissions are requested right after settings is launched, not when the user comes back.
    // The granted flag is mapped to authorized or notAuthorized.
    requestRuntimePermissions(context, *permissions) {
        permissionStatusAction.invoke(if (it) PermissionStatus.authorized else PermissionStatus.notAuthorized)
    }
}

/**
 * Checks only that the permissions are declared, not granted. Returns false when nothing is
 * declared or the package lookup fails, and true for an empty array.
 */
fun hasManifestPermissions(context: Context, permissions: Array<String>): Boolean {
    try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        val requestedPermissions = packageInfo.requestedPermissions ?: return false
        for (permission in permissions) {
            if (!requestedPermissions.contains(permission)) {
                return false
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        return false
    }

    return true
}

fun getPermissionsFor(customPermission: String): Array<String> {
    // Unknown names give an empty array, which checkPermission reports as notSupported.
    return permissionsByName[customPermission] ?: emptyArray()
}

fun trackAuthorizationResult(type: String, status: PermissionStatus) {
    AnalyticsTracker.trackEvent(
        ActionOuterClass.Action.AuthorizationResult,
        properties = mapOf("type" to type, "result" to status.name),
        actionResult = if (status == PermissionStatus.authorized) {
            EventData(
                EventOuterClass.StatusMessage.Status.Success
            )
        } else {
            EventData(
                EventOuterClass.StatusMessage.Status.Failure
            )
        }
    )
}

/**
 * "photo" maps to two permissions, and both must be granted for checkPermission to report
 * authorized.
 */
private val permissionsByName: Map<String, Array<String>> = mapOf(
    "camera" to arrayOf(
        Manifest.permission.CAMERA
    ),
    "location" to arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION
    ),
    "photo" to arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ),
    "readSms" to arrayOf(
        Manifest.permission.READ_SMS
    )
)

fun showGotoSettingDialog(
    context: FragmentActivity,
    permissions: Array<String>,
    goSettingUIConfig: UIConfig,
    function: (() -> Unit)?,
    permissionStatusAction: (PermissionStatus) -> Unit
) {
    // A configured content layout switches to CustomContentDialog and skips the CommonPopup. Both
    // dialogs share the same confirm and cancel outcomes.
    goSettingUIConfig.contentLayoutResId?.let {
        CustomContentDialog.show(
            context,
            CustomContentDialog.Launcher.ContentConfig(
                title = goSettingUIConfig.title,
                desc = goSettingUIConfig.desc,
                positiveButton = goSettingUIConfig.positiveButton,
                negativeButton = goSettingUIConfig.negativeButton,
                contentLayout = it,
                onPositive = { v -> onGotoSettingConfirm(function, context, goSettingUIConfig, permissions, permissionStatusAction, v) },
                onNegative = { v -> onGotoSettingCancel(permissionStatusAction, v) }
            ),
        )
        return
    }

    CommonPopup.Builder(context)
        .setTitle(goSettingUIConfig.title)
        .setContent(goSettingUIConfig.desc)
        .setConfirmText(goSettingUIConfig.positiveButton)
        .setCancelText(goSettingUIConfig.negativeButton)
        .setGravity(1)
        .setEventName("OpenSetting")
        .setDismissible(false)
        .setCancelableOnTouchOutside(false)
        .setOnConfirm {
            openAppSettings(
                onConfirm = function,
                context,
                goSettingUIConfig,
                permissions,
                permissionStatusAction
            )
        }
        .setOnCancel {
            // Cancel is reported as its own status, separate from notAuthorized.
            permissionStatusAction.invoke(PermissionStatus.cancel)
        }.show(context)
}

private fun onGotoSettingConfirm(
    function: (() -> Unit)?,
    context: FragmentActivity,
    goSettingUIConfig: UIConfig,
    permissions: Array<String>,
    permissionStatusAction: (PermissionStatus) -> Unit,
    v: View
) {
    openAppSettings(
        onConfirm = function,
        context,
        goSettingUIConfig,
        permissions,
        permissionStatusAction
    )
}

private fun onGotoSettingCancel(
    permissionStatusAction: (PermissionStatus) -> Unit,
    v: View
) {
    permissionStatusAction.invoke(PermissionStatus.cancel)
}
