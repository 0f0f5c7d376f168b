/*
 * Runs a permission request as an ordered list of steps that a subclass supplies through
 * createSteps. start builds and initialises the steps, stores them with the reference id and
 * Option in flowData, and posts the first proceed to the main thread. Each proceed either runs the
 * next eligible step or ends the flow: doFinal emits a Result on resultFlow and clears flowData.
 * flowData is the only state shared between calls, and while it is set, another start is ignored.
 * The flow is written to the activity's SavedStateRegistry and rebuilt in init, so a recreated
 * activity keeps its steps.
 */
package com.briretia.commonbiz.permission

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.permission.flow.step.RequestStep
import com.briretia.commonbiz.permission.flow.step.StepStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class FlowController(
    private val activity: FragmentActivity,
    private val resultFlow: MutableSharedFlow<Result>?,
) {

    companion object {
        /**
         * Shared by every controller; start uses it to defer the first proceed to the main looper.
         */
        val mainHandler: Handler = Handler(Looper.getMainLooper())

        private const val FLOW_KEY_STATE = "flow.key.state"
        private const val FLOW_KEY_STATE_ID = "flow.key.state.id"
        private const val FLOW_KEY_STATE_OPTION = "flow.key.state.option"
        private const val FLOW_KEY_STATE_STEP = "flow.key.state.step"
    }

    /**
     * Non-null only while a flow is active (set by start or by restore, cleared by doFinal).
     */
    private var flowData: FlowData? = null

    abstract fun createSteps(): List<RequestStep>

    init {
        // SavedStateRegistry throws if a provider is already registered under the key, so any
        // earlier provider is removed first and the newest controller for the activity owns the
        // state.
        activity.savedStateRegistry.unregisterSavedStateProvider(FLOW_KEY_STATE)
        activity.savedStateRegistry.registerSavedStateProvider(FLOW_KEY_STATE) {
            saveState()
        }

        // Any exception from the registry, such as reading too early in the lifecycle, yields
        // null, so the controller starts with no flow.
        val savedArgs: Bundle? = runCatching {
            if (activity.savedStateRegistry.isRestored) {
                activity.savedStateRegistry.consumeRestoredStateForKey(FLOW_KEY_STATE)
            } else {
                null
            }
        }.getOrNull()

        // Restore Steps
        savedArgs?.let {
            val referenceId = it.getString(FLOW_KEY_STATE_ID)
            val option = it.getSerializable(FLOW_KEY_STATE_OPTION) as? Option
            val stepSavedArgs = it.getBundle(FLOW_KEY_STATE_STEP) ?: bundleOf()

            // The flow is rebuilt only when the id, the Option and at least one saved step value
            // are present; otherwise flowData stays null and a later proceed does nothing.
            if (!referenceId.isNullOrEmpty() && option != null && stepSavedArgs.size() > 0) {
                // Fresh steps are created and initialised first, then given their saved values
                // from the same bundle saveState filled.
                val steps = createSteps().toMutableList().onEach { step ->
                    step.init(activity, this@FlowController, option)
                }

                steps.forEach { step ->
                    step.onRestoreInstance(stepSavedArgs)
                }

                flowData = FlowData(referenceId, option, steps)
            }
        }
    }

    /**
     * Called by the registry when the activity saves state; with no active flow it returns an
     * empty bundle, which fails the restore check in init.
     */
    private fun saveState(): Bundle {
        return flowData?.let {
            val stepValues = bundleOf()
            it.allSteps.forEach { step -> step.onSavedInstance(stepValues) }

            bundleOf(
                FLOW_KEY_STATE_ID to it.id,
                FLOW_KEY_STATE_OPTION to it.option,
                FLOW_KEY_STATE_STEP to stepValues
            )
        } ?: bundleOf()
    }

    private fun doFinal(lastStep: RequestStep? = null) {
        flowData?.let {
            if (it.id == null) return@let

            // Emission runs in a coroutine, while flowData is cleared at once below, so a new
            // start can begin before the Result is delivered.
            activity.lifecycleScope.launch(Dispatchers.Default) {
                resultFlow?.emit(
                    Result(
                        referenceId = it.id,
                        perm = it.option.permission,
                        hasDialogByFlow = it.isCancelled,
                        step = lastStep
                    )
                )
            }

            flowData = null
        }
    }

    /**
     * Example: with [A (final, not blocked), B, C], the search starts after A; if B is not met, C
     * runs; if neither is met, the flow ends reporting A.
     */
    private fun runSteps(steps: List<RequestStep>, option: Option) {
        // A blocked last final step ends the flow; otherwise continue with the steps after it.
        if (steps.isEmpty()) {
            doFinal()
        } else {
            val lastFinalStep = steps.findLast { it.isFinal() }
            if (lastFinalStep != null && lastFinalStep.status == StepStatus.Block) {
                doFinal(lastFinalStep)
            } else {
                // With no final step, the index is -1, so the search starts at the first step.
                val nextStep = findNextStep(
                    currentIndex = lastFinalStep?.let { steps.indexOf(it) } ?: -1,
                    option = option,
                    steps = steps
                )

                if (nextStep != null) {
                    // The step starts its own work; the flow only moves on when proceed is called
                    // again.
                    nextStep.onJob(activity, option)
                } else {
                    doFinal(lastFinalStep)
                }
            }
        }
    }

    /**
     * Walks forward one index per call, skipping steps that are final or whose isMeet is false,
     * and returns null past the end of the list.
     */
    private fun findNextStep(
        currentIndex: Int,
        option: Option,
        steps: List<RequestStep>
    ): RequestStep? {
        val next = steps.getOrNull(currentIndex + 1)

        return if (next == null) {
            null
        } else if (!next.isMeet(activity, option) || next.isFinal()) {
            findNextStep(currentIndex + 1, option, steps)
        } else {
            next
        }
    }

    /**
     * With no active flow, this only reaches doFinal, which then does nothing.
     */
    fun proceed() {
        val steps = flowData?.allSteps
        val option = flowData?.option
        if (steps == null || option == null) {
            doFinal()
        } else {
            runSteps(steps, option)
        }
    }

    /**
     * Returns without effect while another flow is active.
     */
    fun start(referenceId: String, option: Option) {
        if (flowData != null) {
            return
        }

        val steps = createSteps().toMutableList().onEach {
            it.init(activity, this@FlowController, option)
        }

        flowData = FlowData(
            id = referenceId,
            option = option,
            allSteps = steps
        )

        // run queue job
        mainHandler.post {
            proceed()
        }
    }

    /**
     * Only marks the flow; steps keep running, and the flag is reported as hasDialogByFlow in the
     * Result.
     */
    fun cancel() {
        flowData?.isCancelled = true
    }

}
