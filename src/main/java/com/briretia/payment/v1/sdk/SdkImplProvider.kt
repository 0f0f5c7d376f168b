/*
 * Configures and starts the payment SDK with the app's payment environment, language, debug flag
 * and country. It also registers a provider that the SDK calls back for page-leave interception,
 * fonts and page titles. The provider keeps the Application passed to initPaymentSdkProvider for
 * loading typefaces. On a leave-page event that asks for a close button, it shows a non-cancelable
 * confirm dialog on the top activity and reports the event as intercepted.
 */
package com.briretia.payment.v1.sdk

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import com.briretia.core.bridge.AppBridge
import com.briretia.core.utils.EnvUtils
import com.briretia.core.utils.LocaleUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.loadTypeface
import com.briretia.core.view.CommonPopup
import com.briretia.payment.channel.PageEvent
import com.briretia.payment.channel.PaymentChannel
import com.briretia.payment.v1.R
import com.blankj.utilcode.util.ActivityUtils
import i5.PaymentSdk
import i5.PaymentSdkBuilder
import i5.PaymentSdkProvider
import kotlin.jvm.functions.Function0
import m5.PaymentChannels

object SdkImplProvider {

    fun requireContext(context: Context) = Unit

    fun initPaymentSdkProvider(application: Application) {
        val bridge = AppBridge.Companion
        val builder =
            PaymentSdkBuilder(application, bridge.getInstance().appConfig().paymentEnv())
                .language(LocaleUtils.getLanguage())
                .debug(EnvUtils.isDebug())
                .country(bridge.getInstance().appConfig().countryCode())
                .provider(object : PaymentSdkProvider {

                    // Returns true only when the event is LEAVE_PAGE and extras set
                    // extra_show_close_button to true; otherwise false reports the event as not
                    // intercepted.
                    override fun onInterceptorPageEvent(
                        channel: PaymentChannel,
                        event: PageEvent,
                        extras: Bundle,
                        vararg handles: Function0<Unit>
                    ): Boolean {
                        if (event == PageEvent.LEAVE_PAGE && extras.getBoolean("extra_show_close_button")) {
                            val channelType = PaymentChannels
                            val title: String
                            val content: String
                            val buttonText: String

                            // Picks the dialog text by channel. E-wallet and the default case
                            // share the title and confirm button but differ in content. Online
                            // banking uses empty content, a stay button and its own title.
                            when {
                                channel.isSame(channelType.eWallet()) -> {
                                    content =
                                        ResourceUtils.getString(R.string.leave_e_wallet_auth_content)
                                    buttonText =
                                        ResourceUtils.getString(R.string.web_merchant_dialog_confirm)
                                    title =
                                        ResourceUtils.getString(R.string.bindding_bank_close_title)
                                }
                                channel.isSame(channelType.onlineBanking()) -> {
                                    content = ""
                                    buttonText =
                                        ResourceUtils.getString(R.string.leave_pop_stay)
                                    title =
                                        ResourceUtils.getString(R.string.leave_online_banking_auth_title)
                                }
                                else -> {
                                    content =
                                        ResourceUtils.getString(R.string.binding_bank_close_hint)
                                    buttonText =
                                        ResourceUtils.getString(R.string.web_merchant_dialog_confirm)
                                    title =
                                        ResourceUtils.getString(R.string.bindding_bank_close_title)
                                }
                            }
                            // With no top activity, no dialog is shown, yet true is still returned
                            // below.
                            ActivityUtils.getTopActivity()?.also {
                                // Handles are used by position: index 1 runs on the positive
                                // button and index 0 on the Leave button. getOrNull turns a
                                // missing handle into a no-op, so with only one handle passed just
                                // the Leave button does anything. The dialog cannot be dismissed
                                // by back or an outside touch, forcing a choice between the two
                                // buttons.
                                CommonPopup.Builder(it)
                                    .setTitle(title)
                                    .setContent(content)
                                    .positiveText(buttonText)
                                    .negativeText(ResourceUtils.getString(R.string.leave))
                                    .onPositiveClick { handles.getOrNull(1)?.invoke() }
                                    .onNegativeClick { handles.getOrNull(0)?.invoke() }
                                    .cancelable(false)
                                    .cancelOnTouchOutside(false)
                                    .show(it)
                            }
                            return true
                        }
                        return false
                    }

                    // Loads fonts through loadTypeface using the Application captured in
                    // initPaymentSdkProvider.
                    override fun getTypeface(fontType: String): Typeface {
                        return loadTypeface(application, fontType)
                    }

                    // Prefers the title passed in extras; when extra_page_title is absent or null,
                    // the 3DS verification string is used instead.
                    override fun getPageTitle(channel: PaymentChannel, extras: Bundle): String {
                        return extras.getString("extra_page_title")
                            ?: ResourceUtils.getString(com.briretia.commonbiz.R.string.threeds_verification)
                    }
                })
        PaymentSdk.init(builder)
    }
}
