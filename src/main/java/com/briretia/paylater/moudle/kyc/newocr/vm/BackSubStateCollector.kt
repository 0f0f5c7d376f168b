/*
 * Sends each back-side sub state from the flow to the view model. It is saved first and its class
 * name is logged before it is handled, so the stored state is current during handling.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.paylater.moudle.kyc.newocr.statemachine.SubState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class BackSubStateCollector(
    private val model: CameraViewModel
) : FlowCollector<SubState> {
    override suspend fun emit(state: SubState) {
        model.saveBackSubState(state)
        Timber.d("handleStateMachineState backMachine state: ${state.javaClass.simpleName}")
        model.handleBackState(state)
    }
}
