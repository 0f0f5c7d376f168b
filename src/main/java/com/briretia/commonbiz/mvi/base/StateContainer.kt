/*
 * Gives any ViewModel a Lazy<MviStore> whose container runs in that ViewModel's viewModelScope and
 * is created at the call.
 */
package com.briretia.commonbiz.mvi.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

fun ViewModel.lazyStateContainer(initialState: MviState): Lazy<MviStore> {
    return LazyStateContainer(
        initialState = initialState,
        parentScope = this.viewModelScope
    )
}
