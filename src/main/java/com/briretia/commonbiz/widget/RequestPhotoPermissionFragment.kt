/*
 * Runs a storage permission flow and reports one of "authorized", "notAuthorized" or "cancel" to
 * the callback set through setResultCallback. checkPhotoPermission starts it. Only on API 23 to 28
 * are read and write storage checked; on other versions the answer is "authorized" at once. When
 * permission is missing, AppCache's record of earlier requests and the rationale flags decide what
 * happens next. Either a dialog sends the user to system settings, or an explanatory popup or
 * bottom sheet appears whose confirm starts the system request. The launcher registered in
 * onAttach returns the grants, which are recorded in AppCache and turned into a status.
 */
package com.briretia.commonbiz.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.briretia.commonbiz.cache.AppCache
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.view.CommonPopup

class RequestPhotoPermissionFragment : Fragment() {
    /**
     * Created in onAttach, so it is null only before attachment, and requestStoragePermission does
     * nothing while it is null.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Receives every status this fragment reports; while null, statuses are dropped. It is cleared
     * in onDestroy so a destroyed fragment no longer calls its host.
     */
    private var resultCallback: ((status: String) -> Unit)? = null

    companion object {
        private const val WRITE_AND_READ_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE"
    }

    override fun onDestroy() {
        resultCallback = null
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering in onAttach, before the fragment is created, meets the Activity Result API
        // rule, and system results come back to onRequestPermissionsResult.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                onRequestPermissionsResult(result)
            }
    }

    private fun checkAndRequestPermission(
        requestAllowUIConfig: UIConfig,
        goSettingUIConfig: UIConfig,
        callback: (status: String) -> Unit,
    ) {
        // Example: on API 26 the checks below run, while on API 22 or 30 the flow ends at once
        // with "authorized".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        ) {
            try {
                if (AtomePermission.hasPermissions(
                        requireActivity(),
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                    )
                ) {
                    callback("authorized")
                } else {
                    // After an earlier request, a false rationale for both permissions is the
                    // state where the system no longer shows its dialog, so the user is sent to
                    // settings instead.
                    if (hasCachedPermission(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                        ) && !listOf(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                        ).any(::shouldShowRequestPermissionRationale)
                    ) {
                        showGotoSettingDialog(goSettingUIConfig, callback)
                    } else {
                        showPermissionDialog(requestAllowUIConfig, callback)
                    }
                }
            } catch (_: Exception) {
                // Any exception in the checks or dialog setup, such as requireActivity on a
                // detached fragment, ends the flow as "notAuthorized".
                invokeCallback("notAuthorized")
            }
        } else {
            invokeCallback("authorized")
        }
    }

    private fun requestStoragePermission() {
        permissionLauncher?.launch(
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
        )
    }

    private fun onRequestPermissionsResult(result: Map<String, Boolean>) {
        // Recording the keys before looking at grants lets later calls of hasCachedPermission see
        // this request, whatever its outcome.
        result.keys.saveRequestedPermissions()
        // Example: {READ=true, WRITE=false} gives denied [WRITE] and "notAuthorized", while both
        // true gives "authorized".
        val deniedPermissions = result.filter { !it.value }.keys.toList()
        // Every permission must be granted. An empty result map reports "notAuthorized".
        if (result.isNotEmpty() && deniedPermissions.isEmpty()) {
            // Launcher results go straight to resultCallback, not through any callback passed to
            // the dialog methods.
            invokeCallback("authorized")
        } else {
            invokeCallback("notAuthorized")
        }
    }

    private fun invokeCallback(status: String) {
        resultCallback?.invoke(status)
    }

    private fun Set<String>.saveRequestedPermissions() {
        forEach { permission ->
            AppCache.getInstance().setPermissionRequested(permission)
        }
    }

    /**
     * The cache records only that a request was made, not whether it was granted.
     */
    private fun hasCachedPermission(vararg permission: String): Boolean {
        // True as soon as any of the permissions has been requested before
        return permission.any { AppCache.getInstance().hasRequestedPermission(it) }
    }

    private fun onChildFragmentResult(
        callback: (status: String) -> Unit,
        requestKey: String,
        bundle: Bundle,
    ) {
        // Removing the listener first means each showBottomSheetDialog call handles at most one
        // result.
        childFragmentManager.clearFragmentResultListener(requestKey)
        // A bundle without this key yields false, so the flow reports "cancel".
        val isPositive = bundle.getBoolean("isAllowRequestLocationPermission")
        if (isPositive) {
            requestStoragePermission()
        } else {
            callback("cancel")
        }
    }

    private fun showGotoSettingDialog(
        uiConfig: UIConfig,
        callback: (status: String) -> Unit,
    ) {
        CommonPopup
            .Builder(requireContext())
            .setTitle(uiConfig.title)
            .setContent(uiConfig.desc)
            .setConfirmText(uiConfig.positiveButton)
            .setCancelText(uiConfig.negativeButton)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .setEventName("OpenSetting")
            .setDismissible(false)
            .setOnConfirm {
                // If the app details screen cannot be opened, the failure is caught and the
                // general settings screen is opened instead.
                val result =
                    runCatching {
                        val intent =
                            Intent().apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                data = Uri.fromParts("package", requireContext().packageName, null)
                            }
                        startActivity(intent)
                    }

                val exception = result.exceptionOrNull()
                if (exception != null) {
                    val intent =
                        Intent().apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            action = Settings.ACTION_SETTINGS
                        }
                    startActivity(intent)
                }
                // Permissions are requested when the user comes back from settings.
                val activity = requireActivity()
                // Only the write permission is passed here, and its boolean result becomes
                // "authorized" or "notAuthorized" on this dialog's callback.
                whenBackFromSettings(activity) {
                    requestRuntimePermissions(
                        activity, WRITE_AND_READ_PERMISSION,
                    ) { isGranted: Boolean ->
                        callback(
                            if (isGranted) {
                                "authorized"
                            } else {
                                "notAuthorized"
                            },
                        )
                    }
                }
            }.setOnCancel {
                callback("cancel")
            }.apply {
                show(requireContext())
            }
    }

    private fun showBottomSheetDialog(
        uiConfig: UIConfig,
        callback: (status: String) -> Unit,
    ) {
        PermissionBottomSheetDialog.show(childFragmentManager, uiConfig)
        // The listener is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed.
        childFragmentManager.setFragmentResultListener("KEY_REQUIRE_RESULT", this) { requestKey, bundle ->
            onChildFragmentResult(callback, requestKey, bundle)
        }
    }

    private fun showAllowRequestPermissionDialog(
        uiConfig: UIConfig,
        callback: (status: String) -> Unit,
    ) {
        CommonPopup
            .Builder(requireContext())
            .setTitle(uiConfig.title)
            .setContent(uiConfig.desc)
            .setConfirmText(uiConfig.positiveButton)
            .setDismissible(false)
            .setCancelableOnTouchOutside(false)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .setCancelText(uiConfig.negativeButton)
            .setOnConfirm {
                // The outcome arrives later through the launcher in onRequestPermissionsResult,
                // not through callback.
                requestStoragePermission()
            }.setOnCancel {
                // A toast appears only when the config supplies an afterNegative message.
                uiConfig.afterNegative?.let { message ->
                    ToastUtils.showToast(message, ToastType.FAIL)
                }
                callback("cancel")
            }.apply {
                show(requireContext())
            }
    }

    private fun showPermissionDialog(
        uiConfig: UIConfig,
        callback: (status: String) -> Unit,
    ) {
        // Any style other than BOTTOM_SHEET falls back to the centered popup.
        when (uiConfig.type) {
            DisplayStyle.BOTTOM_SHEET -> {
                showBottomSheetDialog(uiConfig, callback)
            }
            else -> {
                showAllowRequestPermissionDialog(uiConfig, callback)
            }
        }
    }

    fun checkPhotoPermission(
        requestAllowUIConfig: UIConfig,
        goSettingUIConfig: UIConfig,
    ) {
        // A fragment not yet added returns without reporting any status, since requireActivity and
        // the dialogs need a host.
        if (!isAdded) return
        checkAndRequestPermission(
            requestAllowUIConfig,
            goSettingUIConfig,
        ) { status: String ->
            invokeCallback(status)
        }
    }

    /**
     * Set this before checkPhotoPermission, because each status goes to whatever this holds when
     * it arrives; passing null turns reporting off.
     */
    fun setResultCallback(callback: ((status: String) -> Unit)?) {
        resultCallback = callback
    }
}
