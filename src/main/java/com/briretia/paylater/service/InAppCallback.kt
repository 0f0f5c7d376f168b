package com.briretia.paylater.service

import Ba.b_2
import Ca.c_2
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.moengage.inapp.model.actions.NavigationAction
import com.moengage.inapp.model.enums.NavigationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InAppCallback(private val deepLinkHandler: DeepLinkHandler) : b_2 {

    override fun onClick(clickData: c_2): Boolean {
        val actionResult = clickData.c()
        if (actionResult is NavigationAction &&
            actionResult.b == NavigationType.DEEP_LINKING
        ) {
            // handleUrl runs in a launched coroutine, so true is returned at once, before the link
            // is handled. Other actions and other navigation types return false.
            GlobalScope.launch(Dispatchers.b()) {
                deepLinkHandler.handleUrl(actionResult.c)
            }
            return true
        }
        return false
    }
}
