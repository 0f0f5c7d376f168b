/*
 * Holds one FlowController per manager and starts requests on it. attach creates the controller
 * for an activity and returns a fresh result flow. startRequest derives a key, starts the flow and
 * records the Option under that key. Calling attach again replaces the controller.
 */
package com.briretia.commonbiz.permission

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Controller，负责统一创建与管理 FlowController，并向业务层提供最小化 API：
 * - attach: 绑定 Activity
 * - startRequest: 发起一次授权流程，并返回本次流程的 referenceId
 */
class PermissionFlowManager(
    private val controllerFactory: FlowControllerFactory? = null
) {
    private val optionsByKey = mutableMapOf<String, Option>()
    private var flowController: FlowController? = null

    class DefaultFlowControllerFactory : FlowControllerFactory

    fun attach(activity: FragmentActivity): SharedFlow<Result> {
        // With replay 0, Results emitted while nobody collects are dropped.
        val resultFlow = MutableSharedFlow<Result>(replay = 0)
        val factory = controllerFactory ?: DefaultFlowControllerFactory()
        flowController = factory.createController(activity, resultFlow)
        return resultFlow
    }

    fun startRequest(option: Option): String? {
        // Example: hashCode 42 and a clock of 1000 ms give "42_1000", which is then
        // Base64-encoded.
        val rawKey = "${this.hashCode()}_${System.currentTimeMillis()}"
        val key = Base64.encodeToString(rawKey.toByteArray(), Base64.NO_WRAP)

        // Guard against duplicate request with same key
        if (optionsByKey.containsKey(key)) return key

        // Returns null when attach was never called or start throws; the Option is recorded only
        // after start returns normally.
        return flowController?.let {
            runCatching {
                it.start(key, option)
                optionsByKey[key] = option
                key
            }
                .onFailure { it.printStackTrace() }
                .getOrNull()
        }
    }
}
