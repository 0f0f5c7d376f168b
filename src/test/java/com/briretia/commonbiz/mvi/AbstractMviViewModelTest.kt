/*
 * Checks that AbstractMviViewModel applies actions to its state in the order they are sent. A
 * counter view model adds each action's amount to the count. After two actions and a drained main
 * looper, the state must equal their sum.
 */
package com.briretia.commonbiz.mvi

import android.os.Looper
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.MviState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AbstractMviViewModelTest {
    data class Count(val value: Int = 0) : MviState
    data class Add(val by: Int) : MviIntent

    /**
     * The count starts at Count(0), and no side effects are used.
     */
    class CounterViewModel : AbstractMviViewModel<Count, Add, com.briretia.commonbiz.mvi.base.MviSideEffect>(Count()) {
        /**
         * setState reduces the current state, so the value goes from 0 to 2, then from 2 to 5.
         */
        override fun handleAction(action: Add) = setState { copy(value = value + action.by) }
    }

    @Test
    fun actionsReduceTheStateInOrder() {
        val viewModel = CounterViewModel()
        viewModel.sendAction(Add(2))
        viewModel.sendAction(Add(3))
        // Draining the main looper applies any pending actions before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, viewModel.currentState.value)
    }
}
