/*
 * Requests Android runtime permissions from a Fragment or FragmentActivity by adding a headless
 * request fragment and waiting for its fragment result. Each request is posted to the main thread,
 * then queued per FragmentManager in a shared map, so only the head of a queue has a fragment and
 * result listener active. When that result arrives, the callback runs and the next queued request
 * starts. The result becomes onAction, onDenied or onDeniedForever, and onCompleted follows. The
 * extension functions are class members, so callers need a PermissionRequire receiver in scope.
 */
package com.briretia.commonbiz.permission.request

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.briretia.paylater.deeplink.toArrayList

/**
 * 运行时权限申请工具
 */
class PermissionRequire {

    /** Fragment 扩展 API */
    fun Fragment.requestPermissionCompat(
        list: List<String>,
        onDenied: (List<String>) -> Unit = {},
        onDeniedForever: (List<String>) -> Unit = {},
        onCompleted: () -> Unit = {},
        onAction: () -> Unit
    ) = requestFromFragment(this, list) { result ->
        dispatchResult(result, onDenied, onDeniedForever, onAction)
        // Runs after dispatchResult whichever branch was taken, including for a fallback result.
        onCompleted()
    }

    /** Activity 扩展 API */
    fun FragmentActivity.requestPermissionCompatActivity(
        list: List<String>,
        onDenied: (List<String>) -> Unit = {},
        onDeniedForever: (List<String>) -> Unit = {},
        onCompleted: () -> Unit = {},
        onAction: () -> Unit
    ) = requestFromActivity(this, list) { result ->
        dispatchResult(result, onDenied, onDeniedForever, onAction)
        // Same flow as the Fragment variant, but the queue key is the activity's
        // supportFragmentManager and the activity is the lifecycle owner.
        onCompleted()
    }

