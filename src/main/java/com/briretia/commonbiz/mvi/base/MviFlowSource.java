package com.briretia.commonbiz.mvi.base;

import kotlinx.coroutines.flow.d_2;
import kotlinx.coroutines.flow.h0_2;

/**
 * The flows a store exposes: one shared state, plus UI state, events and effects.
 */
public interface MviFlowSource {
    h0_2 getSharedState();

    d_2 getUiStateFlow();
    d_2 getEventFlow();
    d_2 getEffectFlow();
}
