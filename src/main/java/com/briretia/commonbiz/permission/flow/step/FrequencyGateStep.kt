/*
 * Gates the flow by request frequency: with control off the step is Done, otherwise the
 * PermissionPolicy for frequencyControlKey decides, and a refused check blocks with NotDetermined
 * as the reported block status.
 */
package com.briretia.commonbiz.permission.flow.step

import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionPolicy
import com.briretia.commonbiz.permission.PermissionStatus

class FrequencyGateStep : BaseStep() {
    override fun isMeet(activity: FragmentActivity, option: Option): Boolean = true

    override fun name() = "FrequencyGateStep"

    override fun getBlockStatusAsSimple(): PermissionStatus = PermissionStatus.NotDetermined

    override fun doJob(activity: FragmentActivity, option: Option): StepStatus {
        if (!option.applyFrequencyControl) return StepStatus.Done
        val policy = PermissionPolicy.forKey(option.frequencyControlKey)
        val report = policy.checkFrequency()
        if (!report.allow) return StepStatus.Block
        return StepStatus.Done
    }
}
