/*
 * Shows the share bottom sheet only when the activity can take a fragment transaction and, when a
 * marketing context is given, reports the picked share channel to the marketing API. show makes a
 * unique request key, registers a fragment result listener under it, then passes the key to the
 * dialog. The dialog's result bundle reaches onChannelResult, which checks the channel code and
 * target type and reports on the IO dispatcher. The listener clears itself on the first result, so
 * each key serves one selection.
 */
package com.briretia.paylater.widget.webview.share

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.paylater.share.executor.ShareTargetType
import com.briretia.paylater.share.model.ShareConfig
import com.briretia.paylater.share.ui.ShareBottomSheetDialog
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import marketing.MarketingContext
import marketing.MarketingDataBuilder
import timber.log.Timber
import java.util.UUID

class ShareBottomSheetLauncher(
    private val activity: FragmentActivity,
    private val apiFactory: ApiFactory
) {
    /**
     * True only when the activity is not finishing or destroyed, is at least STARTED, and its
     * fragment manager has not saved state, the conditions for committing the dialog's fragment
     * transaction.
     */
    private fun isLifecycleReady(): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return false
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return false
        return !activity.supportFragmentManager.isStateSaved
    }

    private fun createRequestKey(): String {
        // The random UUID suffix keeps each show call's key distinct, so a result meant for an
        // earlier sheet cannot reach a newer listener.
        return "SHARE_CHANNEL_CLICK_REQUEST_KEY_${UUID.randomUUID()}"
    }

    private fun listenForResult(requestKey: String, marketingContext: MarketingContext?) {
        // With no marketing context there is nothing to report, so no listener is registered and
        // the sheet's result goes unheard.
        marketingContext ?: return
        // Clearing first replaces any listener already held under this key.
        activity.supportFragmentManager.clearFragmentResultListener(requestKey)
        // The activity is the lifecycle owner, so results are delivered only while it is at least
        // STARTED, and the listener is dropped when it is destroyed.
        activity.supportFragmentManager.setFragmentResultListener(
            requestKey,
            activity
        ) { resultKey, bundle ->
            onChannelResult(requestKey, marketingContext, resultKey, bundle)
        }
    }

    private fun onChannelResult(
        requestKey: String,
        marketingContext: MarketingContext,
        unusedRequestKey: String,
        bundle: Bundle
    ) {
        // One-shot listener cleanup.
        activity.supportFragmentManager.clearFragmentResultListener(requestKey)

        val channelCode = bundle.getString("RESULT_CHANNEL_CODE")
        val targetTypeName = bundle.getString("RESULT_TARGET_TYPE")
        // Both bundle entries must be present and non-empty, or the event is logged and dropped.
        if (channelCode.isNullOrEmpty() || targetTypeName.isNullOrEmpty()) {
            Timber.w("Share marketing event skipped: missing channel click result")
            return
        }
        // valueOf throws for a name that matches no ShareTargetType constant; that failure is
        // logged and nothing is reported.
        val targetType = runCatching { ShareTargetType.valueOf(targetTypeName) }
            .onFailure {
                Timber.d(
                    it,
                    "Share marketing event skipped: invalid target type=$targetTypeName"
                )
            }
            .getOrNull()
            ?: return

        // The report runs on IO inside the activity's scope, so it is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            reportMarketingEvent(
                marketData = marketingContext.marketingData,
                channelCode = channelCode,
                targetType = targetType
            )
        }
    }

    private suspend fun reportMarketingEvent(
        marketData: JsonObject?,
        channelCode: String,
        targetType: ShareTargetType
    ) {
        // Null marketing data, or a null result from the builder, ends reporting with at most a
        // log line.
        marketData ?: return
        val request = MarketingDataBuilder.build(
            marketData,
            channelCode,
            targetType
        ) ?: run {
            Timber.w("Share marketing event skipped: invalid marketData=$marketData")
            return
        }

        // API failures are only logged; nothing is retried or shown to the user.
        runCatching {
            apiFactory.getService(ApiService::class.java).postMarketingEvent(request)
        }.onFailure { throwable ->
            Timber.d(throwable, "Share marketing event failed")
        }
    }

    fun show(config: ShareConfig, marketingContext: MarketingContext?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // The check runs when the dispatched coroutine executes, not when show is called, so a
            // state change in between is caught.
            if (!isLifecycleReady()) {
                Timber.w("Share bottom sheet skipped: invalid lifecycle state for show")
                return@launch
            }
            val requestKey = createRequestKey()
            // The listener is registered before the dialog is shown, so a result always has a
            // receiver.
            listenForResult(requestKey, marketingContext)

            ShareBottomSheetDialog.show(
                activity.supportFragmentManager,
                config,
                requestKey
            )
        }
    }
}
