/*
 * Handles a task action that continues a flow at a URL taken from the extras bundle. If the URL is
 * missing or empty, a dialog that the user cannot dismiss shows a generic error, and confirming it
 * routes to the main screen through ARouter. Otherwise the deep link handler is taken from the
 * Hilt application graph, and the back-point stack path and the URL go to handleBackAndNavigate
 * inside a coroutine tied to the activity's lifecycle.
 */
package com.briretia.paylater.challenge.task

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.showConfirmDialog
import com.briretia.paylater.deeplink.DeepLinkHandlerHolder
import com.briretia.paylater.utils.handleBackAndNavigate
import com.blankj.utilcode.util.Utils
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

class FlowV3Task : ActionHandler {

    override fun doAction(
        context: FragmentActivity,
        extension: Bundle?,
        taskCallback: TaskCallback?
    ) {
        val redirectUrl = extension?.getString("KYC_NEW_FLOW_REDIRECT_URL")
        // A null bundle gives a null URL through the safe call, so it also ends up on the error
        // dialog.
        if (redirectUrl.isNullOrEmpty()) {
            showConfirmDialog(
                context,
                "",
                ViewUtils.getString2(R.string.error_msg_something_went_wrong),
                ViewUtils.getString2(R.string.got_it),
                cancelable = false,
                outsideTouchable = false
            ) {
                navigateToMain()
            }

        } else {

            val applicationContext = Utils.getApp().applicationContext
            // The handler comes from the application-level entry point rather than from injection,
            // because this task object is built without Hilt.
            val deepLinkHandlerHolder = EntryPointAccessors.fromApplication(
                applicationContext,
                DeepLinkHandlerHolder::class.java
            ) as DeepLinkHandlerHolder
            val deepLinkHandler = deepLinkHandlerHolder.getDeepLinkHandler()


            context.lifecycleScope.launch {

                // The back-point stack path may be absent; the null value is passed on unchanged.
                val backPointStackPath = extension.getString("KYC_NEW_FLOW_BACK_POINT_STACK")

                handleBackAndNavigate(context,
                    backPointStackPath,
                    redirectUrl,
                    deepLinkHandler
                )
            }
        }
    }

    /**
     * Routes by path string only; no extras are attached, so the main screen opens in its default
     * state.
     */
    private  fun navigateToMain() {
        val routerPath = "/path/main"
        Timber.d("navigationTo $routerPath")
        ARouter
            .getInstance()
            .build(routerPath)
            .navigation(null)
    }
}
