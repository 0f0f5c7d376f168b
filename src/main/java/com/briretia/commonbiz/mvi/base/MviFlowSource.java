/*
 * Read side of an MVI store: one shared StateFlow plus separate flows for UI state, events and
 * effects.
 */
package com.briretia.commonbiz.mvi.base;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface MviFlowSource {
    StateFlow getSharedState();

    Flow getUiStateFlow();
    Flow getEventFlow();
    Flow getEffectFlow();
}
