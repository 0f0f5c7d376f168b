/*
 * Routes navigation requests that arrive through BoostNavigator to native Android screens.
 * openDeepLink sends new-task requests to flutterPageRouter. For other requests it first tries
 * openPageByUrl, which maps the path of an in-app URI to an ARouter route or a web view page. If
 * openPageByUrl returns false, the URI goes to deepLinkHandler inside a coroutine. Both lateinit
 * properties must be assigned before openDeepLink runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.briretia.commonbiz.flutter

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.boost.BoostNavigator
import app.bridge.DeepLinkRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AtomeFlutterBoostDelegate : BoostNavigator {
    companion object {
        private val TAG = AtomeFlutterBoostDelegate::class.java.simpleName
    }

    /**
     * Used only for requests whose isNewTask flag is set.
     */
    lateinit var flutterPageRouter: FlutterRouter
    /**
     * Used only after openPageByUrl returns false, from a coroutine launched in handleDeeplink.
     */
    lateinit var deepLinkHandler: DeepLinkHandler

    private fun pathToPair(path: String?): Pair<Int, Int>? {
        return null
    }

    private fun handleDeeplink(
        context: Context,
        options: DeepLinkRequest,
    ) {
        // An activity's lifecycleScope cancels the handler coroutine when that activity is
        // destroyed. Any other context falls back to GlobalScope, which is tied to no lifecycle.
        if (context is ComponentActivity) {
            context.lifecycleScope.launch {
                deepLinkHandler.handleUrl(options.uri)
            }
        } else {
            GlobalScope.launch {
                deepLinkHandler.handleUrl(options.uri)
            }
        }
    }

    // Returns false when the link is not an in-app link or opening the page failed.
    private fun openPageByUrl(
        options: DeepLinkRequest,
        context: Context,
        pair: Pair<Int, Int>?,
    ): Boolean {
        try {
            val uri = options.uri
            // The prefix check runs on the whole URI string and ignores case. A link with any
            // other scheme or host returns false here, so openDeepLink hands it to
            // deepLinkHandler.
            if (!uri.toString().startsWith("apaylater://app.apaylater.com", ignoreCase = true)) {
                return false
            }

            // A URI with no path also returns false. Every path that reaches this when counts as
            // handled, including unknown ones that go through else.
            when (val path = uri.path ?: return false) {
                "/path/faq" -> {
                    // Opens on the top activity rather than the passed context, and passes no
                    // transition pair.
                    WebViewActivity.start(
                        ActivityUtils.getTopActivity(),
                        WebViewActivity.Navigator.Arguments(
                            BridgeConfig.instance.country.faqUrl(),
                            ViewUtils.getString(R.string.me_faq),
                        ),
                    )
                }
                "/app/settings" -> {
                    Timber.d("navigator /path/common_settings_activity")
                    ARouter.getInstance()
                        .build("/path/common_settings_activity")
                        .withString("SETTING_PAGE_ID", "SETTINGS")
                        .withTransitionPair(pair)
                        .navigation(context)
                }
                "/path/BNPLListPage" -> {
                    Timber.d("navigator /path/BNPLListPage")
                    ARouter.getInstance()
                        .build("/path/BNPLListPage")
                        .withTransitionPair(pair)
                        .navigation(context)
                }
                "/path/referralQRCode" -> {
                    // The referral QR code page reuses the web view route with a country-specific
                    // URL and the native style.
                    Timber.d("navigator /path/webview")
                    ARouter.getInstance()
                        .build("/path/webview")
                        .withObject(
                            "arguments",
                            WebViewActivity.Navigator.Arguments(
                                BridgeConfig.instance.country.referralQrCodeUrl(),
                                ViewUtils.getString(R.string.my_referral_qr_code),
                                "NATIVE_STYLE",
                            ),
                        )
                        .withTransitionPair(pair)
                        .navigation(context)
                }
                "/path/balance" -> {
                    Timber.d("navigator /path/webview")
                    ARouter.getInstance()
                        .build("/path/webview")
                        .withObject(
                            "arguments",
                            WebViewActivity.Navigator.Arguments(
                                BridgeConfig.instance.country.balanceUrl(),
                                null,
                                "HIDE_NAVIGATION",
                            ),
                        )
                        .withTransitionPair(pair)
                        .navigation(context)
                }
                "/path/main" -> {
                    // The tab query parameter may be null and is forwarded as it is. The route is
                    // built from the matched path itself.
                    val tab = uri.getQueryParameter("tab")
                    Timber.d("navigator $path")
                    ARouter.getInstance()
                        .build(path)
                        .withString("tab", tab)
                        .withTransitionPair(pair)
                        .navigation(context)
                }
                "/path/me_account_and_security" -> {
                    // Unlike the "/app/settings" case, this case passes no transition pair.
                    Timber.d("navigator /path/common_settings_activity")
                    ARouter.getInstance()
                        .build("/path/common_settings_activity")
                        .withString("SETTING_PAGE_ID", "ACCOUNT_AND_SECURITY")
                        .navigation(context)
                }
                "/path/atome_plus" -> {
                    Timber.d("navigator /path/webview")
                    ARouter.getInstance()
                        .build("/path/webview")
                        .withObject(
                            "arguments",
                            WebViewActivity.Navigator.Arguments(
                                BridgeConfig.instance.country.atomePlusUrl(),
                                ViewUtils.getString(R.string.atome_plus),
                                "HIDE_NAVIGATION",
                            ),
                        )
                        .withTransitionPair(pair)
                        .navigation(context)
                }
                "/path/webview" -> {
                    // These parameters come from options, not uri. When url is missing nothing
                    // opens, yet the method still returns true, so deepLinkHandler is not tried.
                    val url = options.getQueryParameter("url")
                    val title = options.getQueryParameter("title")
                    if (url != null) {
                        Timber.d("navigator /path/webview")
                        ARouter.getInstance()
                            .build("/path/webview")
                            .withObject("arguments", WebViewActivity.Navigator.Arguments(url, title))
                            .withTransitionPair(pair)
                            .navigation(context)
                    }
                }
                "/path/merchant_home_page" -> {
                    val merchantBrandId = options.getQueryParameter("merchantBrandId")
                    Timber.d("navigator /path/NewMerchantHomePageActivity")
                    ARouter.getInstance()
                        .build("/path/NewMerchantHomePageActivity")
                        .withString("merchantBrandId", merchantBrandId)
                        .withTransitionPair(pair)
                        .navigation(context)
                }
                else -> {
                    // Any other path is passed to ARouter unchanged as a route name. The method
                    // returns true for it unless the navigation call throws.
                    Timber.d("navigator $path")
                    ARouter.getInstance()
                        .build(path)
                        .withTransitionPair(pair)
                        .navigation(context)
                }
            }
            return true
        } catch (e: Exception) {
            // Any exception while building or navigating is logged and reported as false, so
            // openDeepLink falls back to deepLinkHandler.
            Timber.tag(TAG).d("openPageByUrl Error !!! e.message = %s", e.message)
            return false
        }
    }

    override fun openDeepLink(options: DeepLinkRequest): Boolean {
        val context = options.context
        // Requests marked as coming from native code take their transition from pathToPair. All
        // others use Pair(0, 0).
        val pair = if (options.isFromNative) pathToPair(options.uri.path) else Pair(0, 0)
        // New-task requests go straight to flutterPageRouter and skip both openPageByUrl and
        // deepLinkHandler.
        if (options.isNewTask) {
            flutterPageRouter.openRoute(options, context, flutterPageAnimation = pair)
        } else {
            if (openPageByUrl(options, context!!, pair)) return true
            handleDeeplink(context, options)
        }
        // The result is true whichever branch ran, so callers never see a link reported as
        // unhandled.
        return true
    }

    override fun openWebView(arguments: Map<*, *>) {
        // Each value is cast with as String?, so a missing key gives null. A present value that is
        // not a String throws ClassCastException.
        val url = arguments["url"] as String?
        val title = arguments["title"] as String?
        val ui = arguments["ui"] as String?
        if (url != null) {
            Timber.d("navigator /path/webview")
            // The UI style defaults to BROWSER_STYLE when ui is absent. navigation() is called
            // without a context, unlike the deep link routes. A missing url opens nothing.
            ARouter.getInstance()
                .build("/path/webview")
                .withObject(
                    "arguments",
                    WebViewActivity.Navigator.Arguments(url, title, ui ?: "BROWSER_STYLE"),
                )
                .navigation()
        }
    }
}
