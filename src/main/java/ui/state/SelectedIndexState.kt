/*
 * Keeps a selected index in Compose state so readers of index recompose when it changes. setIndex
 * stores a new wrapper and then notifies the optional callback.
 */
package ui.state

import androidx.compose.runtime.mutableStateOf

class SelectedIndexState(
    index: IndexValue,
    private val onValueChanged: ((Int) -> Unit)?
) : IndexHolder {

    private val state = mutableStateOf(index)

    override val index: Int
        get() = state.value.index

    fun setIndex(value: Int) {
        // The wrapper is replaced and the callback fires on every call, even when the value is
        // unchanged.
        state.value = IndexValue(value)
        onValueChanged?.invoke(value)
    }
}
