/*
 * Static helpers for runtime permissions. They check whether permissions are granted, declared in
 * the manifest or permanently denied, start requests through PermissionRequester, remove leftover
 * permission fragments and relay results from a PermissionFlowManager. isDeniedForever builds on
 * hasPermissions, the rationale flag and filterNotRequested. The result helpers first attach the
 * manager to an activity and then collect the returned flow in a lifecycle scope, so collection
 * stops when that lifecycle ends.
 */
package com.briretia.commonbiz.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.permission.request.PermissionRequestFragment
import com.briretia.commonbiz.permission.request.PermissionRequester
import com.briretia.commonbiz.permission.request.filterNotRequested
import com.briretia.commonbiz.permission.ui.GotoSettingsFragment
import com.briretia.commonbiz.permission.ui.PermissionDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class AtomePermission {
    companion object {

        fun requestWithFragment(
            fragment: Fragment,
            list: List<String>,
            onDenied: (List<String>) -> Unit = {},
            onDeniedForever: (List<String>) -> Unit = {},
            onCompleted: () -> Unit = {},
            onAction: () -> Unit
        ) {
            // Each call creates a new PermissionRequester, and with() brings it into scope so its
            // extension on Fragment can be called on fragment.
            with(PermissionRequester()) {
                fragment.requestPermissionsFromFragment(list, onDenied, onDeniedForever, onCompleted, onAction)
            }
        }


        fun requestWithActivity(
            activity: FragmentActivity,
            list: List<String>,
            onDenied: (List<String>) -> Unit = {},
            onDeniedForever: (List<String>) -> Unit = {},
            onCompleted: () -> Unit = {},
            onAction: () -> Unit
        ) {
            with(PermissionRequester()) {
                activity.requestPermissionsFromActivity(list, onDenied, onDeniedForever, onCompleted, onAction)
            }
        }

        fun isDeniedForever(context: FragmentActivity, permission: String): Boolean {
            if (hasPermissions(context, permission)) {
                return false
            } else if (context.shouldShowRequestPermissionRationale(permission)) {
                return false
            } else {

                //unregistered request for permission
                val noRequestedPermission = filterNotRequested(context, listOf(permission))
                // A permission that was never requested also shows no rationale, so it is filtered
                // out here. Without this check a permission asked for the first time would read as
                // denied forever.
                if (noRequestedPermission.isNotEmpty()) {
                    return false
                }
            }

            // Reached only when the permission is not granted, no rationale is due and it was
            // requested before, for example after the user chose not to be asked again.
            return true
        }

        fun hasPermissions(context: Context, vararg permissions: String): Boolean{
            // Returns true only if every permission is granted. With no permissions passed, the
            // loop is skipped and the result is true.
            for (permission in permissions) {
                val result = ContextCompat.checkSelfPermission(
                    context,
                    permission
                )
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }

            return true
        }

        /**
         * A system permission can be asked for only when the app declares it in its manifest.
         */
        fun isPermissionApplicable(context: Context, permissions: Array<out String>): Boolean =
            isDeclaredInManifest(context, permissions)

        /*
          Registered in the AndroidManifest
         */
        internal fun isDeclaredInManifest(context: Context, permissions: Array<out String>): Boolean {
            return try {
                val packageInfo =
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_PERMISSIONS
                    )

                // Every entry of permissions must appear in requestedPermissions, so [CAMERA,
                // RECORD_AUDIO] against a manifest listing only CAMERA gives false. A null
                // requestedPermissions or an unknown package gives false, while an empty
                // permissions array against a non-null list gives true.
                packageInfo.requestedPermissions?.let {
                    for (permission in permissions) {
                        if (!it.contains(permission)) {
                            return false
                        }
                    }
                    true
                } ?: false
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                false
            }
        }

        fun removePermissionFragments(manager: FragmentManager?) {
            manager ?: return
            // The tags are the fragments' class names, so only fragments added under exactly those
            // tags are found.
            val tags: MutableList<String> = ArrayList()
            tags.add(PermissionDialogFragment::class.java.name)
            tags.add(GotoSettingsFragment::class.java.name)
            tags.add(PermissionRequestFragment::class.java.name)
            // Matches are gathered before anything is removed, and each one is removed in its own
            // committed transaction. runCatching drops any exception from lookup or commit, so a
            // failure here goes unreported.
            runCatching {
                val fragments: MutableList<Fragment> =
                    ArrayList()
                for (tag in tags) {
                    val fragment = manager.findFragmentByTag(tag)
                    if (fragment != null) {
                        fragments.add(fragment)
                    }
                }
                for (fragment in fragments) {
                    val transaction = manager.beginTransaction()
                    transaction.remove(fragment)
                    transaction.commit()
                }
            }
        }

        fun registerForPermResultWithLifecycle(
            lifecycleOwner: LifecycleOwner,
            activity: FragmentActivity,
            request: PermissionFlowManager,
            callback: (Result) -> Unit
        ): Job {
            // The flow is bound to activity, but collection follows lifecycleOwner, which may be a
            // fragment. The returned Job lets the caller cancel collection early.
            val flow = request.attach(activity)
             return lifecycleOwner.lifecycleScope.launch() {
                flow.collect {
                    callback(it)
                }
            }

        }

        fun registerForPermResult(
            activity: FragmentActivity,
            request: PermissionFlowManager,
            callback: (Result) -> Unit
        ) {

            // Works like the lifecycle variant, but it collects in the activity's own scope and
            // returns no Job, so collection lasts until the activity is destroyed.
            val flow = request.attach(activity)
            activity.lifecycleScope.launch {
                flow.collect {
                    callback(it)
                }
            }

        }
    }
}
