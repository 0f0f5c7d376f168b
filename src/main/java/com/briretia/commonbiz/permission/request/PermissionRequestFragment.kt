/*
 * Runs a runtime-permission request inside a headless fragment and reports the outcome as a
 * fragment result. The list to request and a (result key, bundle key) pair arrive through
 * arguments. onCreate registers the multi-permission launcher, and onStart, on its first run only,
 * splits the list into manifest-declared and undeclared entries, skips granted ones and launches
 * the rest. The launcher callback sorts each answer into granted, denied and permanently denied
 * sets. dispatchResult then sends a PermissionResult under the pair's keys and removes the
 * fragment. onSaveInstanceState and an argument flag carry the sets across recreation.
 */
package com.briretia.commonbiz.permission.request

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.permission.AtomePermission
import com.blankj.utilcode.util.RomUtils
import com.briretia.commonbiz.permission.PermissionRegistry

class PermissionRequestFragment : Fragment(), ActivityResultCallback<Map<String, Boolean>> {
    private lateinit var launcher: ActivityResultLauncher<Array<String>>
    private val permissionContract = ActivityResultContracts.RequestMultiplePermissions()
    // 需要在申请的权限列表
    private val requestList = arrayListOf<String>()
    /**
     * The outcome sets are LinkedHashSets, so a permission added twice is kept once and the result
     * lists keep the order of adding.
     */
    private val granted: LinkedHashSet<String> = LinkedHashSet()
    private val denied: LinkedHashSet<String> = LinkedHashSet()
    private val deniedForever: LinkedHashSet<String> = LinkedHashSet()
    // 实际申请的权限
    private val realRequest: LinkedHashSet<String> = LinkedHashSet()
    /**
     * Denied permissions whose rationale flag after the dialog differs from the one recorded
     * before it, or that shouldRequestPermission forces through; dispatchResult hands a snapshot
     * of it to resolveRequest.
     */
    private val deniedStateChanged: LinkedHashSet<String> = LinkedHashSet()
    /**
     * The shouldShowRequestPermissionRationale value for each permission, recorded just before
     * launching, so that onPermissionResult can compare it with the value after the user answers.
     */
    private val permRequestState: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * Read in onCreate from the saved bundle and copied back into the sets by onStart after
     * recreation.
     */
    private var savedState: SaveInstance? = null

    companion object

    /**
     * Returns the permissions declared in the app's manifest. A missing activity, null package
     * info or any exception yields an empty list, and onStart then puts every requested permission
     * into denied.
     */
    private fun getManifestPermissions(): List<String> {
        return try {
            this.activity?.packageName?.let {
                this.activity?.packageManager?.getPackageInfo(it, PackageManager.GET_PERMISSIONS)?.requestedPermissions ?: arrayOf<String>()
            } ?: emptyArray<String>()
        } catch (e: Throwable) {
            arrayOf<String>()
        }.asList()
    }

    private fun isPermissionGranted(permission: String): Boolean {
        val context = this.context ?: return false
        return AtomePermission.hasPermissions(context, permission)
    }

    /**
     * 适配不同厂商的系统兼容性问题
     *
     * @param permission:String 待申请的权限名称
     * @param currentRequestState:Boolean 当前权限申请过程中`shouldShowRequestPermissionRationale`返回的值
     */
    private fun shouldRequestPermission(permission: String, currentRequestState: Boolean): Boolean {
        // With the registry flag set, or on Xiaomi for POST_NOTIFICATIONS, a denial always counts
        // as a change. Otherwise the result is true only when the rationale value moved. For
        // example, true before the dialog and false after gives true, and onPermissionResult then
        // marks the permission permanently denied; false before and false after gives false.
        if (PermissionRegistry.useForegroundWhenRequest()) return true
        return if (RomUtils.isXiaomi() && permission == Manifest.permission.POST_NOTIFICATIONS) {
            true
        } else {
            permRequestState[permission] != currentRequestState
        }
    }

    /**
     * Snapshots the launched, granted and state-changed sets for resolveRequest. It then adds to
     * deniedForever each denied permission whose rationale is now false and that resolveRequest's
     * result does not contain. An exception in that loop is ignored, and the result is still sent.
     */
    private fun dispatchResult() {
        val activity = this.activity ?: return
        val currentRealRequest = realRequest.toList()
        val currentGranted = granted.toList()
        val currentDeniedStateChanged = deniedStateChanged.toList()
        val reqResult = resolveRequest(activity, currentRealRequest, currentGranted, currentDeniedStateChanged)
        try {
            denied.forEach { denied ->
                val shouldShowRequestPermissionRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, denied)
                if (!shouldShowRequestPermissionRationale && !reqResult.contains(denied)) {
                    deniedForever.add(denied)
                }
            }
        } catch (e: Throwable) {
        }
        // Built from the full requested list, the three outcome sets as lists, and the permissions
        // actually launched.
        val permissionResult = PermissionResult(
            requestList,
            this.granted.toList(),
            this.denied.toList(),
            this.deniedForever.toList(),
            currentRealRequest
        )

