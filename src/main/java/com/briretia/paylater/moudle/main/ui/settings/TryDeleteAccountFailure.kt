/*
 * Handles a failed delete-account request by posting a failure event, then either refreshing the
 * page or toasting the message.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.utils.ToastType
import proto.ActionOuterClass
import proto.EventOuterClass

internal fun tryDeleteAccountFailure(
    viewModel: CommonSettingsViewModel,
    code: String,
    msg: String?,
) {
    // The failure event, carrying the code and message, is posted first whatever the code is.
    viewModel.dispatchActionFromInner(
        effect = SettingsEffect.PostEvent(
            action = ActionOuterClass.Action.DeleteAccountRequestResult,
            status = ETStatusMessage(
                status = EventOuterClass.StatusMessage.Status.Failure,
                message = msg,
                stateCode = code
            )
        )
    )

    // 当出现 USER_HAS_UNPAID_BILLS 该错误码时，需要刷新页面
    if (code == "USER_HAS_UNPAID_BILLS") {
        viewModel.dispatchActionFromInner(SettingsEffect.Refresh)
    } else {
        // For other codes a null message shows no toast, leaving only the event.
        msg?.let {
            viewModel.dispatchActionFromInner(
                SettingsEffect.ShowToast(
                    toastType = ToastType.FAIL,
                    toastMessage = it
                )
            )
        }
    }
}
