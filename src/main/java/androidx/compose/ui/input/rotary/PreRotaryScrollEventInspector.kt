/*
 * Fills an InspectorInfo with the name onPreRotaryScrollEvent and stores the given callback under
 * that same property key, for debug inspection.
 */
package androidx.compose.ui.input.rotary

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.InspectorInfo

@OptIn(ExperimentalComposeUiApi::class)
class PreRotaryScrollEventInspector(
    private val onPreRotaryScrollEvent: (RotaryScrollEvent) -> Boolean
) : Function1<InspectorInfo, Unit> {
    override fun invoke(information: InspectorInfo) {
        information.name = "onPreRotaryScrollEvent"
        information.properties["onPreRotaryScrollEvent"] = onPreRotaryScrollEvent
    }
}
