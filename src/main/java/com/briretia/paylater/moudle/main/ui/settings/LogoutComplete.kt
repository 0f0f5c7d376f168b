/*
 * Runs when logout completes, whatever the cause: hides loading, broadcasts a LogoutEvent, resets
 * login state, then opens the guide screen as the only activity in a new task.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.Postcard
import com.briretia.core.events.LogoutEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LogoutComplete(private val viewModel: CommonSettingsViewModel) {
    suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
        // Posted on the default EventBus, so every subscriber registered for LogoutEvent receives
        // it.
        EventBus.getDefault().post(LogoutEvent())
        // Login state is reset before navigation leaves this screen.
        viewModel.resetLoginFromInner()
        Timber.d("navigator " + "/path/NewHomeGuideActivity")
        val postcard: Postcard = ARouter.getInstance().build("/path/NewHomeGuideActivity")
        // Open the guide screen as the root of a fresh task
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }
}
