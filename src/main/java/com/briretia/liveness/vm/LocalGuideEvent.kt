/*
 * One-off events from the guide: go on with a license, or the license has expired.
 */
package com.briretia.liveness.vm

import com.briretia.commonbiz.mvi.base.MviSideEffect

sealed class LocalGuideEvent : MviSideEffect {
    data class GotoNextPage(val license: String?) : LocalGuideEvent()
    object LicenseExpired : LocalGuideEvent()
}