    /**
     * State here is shared by every PermissionRequire instance and is reached through mainHandler
     * posts and lifecycle or result callbacks.
     */
    companion object {
        /** 主线程 Handler */
        private val mainHandler = Handler(Looper.getMainLooper())

        /** 每个 FragmentManager 上排队中的请求，队首为正在进行的请求 */
        private val pendingRequests = HashMap<FragmentManager, ArrayDeque<Runnable>>()

        /** 根据权限结果分发不同逻辑 */
        private fun dispatchResult(
            result: PermissionResult,
            onDenied: (List<String>) -> Unit = {},
            onDeniedForever: (List<String>) -> Unit = {},
            onAction: () -> Unit = {}
        ) {
            // all() is also true for an empty allRequest, so the first branch additionally
            // requires a non-empty granted list.
            val allPermissionsGranted = result.allRequest.all { it in result.granted }
            when {
                result.granted.isNotEmpty() && allPermissionsGranted -> onAction()
                // Fires only when denied and deniedForever hold the same permissions; for example,
                // denied=[B] and deniedForever=[B] calls only onDeniedForever.
                result.deniedForever.isNotEmpty() &&
                        result.denied.size == result.deniedForever.size &&
                        result.denied.containsAll(result.deniedForever) &&
                        result.deniedForever.containsAll(result.denied) ->
                    onDeniedForever(result.deniedForever)
                else -> {
                    // In the mixed case, such as denied=[A,B] and deniedForever=[B], the calls are
                    // onDenied([A,B]) and then onDeniedForever([B]). onDenied may receive an empty
                    // list.
                    onDenied(result.denied)
                    if (result.deniedForever.isNotEmpty()) onDeniedForever(result.deniedForever)
                }
            }
        }

        /** Fragment 入口 */
        private fun requestFromFragment(
            fragment: Fragment,
            list: List<String>,
            callback: PermissionCallback
        ) = postRequest(fragment.childFragmentManager, fragment, list, callback)

        /** Activity 入口 */
        private fun requestFromActivity(
            activity: FragmentActivity,
            list: List<String>,
            callback: PermissionCallback
        ) = postRequest(activity.supportFragmentManager, activity, list, callback)

        /** 通过主线程 Handler post 执行 */
        private fun postRequest(
            manager: FragmentManager,
            owner: LifecycleOwner,
            list: List<String>,
            callback: PermissionCallback
        ) {
            // Posting lets callers use any thread, and the owner's lifecycle state is read when
            // the post runs.
            mainHandler.post {
                showRequestFragment(manager, owner, list, callback)
            }
        }

        /** 按 FragmentManager 排队，一次只进行一个请求 */
        private fun showRequestFragment(
            manager: FragmentManager,
            owner: LifecycleOwner,
            list: List<String>,
            callback: PermissionCallback
        ) {
            // A destroyed owner bypasses the queue and never gets a map entry or observer.
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return startRequest(manager, owner, list, callback)
            }
            // The first request for a manager creates its queue and ties cleanup to that
            // requester's lifecycle.
            val queue = pendingRequests.getOrPut(manager) {
                ArrayDeque<Runnable>().also { created ->
                    owner.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            // This is an identity check: once the entry is removed or replaced by
                            // a newer deque, this observer detaches on its next event instead of
                            // touching the new queue.
                            if (pendingRequests[manager] !== created) {
                                source.lifecycle.removeObserver(this)
                            } else if (event == Lifecycle.Event.ON_DESTROY) {
                                // Drops the remaining queued requests for a destroyed owner.
                                pendingRequests.remove(manager)
                            }
                        }
                    })
                }
            }
            queue.addLast(Runnable { startRequest(manager, owner, list, callback) })
            // Size 1 means the queue was idle, so this request starts now; otherwise it waits for
            // startNextRequest.
            if (queue.size == 1) queue.first().run()
        }

        /** 开始队列中的下一个请求 */
        private fun startNextRequest(manager: FragmentManager) {
            val queue = pendingRequests[manager] ?: return
            // Removes the head, which is the request whose result just arrived.
            queue.removeFirstOrNull()
            if (queue.isEmpty()) {
                // Removing the entry makes the lifecycle observer detach on its next event.
                pendingRequests.remove(manager)
            } else {
                val next = queue.first()
                mainHandler.post {
                    // The finished request removes its fragment in a pending transaction; run it
                    // first, so the next fragment is added and not dropped.
                    runCatching { manager.executePendingTransactions() }
                    next.run()
                }
            }
        }

        /** 注册 Fragment 结果监听并发起请求 */
        private fun startRequest(
            manager: FragmentManager,
            owner: LifecycleOwner,
            list: List<String>,
            callback: PermissionCallback
        ) {
            // Registered before the fragment is added and bound to owner's lifecycle. Requests on
            // the same manager are queued, so only one listener with this key is active at a time.
            manager.setFragmentResultListener(
                "permission_request",
                owner
            ) { _, bundle ->
                onFragmentResult(callback, list, bundle)
                // Advancing only after the callback keeps callback order equal to queue order.
                startNextRequest(manager)
            }
            // The pair gives the fragment the result key this listener uses and the bundle key
            // read in onFragmentResult.
            addRequestFragment(manager, list, "permission_request" to "permission_result")
        }

        /** 处理 Fragment 返回的权限结果 */
        private fun onFragmentResult(
            callback: PermissionCallback,
            list: List<String>,
            bundle: Bundle
        ) {
            // API 33 and newer use the typed getter; older versions cast, which gives null for a
            // missing or wrong-typed value.
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("permission_result", PermissionResult::class.java)
            else
                @Suppress("DEPRECATION")
                bundle.getSerializable("permission_result") as? PermissionResult
            // A null result falls back to PermissionResult.create built from the requested list,
            // so the callback still runs.
            callback(result ?: PermissionResult.create(list))
        }

        /** 将权限申请 Fragment 加入 FragmentManager */
        fun addRequestFragment(
            manager: FragmentManager,
            listPermission: List<String>,
            pair: Pair<String, String>?
        ) {
            PermissionRequestFragment().apply {
                setRequestList(listPermission.toArrayList())
                setPermissionRequest(pair)
            }.let { fragment ->
                runCatching {
                    val fragmentTag = PermissionRequestFragment::class.java.name
                    val topFragment = manager.findFragmentByTag(fragmentTag)
                    // If a fragment with this tag is attached and its state is not saved, the call
                    // returns without adding the new fragment.
                    if (topFragment?.isAdded == true && !topFragment.isStateSaved) return@runCatching
                    manager.beginTransaction().apply {
                        val topFragment = manager.findFragmentByTag(
                            fragmentTag
                        )
                        // A leftover fragment with the tag, such as one present while state was
                        // saved, is replaced. commitAllowingStateLoss permits committing after
                        // state save, and runCatching swallows any exception.
                        topFragment?.let { remove(it) }
                        // 添加新的 Fragment
                        add(fragment, fragmentTag)
                    }.commitAllowingStateLoss()
                }
            }
        }
    }
}

/** 便捷引用类型 */
internal typealias PermissionCallback = (PermissionResult) -> Unit
