package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.paylater.moudle.kyc.newocr.statemachine.MainState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class MainStateCollector private constructor(
    private val saveMainState: (MainState) -> Unit,
    private val handleMainState: (MainState) -> Unit,
) : FlowCollector<MainState> {

    constructor(model: CameraViewModel) : this(model::saveMainState, model::handleMainState)

    /** IqaCameraViewModel's collector: the state is logged into its saved main state, then applied. */
    constructor(viewModel: IqaCameraViewModel) : this({ viewModel.mainState = it }, viewModel::updateMainState)

    /**
     * The state is saved before it is handled, so the stored main state already matches when
     * handleMainState runs, and each state is recorded even if applying it throws.
     */
    override suspend fun emit(state: MainState) {
        saveMainState(state)
        Timber.d("handleStateMachineState mainMachine state: ${state.javaClass.simpleName}")
        handleMainState(state)
    }
}
