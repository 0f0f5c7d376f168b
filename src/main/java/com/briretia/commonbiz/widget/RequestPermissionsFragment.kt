/*
 * Checks and requests Android runtime permissions by named group and reports the outcome as a
 * PermissionStatus. checkPermission maps a group name through permissionsByName, returns
 * notSupported when the group is unknown or not declared in the manifest, and otherwise checks
 * each permission in the group. requestPermission answers at once for authorized or notSupported
 * groups; for the rest it may first show an explanatory popup, then adds a fragment with no view
 * that launches the system request and removes itself. When the system will no longer prompt, a
 * go-to-settings dialog opens the app settings, and a lifecycle observer requests the permissions
 * again once the activity resumes.
 */
package com.briretia.commonbiz.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.view.CommonPopup
import proto.ActionOuterClass
import proto.EventOuterClass

/**
 * Returns authorized only when every permission in the group is granted; the first denial gives
 * notAuthorized and stops the loop. An unknown name yields an empty array, and that case, like an
 * undeclared permission, gives notSupported.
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

/**
 * Runs the optional onConfirm first, then leaves the app for settings. The status arrives later
 * through permissionStatusAction, after the user comes back.
 */
private fun openAppSettings(
    onConfirm: (() -> Unit)?,
    context: FragmentActivity,
    goSettingUIConfig: UIConfig,
    permissions: Array<String>,
    permissionStatusAction: (PermissionStatus) -> Unit
) {
    onConfirm?.invoke()

    // runCatching catches an exception such as ActivityNotFoundException from startActivity, which
    // is what triggers the fallback below.
    val openSettingsResult = runCatching {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A config may name its own settings action; when it is null, the app details screen is
        // used. The package URI is attached in either case.
        intent.action = goSettingUIConfig.settingsAction ?: Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    // Fall back to the general settings screen when the app details screen can't be opened.
    if (openSettingsResult.isFailure) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_SETTINGS
        // This second start is not wrapped in runCatching, so an exception here propagates to the
        // caller.
        context.startActivity(intent)
    }

    // Permissions are requested when the user comes back from settings.
    // The granted flag is mapped to authorized or notAuthorized.
    whenBackFromSettings(context) {
        requestRuntimePermissions(context, *permissions) {
            permissionStatusAction.invoke(if (it) PermissionStatus.authorized else PermissionStatus.notAuthorized)
        }
    }
}

/** Runs [request] once, when the activity resumes after the user left it for the settings screen. */
internal fun whenBackFromSettings(activity: FragmentActivity, request: () -> Unit) {
    activity.lifecycle.addObserver(object : LifecycleEventObserver {
        // addObserver replays ON_CREATE, ON_START and ON_RESUME to a new observer when the
        // activity is already resumed. This flag makes that replayed resume be ignored, so request
        // waits for a real pause followed by a resume.
        private var leftForSettings = false
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_PAUSE) leftForSettings = true
            if (event == Lifecycle.Event.ON_RESUME && leftForSettings) {
                // The observer is removed before request runs, so a later resume cannot run it a
                // second time.
                source.lifecycle.removeObserver(this)
                request()
            }
        }
    })
}

/**
 * Returns true only if the manifest lists every given permission as requested. A null
 * requestedPermissions or a failed package lookup gives false, and an empty array passes the loop
 * and gives true.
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

/**
 * An unknown name maps to an empty array.
 */
fun getPermissionsFor(customPermission: String): Array<String> {
    return permissionsByName[customPermission] ?: emptyArray()
}

/**
 * For example, type "camera" with status cancel logs result "cancel" with a Failure status. Only
 * authorized is marked Success.
 */
fun trackAuthorizationResult(type: String, status: PermissionStatus) {
    AnalyticsTracker.trackEvent(
        ActionOuterClass.Action.AuthorizationResult,
        params = mapOf("type" to type, "result" to status.name),
        status = if (status == PermissionStatus.authorized) {
            ETStatusMessage(
                EventOuterClass.StatusMessage.Status.Success
            )
        } else {
            ETStatusMessage(
                EventOuterClass.StatusMessage.Status.Failure
            )
        }
    )
}

