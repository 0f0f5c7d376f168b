/*
 * Requests runtime permissions for a fragment or activity and turns the returned PermissionResult
 * into callbacks. Each request is posted to the main thread, where it registers a fragment-result
 * listener under a fresh random key tied to the caller's lifecycle. It then adds a
 * PermissionRequestFragment that carries that key and the bundle key "permission_result". When the
 * result arrives, allGrantedCallback chooses among onAction, onDeniedForever and onDenied, and
 * onCompleted runs afterwards in every case. The extension functions are members, so callers use
 * them within a PermissionRequester scope.
 */
package com.briretia.commonbiz.permission.request

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.briretia.paylater.deeplink.toArrayList
import java.util.UUID

private typealias ResultCallback = (PermissionResult) -> Unit

internal class PermissionRequester {

    companion object {
        /**
         * Posting to this main-looper handler runs listener registration and the fragment
         * transaction on the main thread, even when the request starts on another thread.
         */
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Has the same steps as handleFragmentResult: the outcome callbacks from
         * allGrantedCallback, followed by onCompleted.
         */
        private fun handleActivityResult(
            onDenied: (List<String>) -> Unit,
            onDeniedForever: (List<String>) -> Unit,
            onAction: () -> Unit,
            onCompleted: () -> Unit,
            permissionResult: PermissionResult
        ) {
            allGrantedCallback(
                permissionResult,
                onDenied,
                onDeniedForever,
                onAction
            )
            onCompleted.invoke()
        }

        private fun handleFragmentResult(
            onDenied: (List<String>) -> Unit,
            onDeniedForever: (List<String>) -> Unit,
            onAction: () -> Unit,
            onCompleted: () -> Unit,
            permissionResult: PermissionResult
        ) {
            allGrantedCallback(
                permissionResult, onDenied,
                onDeniedForever, onAction
            )
            onCompleted.invoke()
        }

        private fun allGrantedCallback(
            permissionResult: PermissionResult,
            onDenied: (List<String>) -> Unit,
            onDeniedForever: (List<String>) -> Unit,
            onAction: () -> Unit
        ) {
            val allRequest = permissionResult.allRequest
            // True only when granted contains every entry of allRequest.
            val allGranted =
                allRequest.all { permission -> permissionResult.granted.contains(permission) }
            // For example, granted [A] with allRequest [A] runs onAction. An empty granted list
            // never does, even when allRequest is empty.
            if (permissionResult.granted.isNotEmpty() && allGranted) {
                onAction.invoke()
            } else if (
                permissionResult.deniedForever.isNotEmpty() &&
                permissionResult.denied.size == permissionResult.deniedForever.size &&
                permissionResult.denied.containsAll(permissionResult.deniedForever) &&
                permissionResult.deniedForever.containsAll(permissionResult.denied)
            ) {
                // Reached when denied and deniedForever hold the same permissions, such as both
                // being [B]. Only onDeniedForever fires, and onDenied does not.
                onDeniedForever.invoke(permissionResult.deniedForever)
            } else {
                // 被永久拒绝的也属于 denied
                onDenied.invoke(permissionResult.denied)
                // For example, denied [A, B] and deniedForever [B] call onDenied([A, B]) and then
                // onDeniedForever([B]). When nothing was denied but not everything was granted,
                // onDenied still receives an empty list.
                if (permissionResult.deniedForever.isNotEmpty()) {
                    onDeniedForever.invoke(permissionResult.deniedForever)
                }
            }
        }

        // 在主线程注册结果监听并发起权限申请
        private fun postRequest(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            permissionList: List<String>,
            callback: ResultCallback
        ) {
            mainHandler.post {
                registerAndLaunch(fragmentManager, lifecycleOwner, permissionList, callback)
            }
        }

        private fun registerAndLaunch(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            permissionList: List<String>,
            callback: ResultCallback
        ) {
            // The listener is bound to lifecycleOwner. Each request uses its own key, so a later
            // request on the same manager does not replace this listener.
            val listenerKey = "permission_request_" + UUID.randomUUID()
            // Registration happens before the fragment is added, so the listener is in place when
            // the fragment sends its result.
            fragmentManager.setFragmentResultListener(
                listenerKey,
                lifecycleOwner
            ) { requestKey: String, bundle: Bundle ->
                onResultReceived(callback, permissionList, requestKey, bundle)
            }
            // The first element of the pair is the key the fragment passes to setFragmentResult,
            // and the second is the bundle key that onResultReceived reads.
            launchPermissionFragment(
                fragmentManager,
                permissionList,
                listenerKey to "permission_result"
            )
        }

        private fun onResultReceived(
            callback: ResultCallback,
            permissionList: List<String>,
            @Suppress("UNUSED") requestKey: String,
            bundle: Bundle
        ) {
            // API 33 and up use the typed getSerializable overload, and older versions use the
            // deprecated one with a checked cast. If no PermissionResult can be read,
            // PermissionResult.create builds one from the requested list so the callback still
            // runs.
            val permissionResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "permission_result",
                    PermissionResult::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("permission_result") as? PermissionResult
            }
            callback(
                permissionResult
                    ?: PermissionResult.create(permissionList)
            )
        }

