/*
 * Write side of an MVI store. It adds intent, action and side-effect input plus a state-observer
 * hook to the flows of MviFlowSource.
 */
package com.briretia.commonbiz.mvi.base;

import kotlin.jvm.functions.Function1;

public interface MviStore extends MviFlowSource {
    void sendIntent(MviIntent intent);

    void sendAction(ViewAction action);

    void postSideEffect(MviSideEffect effect);

    void bindStateObserver(Function1 block);

}
