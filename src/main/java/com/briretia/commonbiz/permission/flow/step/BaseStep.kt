/*
 * Base for permission flow steps: onJob runs doJob and, when the result is Block or Done, posts
 * callNext so the FlowController proceeds. Steps waiting on a dialog or result return their
 * current status and call callNext later themselves. The status only moves forward and is saved to
 * a Bundle under the step name.
 */
package com.briretia.commonbiz.permission.flow.step

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.permission.FlowController
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionStatus

abstract class BaseStep : RequestStep {

    /**
     * Left out of serialization, so a deserialized step has no controller until init runs again.
     */
    @Transient
    private var flow: FlowController? = null

    private var currentStatus: StepStatus = StepStatus.Initial

    @Throws(Exception::class)
    abstract fun doJob(activity: FragmentActivity, option: Option): StepStatus

    protected open fun getBlockStatusAsSimple(): PermissionStatus? = null

    final override val blockStatus: PermissionStatus?
        get() {
            if (status == StepStatus.Block) return getBlockStatusAsSimple()
            return null
        }

    override val status: StepStatus
        get() = currentStatus

    override fun init(activity: FragmentActivity, flow: FlowController, option: Option) {
        this.flow = flow
    }

    override fun isFinal(): Boolean =
        currentStatus == StepStatus.Block || currentStatus == StepStatus.Done

    /**
     * Ongoing is assigned directly, not through setStatus; when doJob returns the current status
     * the step stays Ongoing and nothing is called here.
     */
    final override fun onJob(activity: FragmentActivity, option: Option) {
        currentStatus = StepStatus.Ongoing
        setStatus(doJob(activity, option))
        onJobDone()
        if (isFinal()) {
            callNext()
        }
    }

    open fun onJobDone() {}

    /**
     * An unknown name makes valueOf throw, and runCatching drops it; a saved Initial changes
     * nothing, since setStatus refuses non-increasing ordinals.
     */
    override fun onRestoreInstance(bundle: Bundle) {
        val stepKey = name() + "_StepStatus"
        if (bundle.containsKey(stepKey)) {
            val st = bundle.getString(stepKey)
            runCatching {
                setStatus(StepStatus.valueOf(st ?: StepStatus.Initial.name))
            }
        }
    }

    override fun onSavedInstance(bundle: Bundle) {
        bundle.putString(name() + "_StepStatus", currentStatus.name)
    }

    final override fun reset() {
        currentStatus = StepStatus.Initial
    }

    /**
     * Runs later on the handler; a step still Ongoing is marked Done first, while Block is kept.
     */
    protected fun callNext() {
        FlowController.mainHandler.post {
            if (!isFinal()) setStatus(StepStatus.Done)
            flow?.proceed()
        }
    }

    // 状态只前进，不会回退到更早的状态
    protected fun setStatus(newStatus: StepStatus) {
        val current = currentStatus
        if (newStatus.ordinal <= current.ordinal) return
        currentStatus = newStatus
    }

    protected fun setDialogShown() {
        flow?.cancel()
    }
}
