/*
 * Supplies the FlowController for an activity; the default method builds DefaultFlowController, so
 * implementers override it only to provide another subclass.
 */
package com.briretia.commonbiz.permission

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 可注入的 FlowController 工厂，默认创建 DefaultFlowController。
 * PermissionFlowManager 仅负责选择工厂并持有。
 */
interface FlowControllerFactory {
    fun createController(activity: FragmentActivity, resultFlow: MutableSharedFlow<Result>?): FlowController =
        DefaultFlowController(activity, resultFlow)
}
