/*
 * Builds the payment SDK's configuration from the country, region and debug settings, and
 * registers WebAuthPageListener as the host for the SDK's web authorization pages. The listener
 * makes per-channel choices by comparing the incoming channel with PaymentChannelProvider
 * instances through isSame. It opens one custom URL scheme in an external app and adds loading
 * overlays or a security-answer entry to the page container. It also logs page events, starts a
 * timeout observer when the savings page opens, and replaces leaving with a confirmation popup
 * when a close button is shown.
 */
package payment.webauth

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.action.link.ActionLogger
import app.bridge.DeepLinkRequest
import app.payment.action.PaymentChannelProvider
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.widget.PartnerLoadingView
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.applyTextStyle
import com.briretia.core.utils.getRegionCode
import com.briretia.core.utils.getTypeface
import com.briretia.core.view.ConfirmPopup
import com.briretia.payment.channel.PageEvent
import com.briretia.payment.channel.PaymentChannel
import com.briretia.payment.v1.R
import com.briretia.payment.v1.TimeoutLifecycleObserver
import com.blankj.utilcode.util.ActivityUtils
import payment.config.PaymentPageHost
import payment.config.PaymentSdk
import payment.config.PaymentSdkBuilder
import proto.ActionOuterClass

/**
 * Stateless singleton holding the setup entry points.
 */
object PaymentSdkInitializer {

    fun attachContext(baseContext: Context) {
    }

    // 初始化SDK
    fun initSdk(application: Application) {
        // Country params and the secret are read from the BridgeConfig singleton at call time, so
        // its country must already be set when initSdk runs.
        val paymentSdkBuilder = PaymentSdkBuilder(application, BridgeConfig.getInstance().country.params).setDebug(AppConfig.isDebug)
            .setLanguage(getRegionCode())
            .setStripeSecret(BridgeConfig.getInstance().country.stripeSecret)
            .setConfiguration(WebAuthPageListener(application))
        PaymentSdk.initialize(paymentSdkBuilder)
    }

    /**
     * Host callbacks for the SDK's pages; it holds only the Application, used for loading
     * typefaces.
     */
    class WebAuthPageListener(private val application: Application) : PaymentPageHost {

        override fun getTypeface(fontType: String): Typeface {
            return getTypeface(application, fontType)
        }

        override fun getPageTitle(channel: PaymentChannel, extras: Bundle): String {
            // Uses the generic verification title when the extras carry no extra_page_title
            // string.
            return extras.getString("extra_page_title") ?: ViewUtils.getString2(com.briretia.commonbiz.R.string.threeds_verification)
        }

        override fun canOpen(activity: Activity?, url: String): Boolean {
            if (activity == null) return false
            // Only URLs containing the hard-coded custom scheme are opened here; returning false
            // for any other URL reports that it was not handled.
            return if (url.contains("gcash://")) {
                activity.launchGcash(url)
            } else {
                false
            }
        }

        override fun onEvent(activity: Activity?, channel: PaymentChannel, event: PageEvent, extras: Bundle) {
            // The timeout is armed only for the savings channel's OPEN_PAGE and only when the
            // activity exposes a lifecycle; other activities get no timeout tracking.
            if (event == PageEvent.OPEN_PAGE && channel.isSame(PaymentChannelProvider.savings())) {
                if (activity is LifecycleOwner) {
                    // 30 分钟 / 10 分钟
                    val timeout = if (AppConfig.isRelease) 1800000L else 600000L
                    val timeoutLifecycleObserver = TimeoutLifecycleObserver(
                        activity = activity,
                        timeoutMillis = timeout
                    ) {
                        trackWebAuthTimeout(extras)
                    }
                    // A new observer is added for every OPEN_PAGE event, bound to this activity's
                    // lifecycle.
                    activity.lifecycle.addObserver(timeoutLifecycleObserver)
                }
            }
            // This runs for every event, including after the timeout branch above; only the two
            // auth page events are logged.
            when (event) {
                PageEvent.AuthPageLoaded -> {
                    ActionLogger.logDebugAction("actiomFormOpenAuthWebView", extras)
                }

                PageEvent.AuthPageFinished -> {
                    ActionLogger.logDebugAction("actiomFormWebAuthWebFinish", extras)
                }

                else -> Unit
            }
        }

        // 需要自己写对应的地方逻辑
        override fun onViewCreated(channel: PaymentChannel, extras: Bundle, container: FrameLayout?) {
            // For fassPay, a tips layout is inflated into the container; a null container means
            // nothing is shown.
            if (channel.isSame(PaymentChannelProvider.fassPay())) {
                container ?: return
                val popupView = LayoutInflater.from(container.context).inflate(R.layout.layout_fass_pay_loading, container, false)
                popupView.findViewById<TextView>(R.id.textView11)?.apply {
                    applyTextStyle()
                    text = ViewUtils.getString2(R.string.atome_card_fass_pay_loading_tips)
                }
                container.addView(popupView)
                container.visibility = View.VISIBLE

                // The hide task only sets the container to GONE after 2000 ms; the view stays
                // attached, so a repeat call adds another child.
                container.postDelayed(AuthLoadingHideTask(container), 2000) // fass pay 中固定延迟两秒后关闭
            } else if (channel.isSame(PaymentChannelProvider.savings())) {
                container ?: return
                // For savings, a partner loading view shows three localized strings and is hidden
                // the same way after 2000 ms.
                val loadingView = PartnerLoadingView(container.context)
                val sourceText = ViewUtils.getString2(R.string.web_loading_on_your_way_to)
                val partnerText = ViewUtils.getString2(R.string.ph_savings_web_loading_desc)
                val partnerTitle = ViewUtils.getString2(R.string.netbank_display_name)
                loadingView.setTexts(sourceText, partnerText, partnerTitle)
                container.addView(loadingView)
                container.visibility = View.VISIBLE
                container.postDelayed(PartnerLoadingHideTask(container), 2000)
            }
        }

