/*
 * Stops the flow with Block when the permission is already authorized, otherwise lets it continue;
 * blockStatus stays null because no block status is supplied.
 */
package com.briretia.commonbiz.permission.flow.step

import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.permission.Option

class CheckAllPermissionAuthed : BaseStep() {
    override fun isMeet(activity: FragmentActivity, option: Option): Boolean = true
    override fun name() = "CheckAllPermissionAuthed"
    override fun doJob(activity: FragmentActivity, option: Option): StepStatus =
        if (option.permission.isAuthorized(activity)) StepStatus.Block else StepStatus.Done
}
