/*
 * After a successful account deletion, posts a success event, closes every open activity and opens
 * the account-deleted screen through ARouter.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.alibaba.android.arouter.launcher.ARouter

import com.briretia.core.analytics.ETStatusMessage
import com.blankj.utilcode.util.ActivityUtils
import proto.ActionOuterClass
import proto.EventOuterClass
import timber.log.Timber

internal fun tryDeleteAccountSuccess(settingsViewModel: CommonSettingsViewModel) {
    // Posted before any activity is closed, with the fixed state code SUCCESS.
    settingsViewModel.dispatchActionFromInner(
        effect = SettingsEffect.PostEvent(
            action = ActionOuterClass.Action.DeleteAccountRequestResult,
            status = ETStatusMessage(
                status = EventOuterClass.StatusMessage.Status.Success,
                stateCode = "SUCCESS"
            )
        )
    )

    // Clears the whole activity stack, so the screen opened below has nothing beneath it.
    ActivityUtils.finishAllActivities()

    Timber.d("navigator /path/AccountDeletedActivity")

    // Navigation comes last, after the event and ActivityUtils.finishAllActivities().
    ARouter.getInstance()
        .build("/path/AccountDeletedActivity")
        .navigation()
}
