/*
 * Handles a failed follow or unfollow request by restoring the button state and, if there is a
 * message, showing it as a failure toast.
 */
package com.briretia.paylater.moudle.merchant.ui

import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.utils.FollowButtonHelper

object ChangeFollowStateError : Function4<FollowButtonHelper, Throwable, String?, String?, Unit> {
    override fun invoke(
        followStates: FollowButtonHelper,
        t: Throwable,
        code: String?,
        message: String?
    ) {
        // Sets 2 when still following, otherwise 0.
        followStates.setState(if (followStates.isFollowing) 2 else 0)
        message ?: return
        ToastUtils.showToast(message, ToastType.FAIL)
    }
}
