/*
 * Acts as the app's entry point for links and push taps: onCreate reads the incoming URI (intent
 * data, or else the "actionsUrl" extra) and the push message extras. It handles two
 * identity-callback paths by routing straight to a target screen and closing. Otherwise it records
 * analytics and keeps the URI only if it has a host. The launcher then either opens the splash
 * screen (when it is the task root) or resolves the link directly through handleUri. Every route
 * finishes this activity on arrival, and a one-second delayed finish closes it if nothing else
 * did.
 */
package com.briretia.paylater.moudle.launcher

import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.coroutines.Dispatchers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.router.DelegatingNavigationCallback
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.deeplink.LinkType
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.me.message.MessagesRepo
import com.briretia.paylater.moudle.stylewebview.StyleType
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.briretia.commonbiz.flutter.event.FlutterBusinessHandler
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

/**
 * Registers this activity with ARouter under "/path/launcher" so other modules can reach it by
 * path.
 */
@Route(
    path = "/path/launcher"
)
class LaunchActivity : LaunchActivityBase() {

    /**
     * Injected fields are lateinit, so they must be populated before onCreate reaches them or
     * access throws.
     */
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var messagesRepo: MessagesRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The let block computes the URI to act on; it returns early from onCreate for the two
        // callback paths handled inside it.
        val bundle: Uri? = intent.getStringExtra("actionsUrl").let {
            val uri = if (it == null) null else Uri.parse(it)
            // Intent data wins over the "actionsUrl" extra when both are present.
            val data = intent.data ?: uri
            val messageId = intent.getStringExtra("messageId")
            val messageType = intent.getStringExtra("type")
            val messageTitle = intent.getStringExtra("title")
            val countryName = BridgeConfig.getInstance().country.getCountryName()
            //设置回调地址
            data?.let { data ->
                if ("/entry/my-info-callback" == data.path) {
                    // The pending destination is read through removeMessage, so a second callback
                    // with the same key finds nothing stored under it.
                    val destination =
                        MessageRouter.getInstance().removeMessage("SINGPASS_CALL_BACK_DESTINATION")
                    // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target to the
                    // front instead of stacking a new one.
                    if ("PersonalInfoEntryActivity" == destination) {
                        Timber.d("navigator /path/personal")
                        ARouter.getInstance().build("/path/personal")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation(this)
                        finish()
                        return
                    }
                    if ("EnhancedKycActivity" == destination) {
                        Timber.d("navigator /path/enhancedkyc")
                        ARouter.getInstance().build("/path/enhancedkyc")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation(this)
                        finish()
                        return
                    }
                    // With no known destination the callback is not routed; it falls through to
                    // the push and entry-source tracking below like any other link.
                    Timber.w("MyInfo callback received but pending destination is null")
                } else if ("/entry/lb-my-info" == data.path && !countryName.isNullOrEmpty()) {
                    //singPass 回调跳转到LongBridge
                    val lbResponse = data.getQueryParameter("code")
                    // Only whether the code is empty is logged; its value is masked as "***".
                    Timber.i("singPass auth code for LongBridge => ${if (lbResponse.isNullOrEmpty()) "empty" else "***"}")
                    //跳到 LongBridge H5页面
                    Timber.d("navigator /path/StyleWebViewActivity")
                    // This navigation call passes no context, unlike the callback branch above.
                    ARouter.getInstance().build("/path/StyleWebViewActivity")
                        .withString("longBridgeAuthCode", lbResponse)
                        .withString("styleName", StyleType.ExternalStyle.styleName)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation()
                    finish()

                    return
                }
            }
            messageId?.let {
                messagesRepo.readMessageWithoutResult(messageId)
                // Bundle serialization for the push detail is best effort: a StackOverflowError or
                // any other Throwable is logged and the detail becomes null, so the PushClick
                // event is still sent.
                val extra = try {
                    intent.extras?.let { bundle ->
                        GsonUtils.toJson3(bundle)
                    }
                } catch (e: StackOverflowError) {
                    Timber.e(e)
                    null
                } catch (e: Throwable) {
                    Timber.e(e)
                    null
                }
                EventHelper.trackEvent(ActionOuterClass.Action.PushClick, params = mapOf(
                    "messageTitle" to messageTitle,
                    "messageType" to messageType,
                    "pushDetail" to extra
                ))
            }

            // Every non-null URI is tracked as an entry source, including ones dropped below for
            // lacking a host.
            if (data != null) {
                val extParam = mapOf(
                    "isLogin" to if (userRepo.isLoggedIn()) "true" else "false",
                    "sourceURL" to data.toString()
                )
                EventHelper.trackEvent(
                    ActionOuterClass.Action.EntrySource,
                    ETLocation(Page.PageName.OutOfValidPage),
                    params = extParam, userTrigger = true
                )
            }


            return@let if (data?.host.isNullOrEmpty()) null else data
        }
        Timber.v("isTaskRoot ${isTaskRoot}")
        //启动启动页
        if (bundle != null) {
            logDeeplinkInfo(bundle)
            // As task root the app was not already running, so the splash handles the link after
            // startup; otherwise the link is resolved at once.
            if (isTaskRoot) {
                showSplash(bundle)
            } else {
                handleUri(bundle)
            }
        } else {
            // With no usable URI and an existing task, nothing is navigated and only the delayed
            // finish below closes the activity.
            if (isTaskRoot) {
                showSplash(bundle)
            }
        }

