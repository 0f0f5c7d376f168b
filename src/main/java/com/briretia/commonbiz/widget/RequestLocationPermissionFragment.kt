/*
 * Checks whether coarse location permission is granted and location services are on. If not, it
 * leads the user through an explanation dialog, a system permission request or a settings screen,
 * and reports authorized, notAuthorized or cancel. Callers set the callback with
 * setPermissionStatusAction, then call requestLocationPermission once the fragment is added; the
 * launcher exists only after onAttach. checkLocationStatus picks the path, and the companion
 * helpers route dialog and system results back through notifyStatus. AppCache records which
 * permissions were ever requested, which separates a first request from a permanent denial.
 */
package com.briretia.commonbiz.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import com.briretia.commonbiz.cache.AppCache
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.deviceinfo.module.location.LocationCompat
import com.briretia.core.view.CommonPopup
import timber.log.Timber

class RequestLocationPermissionFragment : Fragment() {
    companion object {
        /**
         * Marks every returned permission as requested in AppCache, so a later check can recognise
         * a permanent denial. It then reports authorized only when no entry was refused; an empty
         * result map also counts as authorized.
         */
        private fun handlePermissionResult(fragment: RequestLocationPermissionFragment, result: Map<String, Boolean>) {
            val perms = result.keys.toList()
            perms.forEach {
                AppCache.getInstance().setPermissionRequested(it)
            }
            val rejectedList = result.filterNot { it.value }.keys.toList()
            // Before Android M, permissions are granted at install, so the outcome is authorized
            // whatever the map holds.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                fragment.notifyStatus("authorized")
            } else {
                if (rejectedList.isEmpty()) {
                    fragment.notifyStatus("authorized")
                } else {
                    fragment.notifyStatus("notAuthorized")
                }
            }
        }

        private fun onAllowRetry(fragment: RequestLocationPermissionFragment) {
            fragment.launchPermissionRequest()
        }

        private fun deliverResult(fragment: RequestLocationPermissionFragment, status: String) {
            fragment.notifyStatus(status)
        }

