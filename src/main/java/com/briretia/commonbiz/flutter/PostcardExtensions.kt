/*
 * Chainable Postcard helpers that set a transition only in some cases and return the same
 * Postcard.
 */
package com.briretia.commonbiz.flutter

import com.alibaba.android.arouter.facade.Postcard

internal fun Postcard.applyTransitionFlag(transitionEnabled: Boolean): Postcard {
    if (!transitionEnabled) {
        // Zero enter and exit animations turn off the transition.
        withTransition(0, 0)
    }
    return this
}

internal fun Postcard.withTransitionPair(pair: Pair<Int, Int>?): Postcard {
    // A null pair leaves the transition unchanged.
    pair?.let { (enter, exit) ->
        withTransition(enter, exit)
    }
    return this
}