        val finishRunnable = Runnable {
            // The guard skips finish when a navigation callback has already finished or destroyed
            // the activity.
            if (!isFinishing && !isDestroyed) {
                finish()
            }
        }
        Handler(Looper.getMainLooper()).postDelayed(finishRunnable, 1000L)
    }

    /**
     * Logged-in users get the link resolved on an IO coroutine; logged-out users are sent to the
     * guide screen carrying the link and the current page name.
     */
    private fun handleUri(uri: Uri) {
        if (userRepo.isLoggedIn()) {
            GlobalScope.launch(Dispatchers.IO) {
                val deepLinkInfo = deepLinkHandler.decodeDeeplinkInfo(uri)
                val linkType = deepLinkInfo?.linkType
                // QR links and tokenization links go to the payment request middle page; all other
                // links are passed to deepLinkHandler.handleUrl.
                if (deepLinkHandler.isQrUri(uri) || linkType == LinkType.TO_TOKENIZATION) {
                    Timber.d("navigator /path/PaymentRequestMiddlePageActivity")
                    ARouter.getInstance().build("/path/PaymentRequestMiddlePageActivity")
                        .withString("deepLink", uri.toString())
                        .withOptionsCompat(null)
                        .withTransition(0, 0)
                        .navigation(this@LaunchActivity, object :
                            DelegatingNavigationCallback() {
                            override fun onArrival(postcard: Postcard?) {
                                // For the payment request path, finishing on arrival keeps this
                                // launcher out of the back stack; the handleUrl branch does not
                                // finish here and relies on the delayed finish.
                                finish()
                            }
                        })

                } else {
                    deepLinkHandler.handleUrl(uri)
                }
            }
        } else {
            Timber.d("navigator /path/NewHomeGuideActivity")
            ARouter.getInstance().build("/path/NewHomeGuideActivity")
                .withString("deepLink", uri.toString())
                .withString("EntrySourcePageName", EventHelper.getCurrentLocation().page.name)
                .withOptionsCompat(null)
                .withTransition(0, 0)
                .navigation(this, object : DelegatingNavigationCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })

        }
    }

    /**
     * Decodes the link on an IO coroutine independently of navigation and forwards it to the
     * Flutter side only when decoding succeeds, so it may complete before or after the target
     * screen opens.
     */
    private fun logDeeplinkInfo(uri: Uri) {
        GlobalScope.launch(Dispatchers.IO) {
            val deepLinkInfo = deepLinkHandler.decodeDeeplinkInfo(uri)
            if (deepLinkInfo != null) {
                FlutterBusinessHandler.handlerDeepLink(deepLinkInfo)
            }
        }
    }

    /**
     * The URI may be null; the splash then receives a null "deepLink" extra.
     */
    private fun showSplash(uri: Uri?) {
        ARouter.getInstance().build("/path/splash")
            .withString("deepLink", uri?.toString())
            .withString("EntrySourcePageName", EventHelper.getCurrentLocation().page.name)
            .withOptionsCompat(null)
            .withTransition(0, 0)
            .navigation(this@LaunchActivity, object : DelegatingNavigationCallback() {
                override fun onArrival(postcard: Postcard?) {
                    finish()
                }

                // A lost route is only logged; the activity is still closed by the delayed finish
                // in onCreate.
                override fun onLost(postcard: Postcard?) {
                    super.onLost(postcard)
                    Timber.v("onList: ${postcard.toString()}")
                }
            })
    }

    companion object

    /**
     * Reports false to the base class for whether a maintenance message should be shown on this
     * screen.
     */
    override fun shouldShowMaintenanceMsg() = false
}
