package com.briretia.paylater.helper.popup

import android.view.Gravity
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.network.Broadcast
import com.briretia.commonbiz.network.BroadcastButton
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.utils.CommonUiUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a configurable popup based on [Broadcast] data from the backend.
 *
 * @param broadcast The broadcast data from the API, or null if none.
 * @param fireCheckNext Callback to proceed to the next check in the sequence.
 * @param onHandleUrl Callback to handle URL button actions.
 * @param onHandleContractSigning Callback to handle contract signing button actions.
 */
suspend fun handleConfiguredPopup(
    broadcast: Broadcast?,
    fireCheckNext: (Boolean) -> Unit,
    onHandleUrl: (String?) -> Unit,
    onHandleContractSigning: ((String?, String?) -> Unit)? = null,
) {
    // Runs on the main thread because the popup is built and shown here, and its callbacks write
    // and read allowNext inside this block.
    withContext(Dispatchers.Main) {
        if (broadcast == null) {
            // With no broadcast there is nothing to show, so the check sequence continues at once.
            fireCheckNext(true)
            return@withContext
        }

        val activity = ActivityUtils.getTopActivity() ?: run {
            // With no activity to show the popup on, the check sequence continues at once.
            fireCheckNext(true)
            return@withContext
        }

        // Mark as loaded for tracking if needed
        if (broadcast.frequency == "ONLY_ONE_TIME") {
            CommonCache.getInstance().markBroadcastShown(broadcast.id, "HOME")
        } else if (broadcast.frequency == "EVERY_TIME") {
            // Broadcasts with a FORCE_UPGRADE button are not marked as loaded here.
            val hasVersionUpgrade = broadcast.cta.buttons?.any { it.type == "FORCE_UPGRADE" } == true
            // Broadcasts with a FORCE_UPGRADE button are left unmarked, so they stay eligible to
            // show again on later checks.
            if (!hasVersionUpgrade) {
                CommonCache.getInstance().markLoaded(broadcast.id, "HOME")
            }
        }

        val cta = broadcast.cta
        
        // Starts true, so a dismiss with no button press (back key or outside touch, when allowed)
        // lets the sequence go on.
        var allowNext = true


        // A missing allowDismiss counts as dismissable.
        val allowDismiss = cta.allowDismiss ?: true
        
        // Find buttons
        // The first button is the confirm button, the second one the cancel button
        val positiveButton = cta.buttons?.getOrNull(0)
        // Only the first two buttons are used. A null or short list leaves the matching button
        // unset here.
        val negativeButton = cta.buttons?.getOrNull(1)

        val builder = ConfirmPopup.Builder(activity)
            .setContent(cta.content)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .setOutsideTouchable(allowDismiss)
            .setCancelable(allowDismiss)
            .setOnDismiss {
                // Reads allowNext when the popup is dismissed, so the value from the last handled
                // button decides.
                fireCheckNext(allowNext)
            }

        // Configure Title
        cta.title?.let { builder.setTitle(it) }

        // Configure Positive Button
        if (positiveButton != null) {
            val text = positiveButton.title ?: ViewUtils.getString2(R.string.ok)
            builder.setConfirmText(text)
            builder.setOnConfirm {
                allowNext = handleButtonClick(
                    button = positiveButton,
                    onHandleUrl = onHandleUrl,
                    onHandleContractSigning = onHandleContractSigning
                )
            }
        }

        // Configure Negative Button
        if (negativeButton != null) {
            val text = negativeButton.title ?: ViewUtils.getString2(R.string.paylater_cancel)
            builder.setCancelText(text)
            builder.setOnCancel {
                allowNext = handleButtonClick(
                    button = negativeButton,
                    onHandleUrl = onHandleUrl,
                    onHandleContractSigning = onHandleContractSigning
                )
            }
        }

        builder.showWithDefaults(activity)
    }
}

/**
 * Runs the action of a broadcast button and returns whether the next check may proceed.
 */
fun handleButtonClick(
    button: BroadcastButton,
    onHandleUrl: ((String?) -> Unit)? = null,
    onHandleContractSigning: ((String?, String?) -> Unit)? = null,
): Boolean {
    var allowNext = true
    // A non-blank display value takes precedence over type when choosing the action.
    val type = button.display?.takeIf { it.isNotBlank() } ?: button.type
    
    when (type) {
        "CLOSE_APP" -> {
            // runCatching keeps a failure in exitApp from escaping into the popup callback.
            runCatching { AppUtils.exitApp() }
            allowNext = true
        }
        "UPGRADE" -> {
            val activity = ActivityUtils.getTopActivity()
            CommonUiUtils.openStoreListing(activity)
            // False stops the next check while the store listing is opened.
            allowNext = false
        }
        "FORCE_UPGRADE" -> {
            val activity = ActivityUtils.getTopActivity()
            CommonUiUtils.openStoreListing(activity)
            // Force upgrade also closes the application
            runCatching { AppUtils.exitApp() }
            // True after exiting, unlike UPGRADE, which returns false.
            allowNext = true
        }
        "SIGN_CONTRACT" -> {
            onHandleContractSigning?.invoke(button.contractSignMethod, button.contractCode)
            // False stops the next check while contract signing is handed off.
            allowNext = false
        }
        "URL" -> {
            onHandleUrl?.invoke(button.link)
            allowNext = false
        }
        "DISMISS" -> {
            allowNext = true
        }
        else -> {
            // Unknown types behave like DISMISS and let the sequence continue.
            allowNext = true
        }
    }
    return allowNext
}
