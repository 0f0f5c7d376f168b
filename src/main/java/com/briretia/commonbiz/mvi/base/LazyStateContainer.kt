/*
 * Implements Lazy<MviStore> but builds the RealContainer eagerly in init, so value is ready at
 * construction and isInitialized is always true afterwards.
 */
package com.briretia.commonbiz.mvi.base

import kotlinx.coroutines.CoroutineScope

class LazyStateContainer(
    initialState: MviState,
    parentScope: CoroutineScope,
) : Lazy<MviStore> {
    override val value: MviStore
    private var container: MviStore? = null

    init {
        container = container ?: RealContainer(
            initialState = initialState,
            lifecycleCoroutineScope = parentScope
        )
        value = container!!
    }

    override fun isInitialized() = container != null
}
