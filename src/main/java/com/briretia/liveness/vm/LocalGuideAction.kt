/*
 * Intents for the local guide screen, where InitSdkAction starts license fetching and submission.
 */
package com.briretia.liveness.vm

import com.briretia.commonbiz.mvi.base.MviIntent

sealed class LocalGuideAction : MviIntent {
    object InitSdkAction : LocalGuideAction()
}
