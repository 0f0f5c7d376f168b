/*
 * Guide screen state, which has only a single initial value.
 */
package com.briretia.liveness.vm

import com.briretia.commonbiz.mvi.base.MviState

sealed class LocalGuideState : MviState {
    object InitialState : LocalGuideState()
}
