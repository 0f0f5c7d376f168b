/*
 * Sets the follow button to state 1, unlike the 0 or 2 other handlers set.
 */
package com.briretia.paylater.moudle.merchant.ui

import com.briretia.paylater.utils.FollowButtonHelper

object ChangeFollowStateLoading : Function1<FollowButtonHelper, Unit> {
    override fun invoke(followStates: FollowButtonHelper) {
        followStates.setState(1)
    }
}