        private fun onChildResult(
            thiz: RequestLocationPermissionFragment,
            permissionStatusAction: (result: String) -> Unit,
            key: String,
            bundle: Bundle
        ) {
            // The listener is one-shot: it is removed first so a later result under the same key
            // cannot relaunch the request.
            thiz.childFragmentManager.clearFragmentResultListener(key)
            val isAllowRequestPermission: Boolean = bundle.getBoolean("isAllowRequestLocationPermission")
            if (isAllowRequestPermission) {
                thiz.launchPermissionRequest()
            } else {
                permissionStatusAction("cancel")
            }
        }
    }

    private var permissionStatusAction: ((result: String) -> Unit)? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    fun requestLocationPermission(
        requestAllowUIConfig: UIConfig,
        goSettingUIConfig: UIConfig
    ) {
        // When the fragment is not added, the call is ignored and no status is delivered.
        if (isAdded) {
            // The check's own callback is routed through deliverResult, so every outcome reaches
            // the callback stored by setPermissionStatusAction.
            checkLocationStatus(requestAllowUIConfig, goSettingUIConfig) {
                deliverResult(this, it)
            }
        }
    }

    fun setPermissionStatusAction(action: ((result: String) -> Unit)?) {
        this.permissionStatusAction = action
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // registerForActivityResult must run before the fragment is created, which onAttach
        // satisfies; results land in handlePermissionResult.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            handlePermissionResult(this, it)
        }
    }

    override fun onDestroy() {
        // Dropping the callback means results arriving after destruction are discarded and the
        // caller is no longer retained.
        permissionStatusAction = null
        super.onDestroy()
    }

    private fun notifyStatus(status: String) {
        permissionStatusAction?.invoke(status)
    }

    @Suppress("SwallowedException")
    private fun checkLocationStatus(
        requestAllowUIConfig: UIConfig,
        goSettingUIConfig: UIConfig,
        permissionStatusAction: (result: String) -> Unit
    ) {
        try {
            val permissions = AtomePermission.hasPermissions(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            val locationManager = ContextCompat.getSystemService(requireActivity(), LocationManager::class.java)
                ?: return
            val gpsEnabled = LocationManagerCompat.isLocationEnabled(locationManager)
            if (permissions && gpsEnabled) {
                permissionStatusAction("authorized")
            } else {
                // A disabled location service is handled before permission, and its settings
                // dialog opens the location source screen rather than the app page.
                if (!gpsEnabled) {
                    showGotoSettingDialog(
                        goSettingUIConfig,
                        LocationCompat.serviceErrorKey,
                        permissionStatusAction
                    )
                    return
                }

                val hasRequestedAny = hasAnyPermissionRequested(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )

                // Once the permission has been requested before, a false rationale flag means the
                // system will no longer show its prompt, so only the app settings page can grant
                // it. A first-time request gets the explanatory dialog instead.
                if (hasRequestedAny && !shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    showGotoSettingDialog(
                        goSettingUIConfig,
                        LocationCompat.permissionErrorKey,
                        permissionStatusAction
                    )
                } else {
                    showPermissionDialog(requestAllowUIConfig, permissionStatusAction)
                }
            }
        } catch (e: Exception) {
            // Any exception, such as requireActivity failing while detached, is reported as
            // notAuthorized.
            permissionStatusAction("notAuthorized")
            Timber.e(e)
        }
    }

    private fun launchPermissionRequest() {
        permissionLauncher?.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /**
     * Returns true at the first permission AppCache has recorded as requested; an empty argument
     * list gives false.
     */
    private fun hasAnyPermissionRequested(vararg permission: String): Boolean {
        permission.forEach {
            if (AppCache.getInstance().hasRequestedPermission(it)) {
                return true
            }
        }
        return false
    }

    private fun showPermissionDialog(
        requestAllowUIConfig: UIConfig,
        permissionStatusAction: (result: String) -> Unit,
    ) {
        // BOTTOM_SHEET and SPECIAL_PUP_UP have dedicated views; any other type falls back to the
        // centred CommonPopup.
        when (requestAllowUIConfig.type) {
            DisplayStyle.BOTTOM_SHEET -> showBottomSheetPermission(requestAllowUIConfig, permissionStatusAction)
            DisplayStyle.SPECIAL_PUP_UP -> showAllowRequestSpecialPopup(requestAllowUIConfig, permissionStatusAction)
            else -> showAllowRequestDialog(requestAllowUIConfig, permissionStatusAction)
        }
    }

    private fun showBottomSheetPermission(
        uiConfig: UIConfig,
        permissionStatusAction: (result: String) -> Unit
    ) {
        PermissionBottomSheetDialog
            .show(childFragmentManager, uiConfig)
        // The bottom sheet's answer is expected as a fragment result under KEY_REQUIRE_RESULT
        // carrying isAllowRequestLocationPermission. onChildResult turns true into a permission
        // request and false into cancel.
        childFragmentManager.setFragmentResultListener("KEY_REQUIRE_RESULT", this) { key, bundle ->
            onChildResult(this, permissionStatusAction, key, bundle)
        }
    }

    private fun showAllowRequestDialog(
        uiConfig: UIConfig,
        permissionStatusAction: (result: String) -> Unit,
    ) {
        CommonPopup.Builder(this.requireContext())
            .setTitle(uiConfig.title)
            .setContent(uiConfig.desc)
            .setConfirmText(uiConfig.positiveButton)
            .setDismissible(false)
            .setCancelableOnTouchOutside(false)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .setCancelText(uiConfig.negativeButton)
            .setOnConfirm {
                // Confirm launches the system prompt; its outcome arrives later through
                // handlePermissionResult, not here.
                onAllowRetry(this)
            }
            .setOnCancel {
                // afterNegative is optional text; when present it is shown as a failure toast
                // before cancel is reported.
                uiConfig.afterNegative?.let {
                    ToastUtils.showToast(
                        it,
                        ToastType.FAIL
                    )
                }
                permissionStatusAction("cancel")
            }
            .show(this.requireContext())
    }

    private fun showAllowRequestSpecialPopup(
        uiConfig: UIConfig,
        permissionStatusAction: (result: String) -> Unit
    ) {
        val activity = requireActivity()
        PermissionDisclosureDialog
            .newInstance(activity).showDisclosure(
            { onAllowRetry(this) },
            {
                uiConfig.afterNegative?.let {
                    ToastUtils.showToast(it, ToastType.FAIL)
                }
                permissionStatusAction("cancel")
            }
        )
    }

    private fun showGotoSettingDialog(
        uiConfig: UIConfig,
        statuses: String,
        permissionStatusAction: (result: String) -> Unit
    ) {
        CommonPopup.Builder(this.requireContext())
            .setTitle(uiConfig.title)
            .setContent(uiConfig.desc)
            .setConfirmText(uiConfig.positiveButton)
            .setCancelText(uiConfig.negativeButton)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .setEventName("OpenSetting")
            .setDismissible(false)
            .setOnConfirm {
                // statuses selects the target: the service key opens location source settings, and
                // anything else opens this package's app details page. If starting either fails,
                // the general settings screen is opened instead.
                runCatching {
                    if (LocationCompat.serviceErrorKey == statuses) {
                        val intent = Intent()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        startActivity(intent)
                    } else {
                        val intent = Intent()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", this.requireContext().packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                }.onFailure {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = Settings.ACTION_SETTINGS
                    startActivity(intent)
                }
                // The outcome is not known when settings opens, so the final status comes from
                // LocationCompat.observeLocationStatus, whose boolean maps to authorized or
                // notAuthorized.
                LocationCompat.observeLocationStatus(requireActivity()) { isSuccess ->
                    permissionStatusAction(
                        if (isSuccess) "authorized" else "notAuthorized"
                    )
                }
            }
            .setOnCancel {
                // Declining to open settings reports cancel.
                permissionStatusAction("cancel")
            }
            .show(this.requireContext())
    }
}
