/*
 * Requests the permission when it is not yet authorized and waits for the fragment result before
 * moving on.
 */
package com.briretia.commonbiz.permission.flow.step

import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.permission.FlowController
import com.briretia.commonbiz.permission.Option

class RequestPerm : BaseStep() {
    override fun isMeet(activity: FragmentActivity, option: Option): Boolean =
        !option.permission.isAuthorized(activity)

    override fun name() = "RequestPerm"

    override fun doJob(activity: FragmentActivity, option: Option): StepStatus {
        option.permission.requestPermission(
            activity,
            KEY_REQUEST_PERM to KEY_REQUEST_PERM_RESULT
        )
        // Returning the unchanged Ongoing status keeps onJob from calling the next step.
        return status
    }

    override fun init(activity: FragmentActivity, flow: FlowController, option: Option) {
        super.init(activity, flow, option)
        // Any result, granted or not, ends the step: callNext marks it Done and the flow proceeds.
        activity.supportFragmentManager.setFragmentResultListener(KEY_REQUEST_PERM, activity) { _, _ ->
            callNext()
        }
    }

    companion object {
        private const val KEY_REQUEST_PERM = "key.request.perm"
        private const val KEY_REQUEST_PERM_RESULT = "key.request.perm.result"
    }
}
