package androidx.compose.ui.input.rotary

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import s0.a_2
import s0.b_2

/**
 * Defaults to null, so a lookup with no provider above it yields null.
 */
@ExperimentalComposeUiApi
val ModifierLocalRotaryScrollParent: ProvidableModifierLocal<b_2<RotaryScrollEvent>?> =
    modifierLocalOf { null }

/**
 * Adapts a RotaryScrollEvent callback to take any FocusAwareEvent (a_2). Any other event type
 * throws IllegalStateException instead of being ignored.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun focusAwareCallback(
    callback: (RotaryScrollEvent) -> Boolean
): (a_2) -> Boolean = { event ->
    (event as? RotaryScrollEvent)?.let { callback(it) } ?: error(
        "FocusAwareEvent is dispatched to the wrong FocusAwareParent."
    )
}

/**
 * [Modifier] that calls [onRotaryScrollEvent] when a [RotaryScrollEvent] is sent to it.
 *
 * @param onRotaryScrollEvent called when the user performs a RotaryScrollEvent.
 */
@ExperimentalComposeUiApi
fun Modifier.onRotaryScrollEvent(
    onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean
): Modifier = inspectable(
    debugInspectorInfo {
        name = "onRotaryScrollEvent"
        properties["onRotaryScrollEvent"] = onRotaryScrollEvent
    }
) {
    b_2(
        focusAwareCallback(onRotaryScrollEvent),
        null,
        ModifierLocalRotaryScrollParent
    )
}