/**
 * Below API 33 "photo" maps to two permissions, and both must be granted for checkPermission to
 * report authorized; from API 33 on it maps to READ_MEDIA_IMAGES.
 */
private val permissionsByName: Map<String, Array<String>> = mapOf(
    "camera" to arrayOf(
        Manifest.permission.CAMERA
    ),
    "location" to arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION
    ),
    "photo" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES
    ) else arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ),
    "readSms" to arrayOf(
        Manifest.permission.READ_SMS
    )
)

/**
 * When the config names a content layout, a CustomContentDialog is used; otherwise a CommonPopup
 * is built with setDismissible(false) and no cancel on an outside touch. Either way, confirm opens
 * settings and cancel reports cancel.
 */
fun showGotoSettingDialog(
    context: FragmentActivity,
    permissions: Array<String>,
    goSettingUIConfig: UIConfig,
    function: (() -> Unit)?,
    permissionStatusAction: (PermissionStatus) -> Unit
) {
    goSettingUIConfig.contentLayoutResId?.let {
        CustomContentDialog.show(
            context,
            CustomContentDialog.Launcher.ContentConfig(
                title = goSettingUIConfig.title,
                subtitle = goSettingUIConfig.desc,
                confirmText = goSettingUIConfig.positiveButton,
                cancelString = goSettingUIConfig.negativeButton,
                contentLayoutId = it,
                confirmAction = { v -> onGotoSettingConfirm(function, context, goSettingUIConfig, permissions, permissionStatusAction, v) },
                cancelAction = { v -> onGotoSettingCancel(permissionStatusAction, v) }
            ),
        )
        // This return stops the CommonPopup below from appearing as a second dialog.
        return
    }

    CommonPopup.Builder(context)
        .setTitle(goSettingUIConfig.title)
        .setContent(goSettingUIConfig.desc)
        .setConfirmText(goSettingUIConfig.positiveButton)
        .setCancelText(goSettingUIConfig.negativeButton)
        .setGravity(Gravity.CENTER_HORIZONTAL)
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

/**
 * Asks the system for the given runtime permissions through a RequestPermissionsFragment added to
 * the activity; granted is true only when every one of them is granted.
 */
fun requestRuntimePermissions(
    activity: FragmentActivity,
    vararg permissions: String,
    onResult: (Boolean) -> Unit
) {
    // An empty result map counts as not granted, so a request that comes back with no answers
    // gives false.
    RequestPermissionsFragment.request(activity.supportFragmentManager, arrayOf(*permissions)) { result ->
        onResult.invoke(result.isNotEmpty() && result.values.all { it })
    }
}

/**
 * A fragment without a view that runs one system permission request and removes itself when the
 * answer comes. Its companion asks for a named permission group ("camera", "location", "photo",
 * "readSms"): optionally after a dialog that explains the request, and with the go-to-settings
 * dialog when the system will no longer ask.
 */
class RequestPermissionsFragment : Fragment() {

    /**
     * These fields are set by request before the add transaction commits, so onCreate sees them.
     * They are plain fields, not arguments, so a recreated fragment starts without them.
     */
    private var permissions: Array<String> = emptyArray()
    private var onResult: ((Map<String, Boolean>) -> Unit)? = null

    /**
     * registerForActivityResult must be called before the fragment is created, which is why this
     * is a field initializer. The fragment removes itself before answering, and clearing onResult
     * turns any second delivery into a no-op.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onResult?.invoke(result)
        onResult = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment restored without its callback has no one to answer, so it leaves at once.
        if (onResult == null || permissions.isEmpty()) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        // The request is launched from onCreate, so each fragment instance asks exactly once.
        launcher.launch(permissions)
    }

    companion object {
        private const val TAG = "RequestPermissionsFragment"

        internal fun request(
            fragmentManager: FragmentManager,
            permissions: Array<String>,
            onResult: (Map<String, Boolean>) -> Unit
        ) {
            // Each call adds its own fragment under the same tag, so overlapping calls each run a
            // separate request.
            val fragment = RequestPermissionsFragment()
            fragment.permissions = permissions
            fragment.onResult = onResult
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, instead of throwing.
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
        }

        /**
         * The result is the group's status: authorized, notAuthorized, cancel (a dialog was
         * declined) or notSupported (an unknown group, or one the manifest does not declare).
         */
        fun requestPermission(
            activity: FragmentActivity,
            permissionType: String,
            isAlertRequestPermission: Boolean,
            alertRequestPermissionUIConfig: UIConfig?,
            jumpToSettingInfoUIConfig: UIConfig,
            callback: (PermissionStatus) -> Unit
        ) {
            requestPermissionStatus(
                activity,
                activity.supportFragmentManager,
                permissionType,
                isAlertRequestPermission,
                alertRequestPermissionUIConfig,
                jumpToSettingInfoUIConfig,
                callback
            )
        }

        /**
         * The same request, answered with whether the group ended up granted.
         */
        fun requestPermission(
            activity: FragmentActivity,
            fragmentManager: FragmentManager,
            permissionType: String,
            isAlertRequestPermission: Boolean,
            alertRequestPermissionUIConfig: UIConfig?,
            jumpToSettingInfoUIConfig: UIConfig,
            callback: (Boolean) -> Unit
        ) {
            // Only authorized maps to true; notAuthorized, cancel and notSupported all give false.
            requestPermissionStatus(
                activity,
                fragmentManager,
                permissionType,
                isAlertRequestPermission,
                alertRequestPermissionUIConfig,
                jumpToSettingInfoUIConfig
            ) { status: PermissionStatus -> callback.invoke(status == PermissionStatus.authorized) }
        }

        private fun requestPermissionStatus(
            activity: FragmentActivity,
            fragmentManager: FragmentManager,
            permissionType: String,
            isAlertRequestPermission: Boolean,
            alertRequestPermissionUIConfig: UIConfig?,
            jumpToSettingInfoUIConfig: UIConfig,
            callback: (PermissionStatus) -> Unit
        ) {
            // Groups that are already granted, or not available at all, are answered at once with
            // no dialog and no analytics event.
            val status = checkPermission(permissionType, activity)
            if (status == PermissionStatus.authorized || status == PermissionStatus.notSupported) {
                callback.invoke(status)
                return
            }
            val permissions = getPermissionsFor(permissionType)
            // Every answer that follows a dialog or a real request passes through finish, so it is
            // tracked before the caller hears it.
            val finish: (PermissionStatus) -> Unit = { result ->
                trackAuthorizationResult(permissionType, result)
                callback.invoke(result)
            }
            val ask = {
                request(fragmentManager, permissions) { result ->
                    if (result.isNotEmpty() && result.values.all { it }) {
                        finish(PermissionStatus.authorized)
                    } else if (permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
                        // The system will not ask again, so only the settings page can grant it.
                        showGotoSettingDialog(activity, permissions, jumpToSettingInfoUIConfig, null, finish)
                    } else {
                        finish(PermissionStatus.notAuthorized)
                    }
                }
            }
            // The explanatory popup appears only when the flag is true and a config is given; a
            // true flag with a null config goes straight to the system request.
            if (isAlertRequestPermission && alertRequestPermissionUIConfig != null) {
                CommonPopup.Builder(activity)
                    .setTitle(alertRequestPermissionUIConfig.title)
                    .setContent(alertRequestPermissionUIConfig.desc)
                    .setConfirmText(alertRequestPermissionUIConfig.positiveButton)
                    .setCancelText(alertRequestPermissionUIConfig.negativeButton)
                    .setDismissible(false)
                    .setCancelableOnTouchOutside(false)
                    .setOnConfirm { ask() }
                    .setOnCancel { finish(PermissionStatus.cancel) }
                    .show(activity)
            } else {
                // Without the popup, the system request starts immediately.
                ask()
            }
        }
    }
}