        fun launchPermissionFragment(
            manager: FragmentManager,
            listPermission: List<String>,
            idPermissionRequest: Pair<String, String>?
        ) {
            // Both setters write into the new fragment's arguments before it is added.
            val permissionFragment = PermissionRequestFragment()
            permissionFragment.setRequestList(listPermission.toArrayList())
            permissionFragment.setPermissionRequest(idPermissionRequest)
            runCatching {
                val fragmentTag = PermissionRequestFragment::class.java.name
                val existingFragment = manager.findFragmentByTag(fragmentTag)
                // A new fragment is added only when no fragment has this tag, the tagged one is
                // not added, or its state is saved. Any tagged fragment is removed in the same
                // transaction. If an added fragment with unsaved state holds the tag, nothing is
                // added for this call. commitAllowingStateLoss lets the commit go ahead after
                // state is saved, and failures are swallowed by runCatching.
                if (existingFragment == null || !existingFragment.isAdded || existingFragment.isStateSaved) {
                    manager.beginTransaction().apply {
                        manager.findFragmentByTag(fragmentTag)?.let { staleFragment ->
                            remove(staleFragment)
                        }
                        add(permissionFragment, fragmentTag)
                        commitAllowingStateLoss()
                    }
                }
            }
        }

        private fun requestFromFragment(
            fragment: Fragment,
            listPermission: List<String>,
            callback: ResultCallback
        ) {
            // Uses the child manager with the fragment as lifecycle owner, so both the listener
            // and the headless fragment follow this fragment's lifecycle.
            val fragmentManager = fragment.childFragmentManager
            postRequest(fragmentManager, fragment, listPermission, callback)
        }

        private fun requestFromActivity(
            activity: FragmentActivity,
            listPermission: List<String>,
            callback: ResultCallback
        ) {
            // Uses the activity's support manager, with the activity as lifecycle owner.
            val fragmentManager = activity.supportFragmentManager
            postRequest(fragmentManager, activity, listPermission, callback)
        }
    }

    /**
     * Callers pass onCompleted before onAction, while the handler takes them the other way round;
     * the call below reorders them.
     */
    fun Fragment.requestPermissionsFromFragment(
        list: List<String>,
        onDenied: (List<String>) -> Unit,
        onDeniedForever: (List<String>) -> Unit,
        onCompleted: () -> Unit,
        onAction: () -> Unit
    ) {
        requestFromFragment(this, list) { permissionResult ->
            handleFragmentResult(
                onDenied,
                onDeniedForever,
                onAction,
                onCompleted,
                permissionResult
            )
        }
    }

    fun FragmentActivity.requestPermissionsFromActivity(
        list: List<String>,
        onDenied: (List<String>) -> Unit,
        onDeniedForever: (List<String>) -> Unit,
        onCompleted: () -> Unit,
        onAction: () -> Unit
    ) {
        requestFromActivity(this, list) { permissionResult ->
            handleActivityResult(
                onDenied,
                onDeniedForever,
                onAction,
                onCompleted,
                permissionResult
            )
        }
    }
}
