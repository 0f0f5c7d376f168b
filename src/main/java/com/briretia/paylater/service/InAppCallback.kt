/*
 * Routes clicks on MoEngage in-app messages: a navigation action of type DEEP_LINKING is handed to
 * DeepLinkHandler on an IO coroutine, and any other action is declined.
 */
package com.briretia.paylater.service

import com.briretia.paylater.deeplink.DeepLinkHandler
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.model.ClickData
import com.moengage.inapp.model.actions.NavigationAction
import com.moengage.inapp.model.enums.NavigationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InAppCallback(private val deepLinkHandler: DeepLinkHandler) : OnClickActionListener {

    override fun onClick(clickData: ClickData): Boolean {
        val actionResult = clickData.action
        if (actionResult is NavigationAction &&
            actionResult.navigationType == NavigationType.DEEP_LINKING
        ) {
            GlobalScope.launch(Dispatchers.IO) {
                deepLinkHandler.handleUrl(actionResult.navigationUrl)
            }
            // Returns true as soon as the coroutine is launched, before handleUrl has run or
            // finished; false marks every non-deep-link action as not handled here.
            return true
        }
        return false
    }
}