        override fun onViewDestroyed(channel: PaymentChannel, extras: Bundle, container: FrameLayout?) {
            // When the savings page is destroyed, a security-answer entry is added to the
            // container; other channels leave it untouched.
            if (channel.isSame(PaymentChannelProvider.savings())) {
                container ?: return
                val securityView = LayoutInflater.from(container.context).inflate(R.layout.layout_saving_security_answer, container, false)
                // The layout must contain cl_security_answer, or the non-null assertion throws;
                // the throttled listener limits repeated taps.
                ViewUtils.setThrottledClickListener(securityView.findViewById<ConstraintLayout>(R.id.cl_security_answer)!!, onClick = ::openSecurityAnswerPage)
                container.addView(securityView)
            }
        }

        /**
         * 打开 UI 的逻辑
         */
        private fun openSecurityAnswerPage(view: View) {
            // Opens the Flutter route for the security-answer page, then records the click event.
            val flutterRouter = FlutterRouter()
            val deepLinkRequest = DeepLinkRequest.DeepLinkRequestBuilder().setPath("/path/saving_security_answer").build()
            flutterRouter.openRoute(deepLinkRequest)
            EventHelper.trackEvent(ActionOuterClass.Action.ForgetSecurityAnswersClick)
        }

        /**
         * 需要自己处理 handle
         */
        override fun handleEvent(channel: PaymentChannel, event: PageEvent, extras: Bundle, vararg callbacks: () -> Unit): Boolean {
            // Intercepts leaving only when the close button is shown. callbacks[0] runs on cancel
            // (leave) and callbacks[1] on confirm (stay); missing entries are skipped through
            // getOrNull.
            if (event == PageEvent.LEAVE_PAGE && extras.getBoolean("extra_show_close_button")) {
                // onlineBanking, savings and fassPay get an empty body, so their popup shows only
                // the title and buttons; eWallet gets its own text.
                val msg = when {
                    channel.isSame(PaymentChannelProvider.eWallet()) -> ViewUtils.getString2(R.string.leave_e_wallet_auth_content)
                    channel.isSame(PaymentChannelProvider.onlineBanking()) || channel.isSame(PaymentChannelProvider.savings()) -> ""
                    channel.isSame(PaymentChannelProvider.fassPay()) -> ""
                    else -> ViewUtils.getString2(R.string.binding_bank_close_hint)
                }

                // For example, savings gets saving_mfa_leave_title, with stay_on_page to confirm
                // and leave_page to cancel.
                val title = when {
                    channel.isSame(PaymentChannelProvider.onlineBanking()) -> ViewUtils.getString2(R.string.leave_online_banking_auth_title)
                    channel.isSame(PaymentChannelProvider.savings()) -> ViewUtils.getString2(R.string.saving_mfa_leave_title)
                    else -> ViewUtils.getString2(R.string.bindding_bank_close_title)
                }

                val btnConfirm = when {
                    channel.isSame(PaymentChannelProvider.onlineBanking()) -> ViewUtils.getString2(R.string.leave_pop_stay)
                    channel.isSame(PaymentChannelProvider.savings()) -> ViewUtils.getString2(R.string.stay_on_page)
                    channel.isSame(PaymentChannelProvider.fassPay()) -> ViewUtils.getString2(R.string.stay_on_page)
                    else -> ViewUtils.getString2(R.string.web_merchant_dialog_confirm)
                }

                val btnCancel = when {
                    channel.isSame(PaymentChannelProvider.savings()) -> ViewUtils.getString2(R.string.leave_page)
                    // fassPay labels the leave button with the generic confirm text, while
                    // stay_on_page is the confirm button.
                    channel.isSame(PaymentChannelProvider.fassPay()) -> ViewUtils.getString2(R.string.confirm)
                    else -> ViewUtils.getString2(R.string.leave)
                }
                // If there is no top activity, no popup is shown and no callback runs, yet the
                // method still returns true.
                val topActivity = ActivityUtils.getTopActivity()
                topActivity?.let {
                    ConfirmPopup.Builder(it)
                        .setTitle(title)
                        .setContent(msg)
                        .setConfirmText(btnConfirm)
                        .setCancelText(btnCancel)
                        .setOnConfirm {
                            callbacks.getOrNull(1)?.let { it1 -> it1() }
                        }
                        .setOnCancel {
                            // The leave choice is logged before the cancel callback runs.
                            ActionLogger.logDebugAction("actiomFormOpenCancelWebAuth", extras)
                            callbacks.getOrNull(0)?.invoke()
                        }
                        .setCancelable(false)
                        .setOutsideTouchable(false)
                        .showWithDefaults(it)
                }
                // true tells the host the leave event was taken over here.
                return true
            }
            // Any other event, or a leave without the close-button flag, is left to the host's
            // default handling.
            return false
        }

        /**
         * webauth 通用超时
         */
        private fun trackWebAuthTimeout(bundle: Bundle) {
            // Invoked by the timeout observer set up in onEvent, with that event's extras.
            ActionLogger.logDebugAction("actiomFormWebAuthTimeOut", bundle)
        }

        /**
         * Runnable that hides the fassPay overlay's container.
         */
        private class AuthLoadingHideTask(private val container: FrameLayout) : Runnable {
            override fun run() {
                container.visibility = View.GONE
            }
        }

        /**
         * Runnable that hides the savings partner loading container.
         */
        private class PartnerLoadingHideTask(private val container: FrameLayout) : Runnable {
            override fun run() {
                container.visibility = View.GONE
            }
        }
    }
}
