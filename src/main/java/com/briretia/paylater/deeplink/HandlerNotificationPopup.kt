/*
 * Opens the notification permission dialog for a deep link, filling it from the link query, the
 * current user and the cached global config.
 */
package com.briretia.paylater.deeplink

import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.widget.NotificationPermissionDialog
import com.briretia.core.deeplink.DeepLinkInfo

internal fun DeepLinkHandler.handlerNotificationPopup(act: FragmentActivity, deepLinkInfo: DeepLinkInfo) {
    // A missing query, a missing key or a non-string value all fall back to an empty subtitle.
    val subTitle: String = deepLinkInfo.query?.get("subTitle") as? String ?: ""
    val userId: String? = userRepo.getUserInfo()?.userId
    // With no cached config, the business flag is false and the preferences are null.
    val isBusinessState: Boolean = globalConfigUtil.getCachedConfig()?.isNotificationPreferencesOn ?: false
    val preferences = globalConfigUtil.getCachedConfig()?.preferences
    NotificationPermissionDialog.show(
        act,
        subTitle,
        userId,
        isBusinessState,
        preferences
    )
}
