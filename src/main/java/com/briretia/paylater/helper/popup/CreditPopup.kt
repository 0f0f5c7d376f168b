package com.briretia.paylater.helper.popup

import android.content.Context
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.user.CreditInfoNewFlow
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.ConfirmPopup
import com.blankj.utilcode.util.ActivityUtils
import app.bridge.DeepLinkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend function to show credit popup (blocked)
 *
 * @param creditInfoNewFlow CreditInfoNewFlow object containing the status
 * @param globalConfigUtil Config used to check whether the blocked popup is enabled
 * @param onDismissListener Listener to be called when dialog is dismissed
 */
suspend fun handleCreditPopup(
    creditInfoNewFlow: CreditInfoNewFlow?,
    globalConfigUtil: GlobalConfigUtil,
    onDismissListener: (allowNext: Boolean) -> Unit
) {
    // Starts on Default; the alert helpers switch to Main themselves before building the popup.
    withContext(Dispatchers.Default) {
        if (creditInfoNewFlow == null) {
            // False means no next check follows; every path that shows nothing passes false.
            onDismissListener(false)
            return@withContext
        }

        val context = ActivityUtils.getTopActivity() ?: run {
            onDismissListener(false)
            return@withContext
        }

        // Only the BLOCKED status leads to a popup.
        if (creditInfoNewFlow.status != "BLOCKED") {
            onDismissListener(false)
            return@withContext
        } else {
            // Handle blocked status
            if (!globalConfigUtil.isAbTestBranch("Homepage_blocked_popup_display", "Branch A", false)) {
                onDismissListener(false)
                return@withContext
            }

        // A null isOverdue counts as not overdue and gets the normal blocked popup.
        if (creditInfoNewFlow.isOverdue == true) {
            // Show checkAndPay popup for overdue accounts
                val title = ViewUtils.getString2(R.string.popup_account_blocked_title)
                val content = ViewUtils.getString2(R.string.popup_account_blocked_content)
                // Where overdue payment is unsupported, the button reads OK and confirming only
                // closes the popup.
                val btnText = if (BridgeConfig.getInstance().country.isOverduePaymentSupported()) { ViewUtils.getString2(R.string.chek_and_pay) } else ViewUtils.getString2(R.string.ok)
                showForceCreditAlert(
                    context = context,
                    eventName = "OverdueCheck",
                    title = title,
                    content = content,
                    btnText = btnText,
                    onConfirmClick = {
                        // Navigate to overdue payment page
                        if (BridgeConfig.getInstance().country.isOverduePaymentSupported()) {
                            // Checked again here so the route opens only where the button text
                            // offered payment.
                            val deepLinkRequest =
                                DeepLinkRequest.DeepLinkRequestBuilder()
                                    .setPath("/path/payment/bnpl_overdue_payment_page")
                                    .build()
                            FlutterRouter().openRoute(deepLinkRequest)
                        }
                    },
                    onDismissListener = onDismissListener
                )
            } else {
                // Show normal blocked popup for non-overdue accounts
                val blockedText = ViewUtils.getString2(R.string.blocked_info_title_toast, BridgeConfig.getInstance().country.blockedInfoParam())
                showNormalCreditAlert(context, blockedText, onDismissListener = onDismissListener)
            }
        }
    }
}

/**
 * Shows a force credit alert dialog with a single button and close icon
 *
 * @param context The context
 * @param eventName The event name of the alert
 * @param title The title of the alert
 * @param content The content of the alert
 * @param btnText The text for the confirm button
 * @param onConfirmClick Callback to be called when confirm button is clicked
 * @param onDismissListener Listener to be called when dialog is dismissed
 */
private suspend fun showForceCreditAlert(
    context: Context,
    eventName: String,
    title: String,
    content: String,
    btnText: String,
    onConfirmClick: () -> Unit,
    onDismissListener: (allowNext: Boolean) -> Unit
) {
    withContext(Dispatchers.Main) {
        // Stays false unless confirm is pressed, so closing through the close icon reports false.
        var allowNext = false
        val ctx = context
        val builder = ConfirmPopup.Builder(ctx)
            .setTitle(title)
            .setContent(content)
            .setConfirmText(btnText)
            .setEventName(eventName)
            .setShowClose(true)
            .setCancelable(false)
            .setOutsideTouchable(false)

        builder.setOnConfirm {
            allowNext = true
            onConfirmClick()
        }
        
        builder.setOnDismiss {
            onDismissListener(allowNext)
        }

        builder.showWithDefaults(ctx)
    }
}



/**
 * Shows a normal (non-forced) alert dialog
 *
 * @param context The context
 * @param title The title of the alert
 * @param onDismissListener Listener to be called when dialog is dismissed
 */
private suspend fun showNormalCreditAlert(
    context: Context,
    title: String,
    onDismissListener: (allowNext: Boolean) -> Unit
) {
    withContext(Dispatchers.Main) {
        val ctx = context
        val builder = ConfirmPopup.Builder(ctx)
            .setTitle(title)
            .setEventName("Error")
            .setConfirmText(ViewUtils.getString2(R.string.ok))
            
        builder.setOnDismiss {
            // Always reports false, so the sequence never continues past the normal blocked alert.
            onDismissListener(false)
        }

        builder.showWithDefaults(ctx)
    }
}
