/*
 * Forwards a back-then-navigate request to handleBackAndNavigate, adding this handler's own
 * deepLinkHandler.
 */
package com.briretia.commonbiz.flutter

import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.utils.handleBackAndNavigate

internal suspend fun AtomeMethodCallHandler.backAndNavigateFlow(
    activity: FragmentActivity,
    backPointString: String,
    deeplink: String,
) {
    handleBackAndNavigate(activity, backPointString, deeplink, deepLinkHandler)
}
