/*
 * Sets up the payment SDK: it builds a PaymentSdkBuilder from the bridge's base URL and language,
 * the app environment and a scheduler, and passes it to PaymentChannelRegistry.init. The callback
 * is how channel pages reach back into the app. It shows a timed loading overlay for fassPay and
 * asks for confirmation before a page is left. It also supplies fonts and page titles, logs page
 * events and starts a timeout observer for savingMfa. Finally, it decides which URLs the app opens
 * itself.
 */
package com.briretia.payment.v1.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.briretia.core.bridge.AppBridge
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.SchedulerProvider
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.loadTypeface
import com.briretia.core.view.CommonPopup
import com.briretia.payment.channel.PageEvent
import com.briretia.payment.channel.PaymentChannel
import com.briretia.payment.v1.R
import com.briretia.payment.v1.SavingCustomerTimeoutObserver
import com.briretia.payment.v1.link.PaymentLinkLogger
import com.blankj.utilcode.util.ActivityUtils
import l6.PaymentChannelCallback
import l6.PaymentChannelRegistry
import l6.PaymentSdkBuilder
import p6.PaymentChannels

object SdkImpl {
    fun init(context: Context) {
    }

    fun initPaymentSdkProvider(application: Application) {
        // Base URL, environment and language are read once here as values, so the builder keeps
        // what the config held when this method ran.
        val builder =
            PaymentSdkBuilder(application, AppBridge.getBridgeConfig().getEnvConfig().getBaseUrl())
                .setEnv(AppConfig.getEnv())
                .setScheduler(SchedulerProvider.get())
                .setLanguage(AppBridge.getBridgeConfig().getEnvConfig().getLanguage())
                .setCallback(
                    object : PaymentChannelCallback {
                        override fun showLoading(
                            channel: PaymentChannel,
                            extras: Bundle,
                            layout: FrameLayout?,
                        ) {
                            // Only fassPay with a non-null layout gets an overlay; every other
                            // channel returns without changing anything.
                            if (channel.isSame(PaymentChannels.fassPay()) && layout != null) {
                                val parent =
                                    LayoutInflater.from(layout.context).inflate(R.layout.layout_fass_pay_loading, layout, false)
                                layout.addView(parent)
                                layout.visibility = View.VISIBLE
                                // The container is hidden 2000 ms later whatever the loading state
                                // is; the inflated view stays a child of the layout.
                                layout.postDelayed({ layout.visibility = View.GONE }, 2000)
                            }
                        }

                        // Returning true tells the caller the event was handled. The handles are
                        // positional: index 1 runs on confirm and index 0 runs on cancel.
                        // getOrNull means that missing handles are skipped.
                        override fun interceptPageEvent(channel: PaymentChannel, event: PageEvent, extras: Bundle, vararg handles: () -> Unit): Boolean {
                            when {
                                // Only LEAVE_PAGE with the extras flag set is intercepted.
                                // Everything else returns false and is left to the caller.
                                event == PageEvent.LEAVE_PAGE && extras.getBoolean("extra_show_close_button") -> {
                                    var content = ""
                                    var title = ""
                                    var confirmText = ""
                                    var cancelText = ""
                                    // The four texts are chosen by separate chains. For example,
                                    // savingMfa gives empty content, saving_mfa_leave_title,
                                    // stay_on_page and leave_page. eWallet gives
                                    // leave_e_wallet_auth_content, bindding_bank_close_title,
                                    // web_merchant_dialog_confirm and leave.
                                    if (channel.isSame(PaymentChannels.eWallet())) {
                                        content = ViewUtils.getString(R.string.leave_e_wallet_auth_content)
                                    } else if (channel.isSame(PaymentChannels.onlineBanking()) || channel.isSame(PaymentChannels.savingMfa()) || channel.isSame(PaymentChannels.fassPay())) {
                                        content = ""
                                    } else {
                                        content = ViewUtils.getString(R.string.binding_bank_close_hint)
                                    }
                                    if (channel.isSame(PaymentChannels.onlineBanking())) {
                                        title = ViewUtils.getString(R.string.leave_online_banking_auth_title)
                                    } else if (channel.isSame(PaymentChannels.savingMfa())) {
                                        title = ViewUtils.getString(R.string.saving_mfa_leave_title)
                                    } else {
                                        title = ViewUtils.getString(R.string.bindding_bank_close_title)
                                    }
                                    if (channel.isSame(PaymentChannels.onlineBanking())) {
                                        confirmText = ViewUtils.getString(R.string.leave_pop_stay)
                                    } else if (channel.isSame(PaymentChannels.savingMfa())) {
                                        confirmText = ViewUtils.getString(R.string.stay_on_page)
                                    } else if (channel.isSame(PaymentChannels.fassPay())) {
                                        confirmText = ViewUtils.getString(R.string.stay_on_page)
                                    } else {
                                        confirmText = ViewUtils.getString(R.string.web_merchant_dialog_confirm)
                                    }
                                    if (channel.isSame(PaymentChannels.savingMfa())) {
                                        cancelText = ViewUtils.getString(R.string.leave_page)
                                    } else if (channel.isSame(PaymentChannels.fassPay())) {
                                        cancelText = ViewUtils.getString(R.string.confirm)
                                    } else {
                                        cancelText = ViewUtils.getString(R.string.leave)
                                    }

                                    // With no top activity, no popup is shown but true is still
                                    // returned, so the event counts as handled and no handle runs.
                                    val current = ActivityUtils.getTopActivity()
                                    current?.let {
                                        CommonPopup.Builder(it)
                                            .setTitle(title)
                                            .setContent(content)
                                            .setConfirmText(confirmText)
                                            .setCancelText(cancelText)
                                            .setOnConfirm { handles.getOrNull(1)?.invoke() }
                                            .setOnCancel {
                                                // The cancel event is logged with the page extras
                                                // before handle 0 runs.
                                                PaymentLinkLogger.logEvent("actiomFormOpenCancelWebAuth", extras)
                                                handles.getOrNull(0)?.invoke()
                                            }
                                            .setCancelableOnTouchOutside(false)
                                            .setDismissible(false)
                                            .show(current)
                                    }
                                    return true
                                }
                                else -> return false
                            }
                        }

                        override fun getTypeface(fontType: String): Typeface {
                            return loadTypeface(application, fontType)
                        }

                        override fun getPageTitle(channel: PaymentChannel, extras: Bundle): String {
                            // An absent "extra_page_title" falls back to the threeds_verification
                            // string.
                            return extras.getString("extra_page_title") ?: ViewUtils.getString(com.briretia.commonbiz.R.string.threeds_verification)
                        }

                        override fun onPageEvent(activity: Activity?, channel: PaymentChannel, event: PageEvent, extras: Bundle) {
                            // This applies only on OPEN_PAGE for savingMfa when the activity is a
                            // LifecycleOwner. The observer gets 1,800,000 ms (30 min) in the test
                            // environment and 600,000 ms (10 min) otherwise, and its callback logs
                            // the timeout event.
                            if (event == PageEvent.OPEN_PAGE && channel.isSame(PaymentChannels.savingMfa()) && activity is LifecycleOwner) {
                                activity.lifecycle.a(
                                    SavingCustomerTimeoutObserver(
                                        activity,
                                        if (AppConfig.isTestEnv()) 30 * 60 * 1000L else 10 * 60 * 1000L
                                    ) {
                                        PaymentLinkLogger.logEvent("actiomFormWebAuthTimeOut", extras)
                                    }
                                )
                            }
                            // This logging runs for every channel, after and apart from the
                            // savingMfa check; events other than these two are ignored.
                            when (event) {
                                PageEvent.AuthPageLoaded -> {
                                    PaymentLinkLogger.logEvent("actiomFormOpenAuthWebView", extras)
                                }
                                PageEvent.AuthPageFinished -> {
                                    PaymentLinkLogger.logEvent("actiomFormWebAuthWebFinish", extras)
                                }
                                else -> {}
                            }
                        }

                        override fun handleUrl(activity: Activity?, url: String): Boolean {
                            // A null activity means the URL is not handled, and false goes back to
                            // the caller.
                            if (activity == null) {
                                return false
                            }
                            return when {
                                url.startsWith("gcash://") -> {
                                    GcashIntentLauncher.openUrl(activity, url)
                                }
                                else -> false
                            }
                        }
                    }
                )
        // The registry receives the configured builder, callback included, rather than a built
        // object.
        PaymentChannelRegistry.init(builder)
    }
}