        val args = this.arguments
        if (args != null) {
            // This is the pair stored by setPermissionRequest, with the result key first and the
            // bundle key second. Without it no result is sent, but the fragment is still removed.
            val serializable = args.getSerializable("key.result.permission.request")
            @Suppress("UNCHECKED_CAST")
            val idResult = serializable as? Pair<String, String>
            idResult?.let {
                setFragmentResult(
                    idResult.first,
                    bundleOf(idResult.second to permissionResult)
                )
            }
        }
        // Removes whichever fragment holds this class's name as its tag in the parent manager; any
        // failure is swallowed.
        kotlin.runCatching {
            val fragment =
                this.parentFragmentManager.findFragmentByTag(PermissionRequestFragment::class.java.name)
            fragment?.let {
                this.parentFragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

    // 权限请求
    private fun requestPermissions(permissionList: List<String>) {
        // Permissions that are already granted go straight into granted and are not asked for
        // again.
        val needRequestPermissions = arrayListOf<String>()
        permissionList.forEach {
            // 检查权限
            val granted = isPermissionGranted(it)
            if (granted) {
                // 已被赋予的权限、过滤掉
                this@PermissionRequestFragment.granted.add(it)
                return@forEach
            }

            needRequestPermissions.add(it)
        }
        // If everything was already granted, or the list is empty, the result is sent at once
        // without showing a dialog.
        if (needRequestPermissions.isEmpty()) {
            dispatchResult()
        } else {
            realRequest.addAll(needRequestPermissions)
            val activity = kotlin.runCatching { requireActivity() }.getOrNull()
            if (activity != null) {
                // The rationale flags are recorded before launch because onPermissionResult needs
                // the value from before the dialog. Without an activity, no baseline is stored.
                permRequestState.putAll(
                    needRequestPermissions.associateWith {
                        activity.shouldShowRequestPermissionRationale(
                            it
                        )
                    }
                )
            }
            // A launch failure is swallowed.
            kotlin.runCatching {
                launcher.launch(needRequestPermissions.toTypedArray())
            }
        }
    }

    /**
     * Adds to the existing arguments instead of replacing them, so setRequestList and
     * setPermissionRequest can be called in either order before the fragment is added.
     */
    private fun mergeArguments(args: Bundle) {
        val arguments = arguments
        if (arguments == null) {
            setArguments(args)
        } else {
            arguments.putAll(args)
        }
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        onPermissionResult(result)
    }

    fun onPermissionResult(result: Map<String, Boolean>) {
        // Ignores a result map that lacks any launched permission, and any result that arrives
        // after the fragment is detached.
        if (!result.keys.containsAll(realRequest)) {
            return
        }
        if (!isAdded) return
        val activity = kotlin.runCatching { requireActivity() }.getOrNull()
        result.entries.forEach {
            if (it.value) {
                this@PermissionRequestFragment.granted.add(it.key)
            } else {
                this@PermissionRequestFragment.denied.add(it.key)
                activity?.let { a ->
                    val currentRequestState = a.shouldShowRequestPermissionRationale(it.key)
                    // A denial with a changed rationale, or a forced case, goes into
                    // deniedStateChanged. If the rationale is also false after the dialog, the
                    // permission is marked permanently denied.
                    if (shouldRequestPermission(it.key, currentRequestState)) {
                        deniedStateChanged.add(it.key)
                        if (!currentRequestState) {
                            deniedForever.add(it.key)
                        }
                    }
                }
            }
        }
        dispatchResult()
    }

    /**
     * Stored under the argument key that onCreate copies into requestList.
     */
    fun setRequestList(requestList: ArrayList<String>) {
        mergeArguments(bundleOf("request_permission_list" to requestList))
    }

    /**
     * Stores the (result key, bundle key) pair that dispatchResult reads; a null pair leaves the
     * arguments unchanged.
     */
    fun setPermissionRequest(idPermissionRequest: Pair<*, *>?) {
        if (idPermissionRequest != null) {
            mergeArguments(
                bundleOf(
                    "key.result.permission.request" to idPermissionRequest
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment reaches STARTED.
        launcher = registerForActivityResult(permissionContract, this)
        // Copied only while requestList is still empty, so it is filled once; a missing or empty
        // argument list leaves it empty.
        if (requestList.isEmpty()) {
            arguments?.getStringArrayList("request_permission_list")?.let {
                if (it.isNotEmpty()) {
                    this.requestList.addAll(it)
                }
            }
        }
        this.savedState = savedInstanceState?.getSerializable("perm.save.instance") as? SaveInstance
    }

    /**
     * Saves copies of the granted, denied, launched and state-changed sets and the rationale
     * baselines, so a recreated fragment can still sort the pending result.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(
            "perm.save.instance", SaveInstance(
                ArrayList(granted),
                ArrayList(denied),
                ArrayList(realRequest),
                ArrayList(deniedStateChanged),
                HashMap(permRequestState)
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // This is only reached if onCreate did not register the launcher; a result built from the
        // current sets is then sent at once.
        if (!this::launcher.isInitialized) {
            dispatchResult()
            return
        }
        // 重建
        if (arguments?.getBoolean("request_permission_request") == true) {
            savedState?.let {
                granted.addAll(it.mGranted)
                this.denied.addAll(it.mDenied)
                this.realRequest.addAll(it.realRequest)
                deniedStateChanged.addAll(it.deniedStateChanged)
                permRequestState.putAll(it.permRequestState)
            }
            return
        }
        // 只申请一次
        this.arguments?.putBoolean("request_permission_request", true)
        // For example, requesting CAMERA together with a permission the manifest does not declare
        // puts the undeclared one in denied. Only CAMERA is passed on to requestPermissions.
        val permListReal = getManifestPermissions()
        val realRequestList = arrayListOf<String>()
        val refuseList = arrayListOf<String>()
        // 筛选出实际需要申请的权限
        requestList.forEach {
            if (permListReal.contains(it)) {
                realRequestList.add(it)
            } else {
                refuseList.add(it)
            }
        }
        this.denied.addAll(refuseList)
        requestPermissions(realRequestList)
    }
}
