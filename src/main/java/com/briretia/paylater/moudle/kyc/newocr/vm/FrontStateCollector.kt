/*
 * Sends each front-side state from a flow to the camera view model, storing it before asking the
 * view model to update from it.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.paylater.moudle.kyc.newocr.statemachine.SubState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class FrontStateCollector(private val viewModel: IqaCameraViewModel) : FlowCollector<SubState> {
    override suspend fun emit(value: SubState) {
        handleState(value)
    }

    private suspend fun handleState(state: SubState) {
        // Stored first, so the view model's field already matches the state passed to
        // updateFrontState.
        viewModel.frontState = state
        Timber.d("handleStateMachineState frontMachine state: ${state::class.java.simpleName}")
        viewModel.updateFrontState(state)
    }
}
