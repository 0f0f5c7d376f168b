package com.briretia.commonbiz.permission

import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.permission.flow.step.CheckAllPermissionAuthed
import com.briretia.commonbiz.permission.flow.step.FrequencyGateStep
import com.briretia.commonbiz.permission.flow.step.GotoSettings
import com.briretia.commonbiz.permission.flow.step.RequestPerm
import com.briretia.commonbiz.permission.flow.step.RequestStep
import com.briretia.commonbiz.permission.flow.step.ShowGuild
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The permission flow the app runs: it ends at once when everything is granted, keeps to the
 * frequency limit, explains the permission in the guide, asks the system, and offers the settings
 * page when asking can no longer help.
 */
class DefaultFlowController(
    activity: FragmentActivity,
    resultFlow: MutableSharedFlow<Result>?,
) : FlowController(activity, resultFlow) {

    override fun createSteps(): List<RequestStep> = listOf(
        CheckAllPermissionAuthed(),
        FrequencyGateStep(),
        ShowGuild(),
        RequestPerm(),
        GotoSettings(),
    )
}
