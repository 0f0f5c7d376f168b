package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.paylater.moudle.kyc.newocr.statemachine.MainState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class MainStateCollector(private val viewModel: IqaCameraViewModel) : FlowCollector<MainState> {

    override suspend fun emit(value: MainState) {
        handleState(value)
    }

    private suspend fun handleState(state: MainState) {
        viewModel.logMainState(state)
        Timber.a.a("handleStateMachineState mainMachine state: ${state::class.java.simpleName}")
        // Logging happens before the state is applied, so each state is recorded even if applying
        // it suspends or throws.
        viewModel.applyMainState(state)
    }
}
