package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.paylater.moudle.kyc.newocr.statemachine.MainState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class MainStateCollector(
    private val model: CameraViewModel
) : FlowCollector<MainState> {
    /**
     * The state is saved before it is handled, so the stored main state already matches when
     * handleMainState runs.
     */
    override suspend fun emit(state: MainState) {
        model.saveMainState(state)
        Timber.d("handleStateMachineState mainMachine state: ${state.javaClass.simpleName}")
        model.handleMainState(state)
    }
}
