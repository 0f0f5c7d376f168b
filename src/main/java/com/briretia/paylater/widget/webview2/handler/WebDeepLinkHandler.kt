/*
 * Routes deep-link URIs from the web page to the app's deep-link helper. It also keeps the last
 * non-empty referenceId query value across saveState and restoreState. handleDeepLink returns true
 * when the helper can handle the URI, or when the URI's type is unknown and the upgrade dialog is
 * shown. It returns false for any other parse result.
 */
package com.briretia.paylater.widget.webview2.handler

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.briretia.core.deeplink.DeepLinkParseResult
import com.briretia.paylater.utils.showUpgradeDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors
import app.webview2.ServiceProvider
import app.webview.model.BaseWebViewModel

class WebDeepLinkHandler(
    activity: FragmentActivity,
    clientModule: BaseWebViewModel,
) : WebViewHandlerBase(activity, clientModule) {
    private val api = EntryPointAccessors.fromActivity(activity, ServiceProvider::class.java)
    var referenceId: String? = null
        private set

    fun handleDeepLink(uri: Uri): Boolean {
        val helper = api.deepLinkHandler
        val parseResult = helper.checkDeepLink(uri)
        return when (parseResult) {
            DeepLinkParseResult.CAN_HANDLE -> {
                val referenceId = uri.getQueryParameter("referenceId")
                // An absent or empty referenceId leaves the previously stored one in place.
                if (!referenceId.isNullOrEmpty()) {
                    this.referenceId = referenceId
                }
                // GlobalScope is not bound to the activity, so handling continues on IO even when
                // close=1 finishes the activity below.
                GlobalScope.launch(Dispatchers.IO) {
                    helper.handleUrl(uri)
                }
                if ("1" == uri.getQueryParameter("close")) {
                    activity.finish()
                }
                true
            }
            DeepLinkParseResult.CAN_NOT_HANDLE_UNKNOWN_TYPE -> {
                activity.showUpgradeDialog()
                true
            }
            else -> false
        }
    }



    override fun saveState(bundle: Bundle) {
        bundle.putString("referenceId", referenceId)
    }

    fun restoreState(bundle: Bundle) {
        // A missing key restores null.
        referenceId = bundle.getString("referenceId",null)
    }
}
