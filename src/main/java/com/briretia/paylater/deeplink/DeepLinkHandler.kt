/*
 * Turns incoming deep-link URIs into in-app navigation. A link may first pass through up to two
 * redirect lookups, a /qr path and then a /s/ path. Each lookup pings the link through ApiService
 * and keeps the final request URL only if its path is /entry. The entry link's q parameter holds
 * Base64 JSON, which is decoded into a DeepLinkInfo. handleUrl adds analytics, an optional
 * back-point detour and a login gate before handing the DeepLinkInfo to handleEntryUri, which
 * switches on linkType to open a Flutter route, an ARouter path, a web view, a KYC task chain or a
 * payment flow. handleLinkType runs the same path from the other end by encoding a type and query
 * into an /entry URI. The injected lateinit fields must be populated before any handling method
 * runs.
 */
package com.briretia.paylater.deeplink

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.network2.ApiFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.deeplink.PaymentRequestMiddlePageActivity
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.flutter.applyTransitionFlag
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.AppEvent
import com.briretia.commonbiz.network.FlowParams
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.flows.BackPointMKManager
import com.briretia.commonbiz.utils.flows.StartIntent
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.RouterType
import com.briretia.core.deeplink.DeepLinkExtraInfo
import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.core.deeplink.DeepLinkParseResult
import com.briretia.core.deeplink.LinkStatus
import com.briretia.core.deeplink.LinkType
import com.briretia.core.exception.AtomeException
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.createUserInfo
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.challenge.task.TransparentFlutterFragment
import com.briretia.paylater.challenge.task.WebTaskFragment
import com.briretia.paylater.moudle.kyc.KYCFlowManager
import com.briretia.paylater.moudle.kyc.task.ComposeFlowDataTask
import com.briretia.paylater.moudle.kyc.task.FetchEnumTypesTask
import com.briretia.paylater.moudle.kyc.task.CampaignShowPolicy
import com.briretia.paylater.moudle.kyc.task.KycRequest
import com.briretia.paylater.moudle.kyc.task.KycTaskHelper
import com.briretia.paylater.moudle.kyc.task.ModuleMatrixToPageListTask
import com.briretia.paylater.moudle.kyc.task.ModulePageBuilderImpl
import com.briretia.paylater.moudle.kyc.task.PageListResult
import com.briretia.paylater.moudle.kyc.task.PeekTaskWrapper
import com.briretia.paylater.moudle.kyc.task.TaskChainBuilder
import com.briretia.paylater.moudle.kyc.task.TaskContext
import com.briretia.paylater.moudle.kyc.task.card.CardCashRequestApiTask
import com.briretia.paylater.moudle.scan.newScan.QRCaptureActivity
import com.briretia.paylater.utils.DeepLinkUtils
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.briretia.paylater.moudle.login_new.LoginHandler
import payment.PaymentIntentHelper
import proto.ActionOuterClass.Action
import app.bridge.DeepLinkRequest
import timber.log.Timber
import dagger.Lazy
import javax.inject.Inject
import kotlin.text.Charsets
import kotlin.jvm.internal.Ref

class DeepLinkHandler(
    private val apiFactory: ApiFactory,
    private val helper: PaymentIntentHelper,
) {
    /**
     * Path prefixes compared with startsWith on Uri.path, except PATH_STEP_ENTRY, which is an
     * ARouter destination for the generic web view.
     */
    companion object {
        /**
         * Marks a link whose q parameter carries the Base64 JSON payload; only the prefix is
         * checked, so any path beginning with these characters counts as an entry link.
         */
        private const val ENTRY_PATH = "/entry"
        private const val PATH_STEP_ENTRY = "/path/webview"
        private const val QR_PATH = "/qr"
        /**
         * The trailing slash means a bare /s path is not treated as a short link, while /s/abc is.
         */
        private const val SHORT_PATH = "/s/"
    }

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    /**
     * Shared by the CampaignShowPolicy and FetchEnumTypesTask steps of both KYC task chains built
     * in handleEntryUri.
     */
    @Inject
    lateinit var enumTypesHelper: EnumTypesHelper

    /**
     * Wrapped in dagger's Lazy, so the LoginHandler is resolved only when a LOGOUT link calls
     * get().
     */
    @Inject
    lateinit var loginManager: Lazy<LoginHandler>

    /**
     * Supplies the login check behind handleUrl's gate and its analytics, the stored email checked
     * for profile links, and the repository handed to CardCashRequestApiTask.
     */
    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var service: AttributionManager

    /**
     * Flutter pages described by a DeepLinkRequest, whether built inline or through
     * openFlutterRoute, are opened through openRoute on this router.
     */
    @Inject
    lateinit var flutterPageRouter: FlutterRouter

    /**
     * Resolves and decodes a link without navigating or tracking anything, following the same
     * steps as the first half of handleUrl. A non-entry final URI, a missing q, bad Base64 or
     * unreadable JSON all yield null rather than an exception.
     */
    suspend fun decodeDeeplinkInfo(uri: Uri): DeepLinkInfo? {
        try {
            // A /qr link is resolved first, and a failed lookup ends decoding with null instead of
            // falling back to the original URI.
            val qrLinkUri = if (isQrUri(uri)) {
                val qrUri = if (uri.scheme == "exampleapp") {
                    uri.buildUpon().scheme("https").build()
                } else {
                    uri
                }
                fetchRedirectUrl(qrUri) ?: return null
            } else null

            // Runs on the QR result when there is one. fetchRedirectUrl only returns URIs whose
            // path starts with /entry, so a QR result never starts with /s/, and in practice only
            // a raw /s/ link is resolved here.
            val shortUri = if (isShortUri(qrLinkUri ?: uri)) {
                fetchRedirectUrl(qrLinkUri ?: uri) ?: return null
            } else null

            // Priority is the short-link result, then the QR result, then the original URI.
            val valueUri = shortUri ?: qrLinkUri ?: uri
            if (isEntryUri(valueUri).not()) {
                return null
            }
            val jsonStr = valueUri.getQueryParameter("q") ?: return null
            // Spaces are turned back into '+' because getQueryParameter decodes a literal '+' in a
            // query value as a space, which would corrupt standard Base64. NO_WRAP matches the
            // flag handleLinkType uses when encoding.
            val decodeUrl = String(Base64.decode(jsonStr.replace(" ", "+"), Base64.NO_WRAP), Charsets.UTF_8)
            val result = GsonUtils.fromJson(decodeUrl, DeepLinkInfo::class.java)
            result?.let {
                Timber.d(GsonUtils.toJson(it))
            }
            return result
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    /**
     * Main dispatcher for a parsed URI. The steps run in this order: the L3 debug event, the
     * bare-scheme shortcut, the addBackPoint detour, QR and short-link resolution, the non-entry
     * web-view fallback, q decoding, optional caller analytics, the login gate, and finally
     * handleEntryUri. The caller's event fires only when both action and location are given.
     * needLogin=false skips the login gate.
     */
    suspend fun handleUrl(
        uri: Uri,
        action: Action? = null,
        location: ETLocation? = null,
        extraMap: MutableMap<String, Any?>? = null,
        immediately: Boolean = false,
        needLogin: Boolean = true,
    ): Pair<Boolean, AtomeException?> {
        return try {
            // Every call records trackPoint L3 with the raw URL before any check, including calls
            // that later fail and recursive calls made by SHARE links.
            EventHelper.trackEvent(
                Action.ATOME_APP_DEBUG,
                params = mapOf(
                    "sourceUrl" to uri.toString(),
                    "trackPoint" to "L3",
                ),
            )

            if (uri.toString() == "exampleapp://") {
                return Pair(true, null)
            }

            // Only the exact value true triggers the detour. The URI is rebuilt without
            // addBackPoint, so when the stored link is handled again it does not re-enter this
            // branch.
            if (uri.getQueryParameter("addBackPoint") == "true") {
                // Scheme, authority and path are copied but the fragment is not. Each remaining
                // parameter keeps only its first value, because getQueryParameter returns the
                // first occurrence of a repeated key.
                val newUri = Uri.Builder()
                    .scheme(uri.scheme)
                    .authority(uri.authority)
                    .path(uri.path)
                uri.queryParameterNames.forEach {
                    if (it != "addBackPoint") {
                        newUri.appendQueryParameter(it, uri.getQueryParameter(it))
                    }
                }
                val newUrl = newUri.build()

                // The detour needs a FragmentActivity on top. Without one the call returns false
                // with no exception and nothing is opened.
                val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return Pair(false, null)
                // handleUrl's own arguments travel with the rebuilt path in the bundle under their
                // parameter names. action is reduced to its enum name, or null when absent.
                BackPointMKManager.startBackPointWithIntent(
                    activity,
                    StartIntent(
                        path = newUrl.toString(),
                        routerType = RouterType.DeepLink,
                        intentData = bundleOf(
                            "action" to action?.name,
                            "location" to location,
                            "extraMap" to extraMap,
                            "immediately" to immediately,
                            "needLogin" to needLogin,
                        ),
                    ),
                )
                return Pair(true, null)
            }

            // Taken from the original URI before any redirect. It reaches buildFlowParams as
            // isQrUri, where it becomes PaymentSource QRCODE for payment links that carry no
            // source.
            val fromQr = isQrUri(uri)
            val target = (if (fromQr) {
                val qrUri = if (uri.scheme == "exampleapp") {
                    uri.buildUpon().scheme("https").build()
                } else {
                    uri
                }
                // Unlike decodeDeeplinkInfo, a failed lookup here reports handled with no error,
                // so an unresolvable QR or short link opens nothing and raises no message.
                fetchRedirectUrl(qrUri) ?: return Pair(true, null)
            } else {
                uri
            }).let {
                // The short-link check applies to whichever URI came out of the QR step, which is
                // the original URI when the link was not a QR link.
                if (isShortUri(it)) {
                    fetchRedirectUrl(it) ?: return Pair(true, null)
                } else {
                    it
                }
            }

            // Redirect lookups only ever return /entry URIs, so whenever this branch runs target
            // equals uri. Passing uri therefore opens the same link in the web view.
            if (isEntryUri(target).not()) {
                navigateToWebView(uri)
                return Pair(true, null)
            }

            // A missing q fails with code 1 and no message, and nothing is opened.
            val jsonStr = target.getQueryParameter("q") ?: return Pair(false, AtomeException("1", null, null))
            // Uses the same space-to-plus repair and NO_WRAP decoding as decodeDeeplinkInfo. A bad
            // payload throws into the catch below, which reports to Sentry.
            val decodeUrl = String(Base64.decode(jsonStr.replace(" ", "+"), Base64.NO_WRAP), Charsets.UTF_8)
            val deeplinkInfo = GsonUtils.fromJson(decodeUrl, DeepLinkInfo::class.java)

            // When the caller gives extraMap, that same map is mutated in place with type added
            // and sent as is, so the caller sees the change. Otherwise a fresh map of type, id,
            // status and an isLogin string is built. The urgent flag follows immediately.
            if (action != null && location != null) {
                val map = extraMap?.also {
                    it.put("type", deeplinkInfo.linkType.toString())
                } ?: run {
                    val isLogin = if (userRepo.isLoggedIn().not()) {
                        "false"
                    } else {
                        "true"
                    }
                    mapOf(
                        "type" to deeplinkInfo.linkType.toString(),
                        "id" to deeplinkInfo.id,
                        "status" to deeplinkInfo.linkStatus.toString(),
                        "isLogin" to isLogin,
                    )
                }
                EventHelper.trackEvent(action = action, actionLocation = location, params = map, urgent = immediately)
            }

            if (deeplinkInfo != null) {
                Timber.d(GsonUtils.toJson(deeplinkInfo))
            }

            // needLogin=false bypasses the session check entirely. A logged-out user gets
            // trackPoint L4 and a false result with code 2, and no page is opened.
            if (!needLogin || userRepo.isLoggedIn()) {
                return handleEntryUri(deeplinkInfo, fromQr, uri.toString())
            } else {
                EventHelper.trackEvent(
                    Action.ATOME_APP_DEBUG,
                    params = mapOf(
                        "linkType" to deeplinkInfo?.linkType.toString(),
                        "sourceUrl" to uri.toString(),
                        "trackPoint" to "L4",
                    ),
                )
                return Pair(false, AtomeException("2", null, null))
            }
        } catch (e: Exception) {
            Timber.e(e)
            val sentryEvent = SentryEvent()
            sentryEvent.user = createUserInfo()
            sentryEvent.level = SentryLevel.ERROR
            sentryEvent.throwable = e
            val request = Request()
            request.url = uri.toString()
            sentryEvent.request = request
            Sentry.captureEvent(sentryEvent)
            // The result depends on the screen on top. Inside PaymentRequestMiddlePageActivity the
            // call returns false with code 1 and the exception message. Anywhere else a failure
            // toast is shown and the call reports handled with no exception.
            if (ActivityUtils.getTopActivity() is PaymentRequestMiddlePageActivity) {
                Pair(false, AtomeException("1", e.message, null))
            } else {
                ToastUtils.showToast("Deeplink parsing failed!", ToastType.FAIL)
                Pair(true, null)
            }
        }
    }

    /**
     * String entry point. A null, empty or whitespace-only URL fails with code 1. Anything else
     * goes through Uri.parse, which performs no validation, so malformed text usually ends up as a
     * non-entry link opened in the web view.
     */
    suspend fun handleUrl(
        url: String?,
        action: Action? = null,
        location: ETLocation? = null,
        extraMap: MutableMap<String, Any?>? = null,
        immediately: Boolean = false,
        needLogin: Boolean = true,
    ): Pair<Boolean, AtomeException?> {
        if (!url.isNullOrBlank()) {
            val uri = Uri.parse(url)
            return handleUrl(uri, action, location, extraMap, immediately, needLogin)
        }
        return Pair(false, AtomeException("1", null, null))
    }

    suspend fun handleLinkType(
        type: LinkType,
        query: Map<String, Any?>?,
        needLogin: Boolean = true,
        addBackPoint: Boolean = false,
    ): Pair<Boolean, AtomeException?> {
        val map = mapOf("type" to type.name, "query" to query)
        val builder = Uri.parse("exampleapp://app.example").buildUpon().appendPath("entry")
        val json = GsonUtils.toJson(map)
        // NO_WRAP keeps the Base64 on one line so it fits a single query value.
        // appendQueryParameter percent-encodes any '+' in it, so the value comes back intact when
        // decoded.
        val encoded = Base64.encode(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val queryBuilder = builder.appendQueryParameter("q", String(encoded, Charsets.UTF_8))
        // Sends handleUrl through its back-point detour instead of opening the page directly; the
        // detour strips this parameter again.
        if (addBackPoint) {
            queryBuilder.appendQueryParameter("addBackPoint", "true")
        }
        val uri = queryBuilder.build()
        return handleUrl(uri, needLogin = needLogin)
    }

    /**
     * Checks only the path prefix, not the scheme or host, so a /qr path on any host counts.
     */
    fun isQrUri(uri: Uri): Boolean {
        return uri.path?.startsWith(QR_PATH) == true
    }

    private fun isEntryUri(uri: Uri): Boolean {
        return uri.path?.startsWith(ENTRY_PATH) == true
    }

    private fun isShortUri(uri: Uri): Boolean {
        return uri.path?.startsWith(SHORT_PATH) == true
    }

    /**
     * Decodes the entry payload locally without following redirects, so a /qr or /s/ link never
     * matches. A missing q returns false early, and any decode or parse error leaves matched
     * false.
     */
    fun isLinkType(uri: Uri, linkType: LinkType): Boolean {
        var matched = false
        if (isEntryUri(uri)) {
            val jsonStr = uri.getQueryParameter("q") ?: return false
            try {
                val decodeUrl = String(Base64.decode(jsonStr.replace(" ", "+"), Base64.NO_WRAP), Charsets.UTF_8)
                if (GsonUtils.fromJson(decodeUrl, DeepLinkInfo::class.java).linkType == linkType) {
                    matched = true
                }
            } catch (e: Exception) {
                // an undecodable link matches no type
            }
        }
        return matched
    }

    /**
     * Has three outcomes. An entry link whose decoded type is not UNKNOWN gives CAN_HANDLE, and
     * UNKNOWN gives CAN_NOT_HANDLE_UNKNOWN_TYPE. A non-entry link, a missing q or any decode error
     * gives CAN_NOT_HANDLE. Redirects are not followed, so QR and short links get CAN_NOT_HANDLE
     * even though handleUrl can resolve them, and a NULL type counts as CAN_HANDLE here while
     * handleEntryUri rejects it.
     */
    fun checkDeepLink(uri: Uri): DeepLinkParseResult {
        if (isEntryUri(uri)) {
            val jsonStr = uri.getQueryParameter("q") ?: return DeepLinkParseResult.CAN_NOT_HANDLE
            return try {
                val decodeUrl = String(Base64.decode(jsonStr.replace(" ", "+"), Base64.NO_WRAP), Charsets.UTF_8)
                if (GsonUtils.fromJson(decodeUrl, DeepLinkInfo::class.java).linkType != LinkType.UNKNOWN) {
                    DeepLinkParseResult.CAN_HANDLE
                } else {
                    DeepLinkParseResult.CAN_NOT_HANDLE_UNKNOWN_TYPE
                }
            } catch (e: Exception) {
                DeepLinkParseResult.CAN_NOT_HANDLE
            }
        }
        return DeepLinkParseResult.CAN_NOT_HANDLE
    }

    /**
     * Requests the link through pingDynamicUrl and reads the URL of the last request in the raw
     * OkHttp response. After HTTP redirects have been followed, that is the final address; the
     * response body is never read. Only a target whose path starts with /entry is kept, and any
     * network or parse failure becomes null through runCatching.
     */
    private suspend fun fetchRedirectUrl(uri: Uri): Uri? {
        return runCatching {
            val response = apiFactory.getService(ApiService::class.java).pingDynamicUrl(uri.toString())
            val redirectUri = Uri.parse(response.raw().request.url.toString())
            if (isEntryUri(redirectUri)) redirectUri else null
        }.getOrNull()
    }

    /**
     * Fallback used by handleUrl for links that never resolve to /entry. It opens the ARouter
     * web-view destination with the full URL and an empty title.
     */
    private fun navigateToWebView(uri: Uri) {
        val url = uri.toString()
        Timber.i("navigator $PATH_STEP_ENTRY")
        ARouter.getInstance().build(PATH_STEP_ENTRY)
            .withObject("arguments", WebViewActivity.Navigator.Arguments(url, ""))
            .navigation()
    }

    /**
     * Opens the main route with deepLinkUnSupported set, the same navigation the UNKNOWN branch
     * performs inline.
     */
    internal fun navigateToUnsupported() {
        Timber.i("navigator /path/main")
        ARouter.getInstance().build("/path/main")
            .withBoolean("deepLinkUnSupported", true)
            .navigation()
    }

    /**
     * Opens the main route carrying a DeepLinkAlert. The alert uses the link's own message, or the
     * new-version string when that message is null or empty, together with the fixed strings Ok
     * and InvalidEntry.
     */
    private fun showInvalidEntryAlert(info: DeepLinkInfo): Boolean {
        Timber.i("navigator /path/main")
        val postcard = ARouter.getInstance().build("/path/main")
        val message = if (!info.message.isNullOrEmpty()) {
            info.message!!
        } else {
            ViewUtils.getString(R.string.force_new_version_alert)
        }
        postcard.withParcelable("deepLinkAlert", DeepLinkAlert(message, "Ok", "InvalidEntry")).navigation()
        return false
    }

    /**
     * Starts the payment flow through PaymentIntentHelper with parameters chosen by link type, and
     * returns the helper's result unchanged. buildFlowParams is evaluated before the call and may
     * rewrite info.query first.
     */
    suspend fun handlePaymentLink(info: DeepLinkInfo, isQrUri: Boolean): Pair<Boolean, AtomeException?> {
        return helper.start(info, buildFlowParams(info, isQrUri))
    }

    /**
     * TO_TOKENIZATION is turned into an entry URL for TOKENIZATION_PAGE with a referenceId taken
     * from the query. Any other type, which from handleEntryUri means PAY_TO_PAYMENT or
     * PAY_TO_MERCHANT, becomes a CONFIRMATION_PAGE entry URL with entry point PLACE_ORDER_PAGE.
     */
    private fun buildFlowParams(info: DeepLinkInfo, isQrUri: Boolean): FlowParams {
        return when (info.linkType) {
            LinkType.TO_TOKENIZATION -> {
                val url = DeepLinkUtils.buildEntryUrl(
                    linkType = LinkType.TOKENIZATION_PAGE,
                    id = info.id,
                    query = info.query,
                )
                // A referenceId that is absent or not a String becomes null rather than failing.
                val referenceId = info.query?.get("referenceId") as? String
                FlowParams("BIND_PAYMENT_METHOD_TOKENIZATION", url, "TOKENIZATION", referenceId)
            }

            else -> {
                // Works on a mutable copy of the query, or on an empty LinkedHashMap when there is
                // no query.
                val map = info.query?.toMutableMap() ?: LinkedHashMap()
                // Filled only when PaymentSource is absent or null, so a value sent by the link
                // wins. For example, a scanned QR link without a source gets QRCODE, and any other
                // link without one gets OTHERS.
                if (map["PaymentSource"] == null) {
                    map["PaymentSource"] = if (isQrUri) "QRCODE" else "OTHERS"
                }
                // The enriched query is written back onto info, so the same object passed to
                // helper.start also carries PaymentSource, and so does the entry URL built just
                // below.
                info.query = map.toMap()
                val url = DeepLinkUtils.buildEntryUrl(
                    linkType = LinkType.CONFIRMATION_PAGE,
                    id = info.id,
                    query = info.query,
                )
                FlowParams(destination = url, entryPoint = "PLACE_ORDER_PAGE")
            }
        }
    }

    /**
     * Does nothing when the top activity is not a FragmentActivity. Otherwise it calls the
     * handlerNotificationPopup overload that takes the activity, on the main thread.
     */
    private suspend fun handlerNotificationPopup(info: DeepLinkInfo) {
        val currentTopActivity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        withContext(Dispatchers.Main) {
            handlerNotificationPopup(currentTopActivity, info)
        }
    }

    /**
     * Posts a LOGIN_REFERRAL AppEvent for ANDROID with the referral value on GlobalScope, so the
     * request outlives the screen that triggered it. collect() only drives the flow and discards
     * what it emits. The returned Job is the only handle for cancelling the post.
     */
    fun postReferralEvent(referral: Any): Job {
        return GlobalScope.launch {
            flow {
                emit(apiFactory.getService(ApiService::class.java).postAppEvent(AppEvent("LOGIN_REFERRAL", "ANDROID", referral)))
            }.asFlowResource().collect()
        }
    }

    /**
     * Dispatches a decoded link by linkType. Branches that fall through reach the single handled
     * result at the bottom. Early returns carry the failures (WEB_VIEW without initialUrl, NULL,
     * OPEN_KYC_FLOW with an unknown business line, TASK_PATH without a path, UNKNOWN) plus the
     * payment hand-off, CARD_KYC, BNPL and SHARE exits. Some branches wrap their work in
     * withContext(Dispatchers.Main), while others call openRoute or ARouter on whatever dispatcher
     * the caller uses.
     */
    private suspend fun handleEntryUri(info: DeepLinkInfo, isQrUri: Boolean, uri: String): Pair<Boolean, AtomeException?> {
        Timber.d("handleEntryUri：url = $uri, deeplinInfo = $info")
        when (info.linkType) {
            LinkType.TEST_BACK_NAVIGATOR -> {
                openFlutterRoute("/path/test_back_and_navigator", null)
            }

            LinkType.ATOME_SAVINGS -> {
                val requestBuilder = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/saving/management")
                // Unlike openFlutterRoute, this builder keeps null query values as empty strings
                // instead of dropping them; the same holds in the VA, insta-split, voucher and
                // card-status branches.
                info.query?.forEach { (key, value) ->
                    requestBuilder.putArgument(key, value ?: "")
                }
                flutterPageRouter.openRoute(requestBuilder.build())
            }

            LinkType.ATOME_VA_PAYLATER -> {
                val requestBuilder = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/va_paylater")
                info.query?.forEach { (key, value) ->
                    requestBuilder.putArgument(key, value ?: "")
                }
                flutterPageRouter.openRoute(requestBuilder.build())
            }

            LinkType.BMI_CARD_INSTA_SPLIT -> {
                val requestBuilder = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/bmi_card_insta_split")
                info.query?.forEach { (key, value) ->
                    requestBuilder.putArgument(key, value ?: "")
                }
                flutterPageRouter.openRoute(requestBuilder.build())
            }

            LinkType.CASH_BACK_WITH_DRAW -> {
                openFlutterRoute("/path/cash_back_with_draw_page", info.query)
            }

            LinkType.CASH_BACK_REBATE -> {
                openFlutterRoute("/path/cash_back_rebate_page", info.query)
            }

            LinkType.TRENDING_CASHBACK_MERCHANTS -> {
                openFlutterRoute("/path/cash_back_merchants_page", info.query)
            }

            // Only the exact source CARD_HOME opens the scanner directly with that source. Any
            // other or missing source opens the main screen with the SCAN flag instead.
            LinkType.SCAN -> {
                val source = info.query?.getOrDefault("source", null)
                if ("CARD_HOME" == source) {
                    Timber.i("navigator /path/newScan")
                    ARouter.getInstance().build("/path/newScan")
                        .withString("source", source as String)
                        .navigation()
                } else {
                    Timber.i("navigator /path/main")
                    ARouter.getInstance().build("/path/main")
                        .withBoolean("SCAN", true)
                        .navigation()
                }
            }

            // Relaunches the app's own launcher activity from the application context, which
            // requires FLAG_ACTIVITY_NEW_TASK. If the package has no launch intent, nothing
            // happens and the branch still reports handled.
            LinkType.OPEN_APP -> {
                val launchIntent = Utils.getApp().packageManager
                    .getLaunchIntentForPackage(Utils.getApp().packageName)
                if (launchIntent != null) {
                    Utils.getApp().startActivity(
                        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED),
                    )
                }
            }

            // The three payment types are tracked as L1, rejected with an alert unless linkStatus
            // is ENABLED, and then either routed through the middle page or started in place.
            LinkType.PAY_TO_PAYMENT, LinkType.PAY_TO_MERCHANT, LinkType.TO_TOKENIZATION -> {
                EventHelper.trackEvent(
                    Action.ATOME_APP_DEBUG,
                    params = mapOf(
                        "linkType" to info.linkType.toString(),
                        "sourceUrl" to uri,
                        "trackPoint" to "L1",
                    ),
                )
                // A link that is not ENABLED shows the invalid-entry alert on the main screen and
                // still reports handled with no error.
                if (info.linkStatus != LinkStatus.ENABLED) {
                    showInvalidEntryAlert(info)
                    return Pair(true, null)
                }
                val topActivity = ActivityUtils.getTopActivity()
                EventHelper.trackEvent(
                    Action.ATOME_APP_DEBUG,
                    params = mapOf(
                        "linkType" to info.linkType.toString(),
                        "sourceUrl" to uri,
                        "trackPoint" to "L1",
                    ),
                )
                // If the payment middle page or the QR scanner is already on top, the flow starts
                // in place, trackPoint L2 is recorded and the helper's result is returned. From
                // any other screen the middle page is opened on the main thread and the call
                // reports handled.
                if (topActivity !is PaymentRequestMiddlePageActivity && topActivity !is QRCaptureActivity) {
                    withContext(Dispatchers.Main) {
                        navigateToPaymentRequestMiddlePage(info, isQrUri)
                    }
                } else {
                    EventHelper.trackEvent(
                        Action.ATOME_APP_DEBUG,
                        params = mapOf(
                            "linkType" to info.linkType.toString(),
                            "sourceUrl" to uri,
                            "trackPoint" to "L2",
                        ),
                    )
                    return handlePaymentLink(info, isQrUri)
                }
            }

            LinkType.OVERDUE_PAYMENT -> {
                val request = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/payment/bnpl_overdue_payment_page")
                    .build()
                flutterPageRouter.openRoute(request)
            }

            // Both types open the same payment-method screen with no arguments.
            LinkType.CHANGE_CARD, LinkType.PAYMENT_METHOD -> {
                val request = DeepLinkRequest.DeepLinkRequestBuilder().setPath("/path/payment_method/infos").build()
                flutterPageRouter.openRoute(request)
            }

            // Hands initialUrl to whichever app handles ACTION_VIEW. A missing URL makes Uri.parse
            // throw, and no matching app throws ActivityNotFoundException. Both land in the catch,
            // which shows the invalid-URL toast, and the branch still reports handled.
            LinkType.EXTERNAL_BROWSER -> {
                try {
                    val initialUrl = info.query?.get("initialUrl") as? String
                    val context = Utils.getApp()
                    val localIntent = Intent()
                    localIntent.action = Intent.ACTION_VIEW
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    localIntent.data = Uri.parse(initialUrl)
                    context.startActivity(localIntent)
                } catch (e: Exception) {
                    ToastUtils.showToastRes(R.string.invalid_url)
                }
            }
            // Reads the display options from the query with defaults of ui BROWSER_STYLE and
            // withAnimation true. A value of the wrong type counts as absent.
            LinkType.WEB_VIEW -> {
                val initialUrl = info.query?.get("initialUrl") as? String
                val title = info.query?.get("title") as? String
                val ui = info.query?.get("ui") as? String ?: "BROWSER_STYLE"
                val logoImage = info.query?.get("logoImage") as? String
                val logoAction = info.query?.get("logoAction") as? String
                val withAnimation = info.query?.get("withAnimation") as? Boolean ?: true
                val redirectSubTitle = info.query?.get("redirectSubTitle") as? String
                val haveCashbackMoney = info.query?.get("haveCashbackMoney") as? Boolean
                // The merchant brand id comes from the extraInfo list and is null when no entry
                // matches.
                val extraInfoMap: String? = parseMerchantId(info)

                if (initialUrl == null) {
                    return Pair(false, AtomeException("0x11", "initialUrl is null", null))
                }
                Timber.tag("WEB_VIEW").d(initialUrl)
                // Anything not starting with http, such as tel: or another app's scheme, goes to
                // the system as ACTION_VIEW. Both http and https start with http, so web links
                // stay in-app.
                if (!initialUrl.startsWith("http")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(initialUrl))
                        // NEW_TASK is needed because the start comes from the application context;
                        // SINGLE_TOP avoids stacking a second copy of a target already on top.
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        Utils.getApp().startActivity(intent)
                    } catch (e: Exception) {
                        // A missing handler app only triggers the toast; any other error is also
                        // logged before the same toast.
                        if (e !is ActivityNotFoundException) {
                            Timber.e(e)
                        }
                        ToastUtils.showToastRes(R.string.invalid_url)
                    }
                } else {
                    // ui selects the container. TRANSPARENT opens WebViewActivity directly with
                    // that theme, and BOTTOM_SHEET shows a dialog over the current screen. Any
                    // other value, including the default, goes through ARouter.
                    if (ui == "TRANSPARENT") {
                        withContext(Dispatchers.Main) {
                            WebViewActivity.start(
                                ActivityUtils.getTopActivity(),
                                WebViewActivity.Navigator.Arguments(initialUrl, "", "TRANSPARENT"),
                            )
                        }
                    } else if (ui == "BOTTOM_SHEET") { // 以底部弹窗样式展示 H5 落地页
                        withContext(Dispatchers.Main) {
                            showCommonWebViewDialog(initialUrl, title.orEmpty(), info)
                        }
                    } else {
                        Timber.i("navigator $PATH_STEP_ENTRY")
                        // Only this default path passes the logo, merchant, subtitle and cashback
                        // options along with the original link string. withAnimation is applied
                        // through applyTransitionFlag, and navigation is bound to the top
                        // activity.
                        ARouter.getInstance().build(PATH_STEP_ENTRY)
                            .withObject(
                                "arguments",
                                WebViewActivity.Navigator.Arguments(
                                    initialUrl,
                                    title,
                                    ui,
                                    uri,
                                    logoImage,
                                    logoAction,
                                    merchantBrandId = extraInfoMap,
                                    redirectSubTitle = redirectSubTitle,
                                    haveCashbackMoney = haveCashbackMoney,
                                ),
                            )
                            .applyTransitionFlag(withAnimation)
                            .navigation(ActivityUtils.getTopActivity())
                    }
                }
            }

            LinkType.CONFIRMATION_PAGE -> {
                withContext(Dispatchers.Main) {
                    openPaymentConfirmPage(info)
                }
            }

            // Calls the suspend wrapper, which checks the top activity and moves to the main
            // thread itself, so no withContext is needed here.
            LinkType.OPEN_NOTIFICATION_POPUP -> {
                handlerNotificationPopup(info)
            }

            LinkType.PAYMENT_CODE_PAGE -> {
                withContext(Dispatchers.Main) {
                    navigateToPaymentCode()
                }
            }

            LinkType.TOKENIZATION_PAGE -> {
                withContext(Dispatchers.Main) {
                    openFlutterRoute("/path/tokenization_public_page", info.query)
                }
            }

            LinkType.INSURANCE -> {
                withContext(Dispatchers.Main) {
                    resolveInsuranceNavigation(info, uri)
                }
            }

            LinkType.NOTIFICATION_SETTING -> {
                withContext(Dispatchers.Main) {
                    openFlutterRoute("/path/message/setting_page", info.query)
                }
            }

            // Accepted and reported as handled, with nothing opened.
            LinkType.WEB_PROCESS_COMPLETED -> {
            }
            LinkType.OPEN_JOLIBOX -> {
                withContext(Dispatchers.Main) {
                    navigateToJoliboxInitialPage(info)
                }
            }

            // Optional flags are added only with the right type: reload and showInAppReview must
            // be Booleans, while subTab can be any non-null value and is converted to text. tab is
            // always set via toString, so a missing tab is sent as the text null.
            LinkType.OPEN_MAIN_PAGE -> {
                val tab = info.query?.get("tab")
                val subTab = info.query?.get("subTab")
                val reload = info.query?.get("reload")
                val showInAppReview = info.query?.get("showInAppReview")
                Timber.i("navigator /path/main")
                val postcard = ARouter.getInstance().build("/path/main")
                if (reload is Boolean) {
                    postcard.withBoolean("tab_need_reload", reload)
                }
                if (subTab != null) {
                    postcard.withString("subTab", subTab.toString())
                }
                if (showInAppReview is Boolean) {
                    postcard.withBoolean("SHOW_IN_APP_REVIEW", showInAppReview)
                }
                postcard.withString("tab", tab.toString()).navigation()
            }
            // A missing or non-String voucherId is passed on as a null argument.
            LinkType.VOUCHER_APPLICABLE_SHOP -> {
                val voucherId = info.query?.get("voucherId") as? String
                val require = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/vouchers/applicable_shop")
                    .putArgument("voucherId", voucherId)
                    .build()
                flutterPageRouter.openRoute(require)
            }

            // The edit and verify links share the check-email screen and differ only in the From
            // extra; the add link opens the edit-email screen with scenario ADD instead.
            LinkType.EMAIL_EDIT -> {
                Timber.i("navigator /path/ivs/CheckEmailActivity")
                ARouter.getInstance().build("/path/ivs/CheckEmailActivity")
                    .withString("From", "Edit")
                    .navigation()
            }
            LinkType.EMAIL_VERIFY -> {
                Timber.i("navigator /path/ivs/CheckEmailActivity")
                ARouter.getInstance().build("/path/ivs/CheckEmailActivity")
                    .withString("From", "Verify")
                    .navigation()
            }
            LinkType.EMAIL_ADD -> {
                Timber.i("navigator /path/ivs/EditEmailActivity")
                ARouter.getInstance().build("/path/ivs/EditEmailActivity")
                    .withString("SCENARIO", "ADD")
                    .navigation()
            }

            // initialUrl and styleName accept any type and are sent as text. extra is
            // re-serialised to JSON so a nested object survives as a single string extra. Absent
            // values travel as null extras.
            LinkType.STYLE_WEB_VIEW, LinkType.PPOB_WEB_VIEW -> {
                val initialUrl = info.query?.get("initialUrl")
                val style = info.query?.get("styleName")
                val extraInfoMap = info.query?.get("extra")
                val title = info.query?.get("title") as? String
                val closeIconBehavior = info.query?.get("closeIconBehavior") as? String
                val closeRedirectUrl = info.query?.get("closeRedirectUrl") as? String
                Timber.i("navigator /path/StyleWebViewActivity")
                ARouter.getInstance().build("/path/StyleWebViewActivity")
                    .withString(
                        "initialUrl",
                        initialUrl?.toString(),
                    ).withString(
                        "title",
                        title,
                    ).withString(
                        "styleName",
                        style?.toString(),
                    ).withString(
                        "extra",
                        if (extraInfoMap != null) GsonUtils.toJson(extraInfoMap) else null,
                    ).withString(
                        "closeIconBehavior",
                        closeIconBehavior,
                    ).withString(
                        "closeRedirectUrl",
                        closeRedirectUrl,
                    ).navigation()
            }
            // A NULL link type fails with code 0x14, using the link's own message or the
            // invalid-URL string.
            LinkType.NULL -> {
                return Pair(false, AtomeException("0x14", info.message ?: ViewUtils.getString(R.string.invalid_url), null))
            }

            // The profile editor opens only when the stored user has a non-empty email. Otherwise
            // the branch opens nothing and still reports handled.
            LinkType.PERSONAL_INFO_ENTRY, LinkType.EDIT_PROFILE -> {
                val email = userRepo.getUserInfo()?.personalInfo?.email
                if (!email.isNullOrEmpty()) {
                    val request = DeepLinkRequest.DeepLinkRequestBuilder()
                        .setPath("/path/me/edit_profile")
                        .build()
                    flutterPageRouter.openRoute(request)
                }
            }

            // The link's id is used as the store category id.
            LinkType.OPSCATEGORY_MERCHANT_LIST -> {
                val request = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/all_stores")
                    .putArgument("categoryId", info.id)
                    .build()
                flutterPageRouter.openRoute(request)
            }

            // The link's id is the merchant brand id. autoFollow defaults to false when it is
            // absent or not a Boolean.
            LinkType.MERCHANT_BRAND_HOMEPAGE -> {
                val autoFollow = info.query?.get("autoFollow") as? Boolean
                Timber.i("navigator /path/NewMerchantHomePageActivity")
                ARouter.getInstance().build("/path/NewMerchantHomePageActivity")
                    .withString("merchantBrandId", info.id)
                    .withBoolean("MerchantBrandFollow", autoFollow ?: false)
                    .navigation()
            }

            LinkType.MERCHANT_HISTORY -> {
                Timber.i("navigator /path/merchant/visit_history")
                ARouter.getInstance().build("/path/merchant/visit_history").navigation()
            }

            LinkType.FAVORITE_MERCHANT -> {
                val request = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/FavoriteList")
                    .build()
                flutterPageRouter.openRoute(request)
            }

            LinkType.MY_VOUCHERS -> {
                val requestBuilder = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/vouchers")
                info.query?.forEach { (key, value) ->
                    requestBuilder.putArgument(key, value ?: "")
                }
                flutterPageRouter.openRoute(requestBuilder.build())
            }

            // Opens the same vouchers route as MY_VOUCHERS, but with showGiftCard set and a tab
            // that is empty when absent.
            LinkType.POCKET_PAGE -> {
                val tab = info.query?.get("tab")
                val request = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/vouchers")
                    .putArgument("showGiftCard", "true")
                    .putArgument("tab", tab ?: "")
                    .build()
                flutterPageRouter.openRoute(request)
            }

            LinkType.IN_STORE_PAGE -> {
                val id = info.id
                val request = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/merchant/offline_outlets")
                    .putArgument("id", id)
                    .build()
                flutterPageRouter.openRoute(request)
            }

            LinkType.NEARBY_MERCHANT -> {
                val request = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/nearbyPage")
                    .build()
                flutterPageRouter.openRoute(request)
            }
            LinkType.VOUCHER_CENTER -> {
                val request = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/voucher_center_page")
                    .build()
                flutterPageRouter.openRoute(request)
            }
            LinkType.OFFLINE_WEB_VIEW -> {
                var path = info.query?.get("path")?.toString()
                val title = info.query?.get("title")?.toString()
                if (path != null && !path.startsWith("/")) {
                    path = "/$path"
                }
                val ui = info.query?.get("ui") as? String ?: "BROWSER_STYLE"
                val withAnimation = info.query?.get("withAnimation") as? Boolean ?: true
                val url = "https://${BridgeConfig.getInstance().country.offlineWebHost()}$path"
                // TRANSPARENT needs a FragmentActivity on top and is skipped otherwise. It passes
                // the bare path in a Ref.ObjectRef holder alongside the full url.
                if (ui == "TRANSPARENT") {
                    val currentTopActivity = ActivityUtils.getTopActivity()
                    if (currentTopActivity is FragmentActivity) {
                        withContext(Dispatchers.Main) {
                            openTransparentWebView(currentTopActivity, Ref.ObjectRef<String?>().apply { element = path }, url)
                        }
                    }
                } else if (ui == "BOTTOM_SHEET") { // 以底部弹窗样式展示 H5 落地页
                    withContext(Dispatchers.Main) {
                        showCommonWebViewDialog(url, title.orEmpty(), info)
                    }
                } else {
                    Timber.i("navigator $PATH_STEP_ENTRY")
                    ARouter.getInstance().build(PATH_STEP_ENTRY)
                        .withObject("arguments", WebViewActivity.Navigator.Arguments(url, title, ui))
                        .applyTransitionFlag(withAnimation)
                        .navigation(ActivityUtils.getTopActivity())
                }
                // The offline web version is tracked after every OFFLINE_WEB_VIEW link, whichever
                // container it used and even when the transparent view was skipped.
                EventHelper.trackEvent(
                    Action.ATOME_APP_DEBUG,
                    params = mapOf(
                        "web_offline_version" to CommonCache.getInstance().versionName,
                    ),
                )
            }
            LinkType.ALL_STORES_PAGE -> {
                val request = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/all_stores")
                    .build()
                flutterPageRouter.openRoute(request)
            }
            LinkType.DEALS_PAGE -> {
                openFlutterRoute("/path/shop_deals_page", info.query)
            }
            LinkType.PENDING_LOAN_REQUESTS -> {
                val request = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/bills/pendingLoan")
                    .build()
                flutterPageRouter.openRoute(request)
            }
            // Passes code and state from the query to the track-order screen with auth2_redirect
            // set. SINGLE_TOP reuses that screen instead of stacking a new one when it is already
            // on top.
            LinkType.EMAIL_BIND_RESULT -> {
                val code = info.query?.get("code") as? String
                val state = info.query?.get("state") as? String

                Timber.i("navigator /path/track_order")
                ARouter.getInstance().build("/path/track_order")
                    .withBoolean("auth2_redirect", true)
                    .withString("code", code)
                    .withString("state", state)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation()
            }
            LinkType.IN_APP_TRACKING -> {
                Timber.i("navigator /path/track_order")
                ARouter.getInstance().build("/path/track_order").navigation()
            }
            // Builds the five-step KYC chain for a card request. The steps run in order: the
            // request API task, a campaign check fed the flattened module matrix, page-list
            // building, an enum fetch fed the entry-page modules, and flow-data composition. The
            // request is also placed in the TaskContext under KycRequest.
            LinkType.CARD_KYC -> {
                val id = info.query?.get("id") as? String

                // A missing or non-String id becomes an empty string instead of stopping the flow.
                val decimalId = id ?: ""

                val request: KycRequest = KycRequest.CardKycRequest(decimalId)

                val chain = TaskChainBuilder.create()
                    .withTask(CardCashRequestApiTask(userRepo))
                    .withTask(PeekTaskWrapper(CampaignShowPolicy(enumTypesHelper), { moduleMatrix -> moduleMatrix.flatten() }))
                    .withTask(ModuleMatrixToPageListTask(ModulePageBuilderImpl(KycTaskHelper.translateKeys(request.businessLine))))
                    .withTask(PeekTaskWrapper(FetchEnumTypesTask(enumTypesHelper), { pageListResult: PageListResult -> pageListResult.entryPageModules }))
                    .withTask(ComposeFlowDataTask())
                    .build(TaskContext(bundleOf("KycRequest" to request)))

                // The flow starts only on a FragmentActivity, but the branch reports handled
                // either way.
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is FragmentActivity) {
                    val kycFlowManager = KYCFlowManager(topActivity)
                    kycFlowManager.startKycProcess(request, chain)
                }
                return Pair(true, null)
            }
            LinkType.CARD_INSTALLMENTS -> {
                val request = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/card/installments")
                    .build()
                flutterPageRouter.openRoute(request)
            }
            // Nothing opens without a String orderId. The country setting picks the newer
            // order-detail route or the BNPL one.
            LinkType.ORDER_DETAIL -> {
                val orderId = info.query?.get("orderId") as? String

                if (orderId != null) {
                    val path = if (BridgeConfig.getInstance().country.isNewOrderDetailEnabled()) {
                        "/path/orderDetail"
                    } else {
                        "/path/bnpl/orderDetail"
                    }
                    val builder = DeepLinkRequest.DeepLinkRequestBuilder()
                        .setPath(path)
                        .putArgument("orderId", orderId)
                        .build()

                    flutterPageRouter.openRoute(builder)
                }
            }
            // The link's id is copied into the query as statementId, overriding any statementId
            // the query already had.
            LinkType.CARD_MONTHLY_BILL -> {
                val queryMap = info.query?.toMutableMap<String, Any?>() ?: mutableMapOf()
                queryMap["statementId"] = info.id
                toOfflineWeb(path = "/bills/card-month-list", query = queryMap)
            }
            // The local uri shadows the method's uri parameter inside this branch. scenario is
            // always appended via toString, so a missing one is sent as the text null.
            LinkType.CHANGE_PHONE_NUMBER -> {
                val scenario = info.query?.get("scenario") as? String
                val uri = Uri.parse("https://${BridgeConfig.getInstance().country.offlineWebHost()}")
                    .buildUpon()
                    .appendPath("change-mobile-new")
                    .appendPath("entry")
                    .appendQueryParameter("scenario", scenario.toString())
                    .build()
                Timber.tag("DeeplinkHandler")
                    .d("DeeplinkHandler::CHANGE_PHONE_NUMBER uri = $uri")
                WebViewActivity.start(
                    ActivityUtils.getTopActivity(),
                    WebViewActivity.Navigator.Arguments(uri.toString(), ""),
                )
            }
            LinkType.CASH_REPAYMENT -> {
                openFlutterRoute("/path/cash_repayment", info.query)
            }

            LinkType.CASH_BILL_HISTORY -> {
                toOfflineWeb(path = "/bills/cash-bill-details", info.query)
            }

            LinkType.CARD_BILL_HISTORY -> {
                toOfflineWeb(path = "/bills/card-year-list", info.query)
            }

            LinkType.BNPL_BILL_HISTORY -> {
                openFlutterRoute("/path/bnpl_bill_history", info.query)
            }

            LinkType.CARD_REPAYMENT -> {
                openFlutterRoute("/path/card_repayment", info.query)
            }

            LinkType.BNPL_REPAYMENT -> {
                openFlutterRoute("/path/bnpl_repayment", info.query)
            }

            LinkType.CASH_ORDER_DETAIL -> {
                toOfflineWeb(path = "/bills/cash-history", info.query)
            }

            LinkType.CARD_ORDER_DETAIL -> {
                toOfflineWeb(path = "/bills/card-bill-details", info.query)
            }
            // Both card-bill types open the main screen on the bills tab with the CARD sub-tab.
            LinkType.FINANCIAL_CARD_BILL, LinkType.ATOME_CARD_BILL -> {
                Timber.i("navigator /path/main")
                val postcard = ARouter.getInstance().build("/path/main")
                postcard.withString("subTab", "CARD")
                postcard.withString("tab", "bills").navigation()
            }

            LinkType.FINANCIAL_CARD, LinkType.ATOME_CARD -> {
                val requestBuilder = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/card/card_status")
                info.query?.forEach { (key, value) ->
                    requestBuilder.putArgument(key, value ?: "")
                }
                flutterPageRouter.openRoute(requestBuilder.build())
            }

            LinkType.PH_CARD_CHOOSE_LOOK, LinkType.CARD_CHOOSE_LOOK_PAGE -> {
                openFlutterRoute("/path/card/choose_look", info.query)
            }

            LinkType.BMI_CARD_CHOOSE_LOOK -> {
                openFlutterRoute("/path/bim_choose_look_page", info.query)
            }
            LinkType.BMI_CARD -> {
                openFlutterRoute("/path/bim_card_management", info.query)
            }
            // The whole query is passed as one JSON string; a null query serialises to the text
            // null.
            LinkType.MESSAGE_DETAIL -> {
                val messageDetail = Gson().toJson(info.query)
                val requestBuilder = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/me/message_detail")
                    .putArgument("messageDetail", messageDetail)
                flutterPageRouter.openRoute(requestBuilder.build())
            }
            // categoryId and businessLine are added only when present as Strings, so the message
            // list opens unfiltered without them.
            LinkType.MESSAGE_CENTER -> {
                val categoryId = info.query?.get("categoryId") as? String
                val businessLine = info.query?.get("businessLine") as? String
                val requestBuilder = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/me/messages")
                if (categoryId != null) {
                    requestBuilder.putArgument("categoryId", categoryId)
                }
                if (businessLine != null) {
                    requestBuilder.putArgument("businessLine", businessLine)
                }
                flutterPageRouter.openRoute(requestBuilder.build())
            }

            // Posts the referral first when one is present. If landing is a String, it is then
            // handled recursively through handleUrl with default arguments, which applies its own
            // L3 tracking and login check. Without a landing link the branch reports handled.
            LinkType.SHARE -> {
                try {
                    val referral = info.query?.get("referral")
                    if (referral != null) {
                        postReferralEvent(referral)
                    }
                    val landingUri = info.query?.get("landing") as? String

                    val share = landingUri?.let { Uri.parse(it) }
                    if (share != null) {
                        return handleUrl(share)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            // businessLine chooses the path. CARD and CASH build KYC requests whose referenceId is
            // read from the outer link's query. BNPL skips KYC and starts the payment helper with
            // redirectUrl as the destination. Any other value fails with code 0x12.
            LinkType.OPEN_KYC_FLOW -> {
                Timber.d("deeplinInfo = $info")
                val id = info.query?.get("id") as? String
                val businessLine = info.query?.get("businessLine") as? String
                val entryPoint = info.query?.get("entryPoint") as? String
                val redirectUrl = info.query?.get("redirectUrl") as? String

                val request: KycRequest = when (businessLine) {
                    "CARD" -> {
                        // Shadows the String parameter with its parsed Uri, so referenceId comes
                        // from the raw link's parameters, not from the decoded q payload.
                        val uri = Uri.parse(uri)
                        val referenceId = uri.getQueryParameter("referenceId")
                        Timber.d("referenceId--deeplinkHandler = $referenceId")

                        // CARD uses id and CASH uses entryPoint; an absent value becomes an empty
                        // string.
                        val decimalId = id ?: ""
                        KycRequest.CardKycRequest(decimalId, redirectUrl, referenceId)
                    }

                    "CASH" -> {
                        val uri = Uri.parse(uri)
                        val referenceId = uri.getQueryParameter("referenceId")
                        Timber.d("referenceId--deeplinkHandler = $referenceId")

                        val decimalEntryPoint = entryPoint ?: ""
                        KycRequest.CashKycRequest(decimalEntryPoint, redirectUrl, referenceId)
                    }

                    "BNPL" -> {
                        val decimalEntryPoint = entryPoint ?: ""
                        val flowParams = FlowParams(destination = redirectUrl ?: "", entryPoint = decimalEntryPoint)

                        // The helper's own result is discarded, so a BNPL link always reports
                        // handled.
                        helper.start(info, flowParams)

                        return Pair(true, null)
                    }

                    else -> {
                        val message = if (!info.message.isNullOrEmpty()) {
                            info.message!!
                        } else {
                            ViewUtils.getString(R.string.unable_to_process)
                        }
                        return Pair(false, AtomeException("0x12", message, null))
                    }
                }

                // Same five-step chain as CARD_KYC, but here the TaskContext bundle is empty and
                // the request is given only to startKycProcess.
                val chain = TaskChainBuilder.create()
                    .withTask(CardCashRequestApiTask(userRepo))
                    .withTask(PeekTaskWrapper(CampaignShowPolicy(enumTypesHelper), { moduleMatrix -> moduleMatrix.flatten() }))
                    .withTask(ModuleMatrixToPageListTask(ModulePageBuilderImpl(KycTaskHelper.translateKeys(request.businessLine))))
                    .withTask(PeekTaskWrapper(FetchEnumTypesTask(enumTypesHelper), { result: PageListResult -> result.entryPageModules }))
                    .withTask(ComposeFlowDataTask())
                    .build(TaskContext(bundleOf()))

                val topActivity = ActivityUtils.getTopActivity()

                if (topActivity is FragmentActivity) {
                    val kycFlowManager = KYCFlowManager(topActivity)
                    kycFlowManager.startKycProcess(request, chain)
                }
            }
            LinkType.HANDPICKED_FOR_YOU -> {
                val request = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/handpick_for_you/list")
                    .build()
                flutterPageRouter.openRoute(request)
            }
            // The upgrade check is launched on a fresh MainScope, so it runs on the main thread
            // while this branch returns at once. isForceUpgrade defaults to false.
            LinkType.UPGRADE_APP -> {
                val isForceUpgrade = info.query?.get("isForceUpgrade") as? Boolean ?: false
                MainScope().launch {
                    forceUpgradeIfNeeded(isForceUpgrade)
                }
            }
            // Appends task-center to the configured host name and opens it in WebViewActivity with
            // the HIDE_NAVIGATION theme.
            LinkType.TASK_CENTER -> {
                val uri = Uri.parse(AppConfig.hostName)
                    .buildUpon()
                    .appendPath("task-center")
                    .build()
                Timber.tag("DeeplinkHandler")
                    .d("DeeplinkHandler::TASK_CENTER uri = $uri")
                WebViewActivity.start(
                    ActivityUtils.getTopActivity(),
                    WebViewActivity.Navigator.Arguments(
                        url = uri.toString(),
                        uiTheme = "HIDE_NAVIGATION",
                    ),
                )
            }
            LinkType.CARD_OVERDUE_INSTALLMENT -> {
                openFlutterRoute("/path/card_overdue_installment_payment_plan", info.query)
            }
            LinkType.CARD_OVERDUE_INSTALLMENT_DETAIL -> {
                openFlutterRoute("/path/card_overdue_installment_payment_plan_detail", info.query)
            }

            // Loads routerPath inside the current FragmentActivity itself, replacing its content
            // with a web or Flutter fragment. ui defaults to TRANSPARENT, and a blank or missing
            // routerPath returns false with no exception.
            LinkType.TASK_PATH -> {
                val routerPath = info.query?.get("routerPath") as? String
                val ui = info.query?.get("ui") as? String ?: "TRANSPARENT"
                val uiContainer = info.query?.get("uiContainer") as? String
                val pathType = info.query?.get("pathType") as? String
                if (routerPath.isNullOrBlank()) {
                    return Pair(false, null)
                }
                var path: String = routerPath
                // For pathType offline, the path is set on the offline host through encodedPath,
                // which does not encode it, so it must already be URL-encoded; a path like
                // /tasks/a%20b is kept as is.
                if (pathType == "offline") {
                    path = Uri.Builder()
                        .scheme("https")
                        .authority(BridgeConfig.getInstance().country.offlineWebHost())
                        .encodedPath(routerPath)
                        .build().toString()
                }
                val currentTopActivity = ActivityUtils.getTopActivity()
                // Nothing opens unless the top activity is a FragmentActivity and uiContainer is
                // exactly WEB or FLUTTER.
                if (currentTopActivity is FragmentActivity) {
                    when (uiContainer) {
                        "WEB" -> {
                            // android.R.id.content is the activity's root content frame. If it is
                            // not found, the activity is finished instead of being given the
                            // fragment.
                            val container = currentTopActivity.findViewById<ViewGroup>(android.R.id.content)
                            if (container != null) {
                                val webFragment =
                                    WebTaskFragment.newInstance(
                                        AbstractWebFragment.Companion.Arguments(
                                            url = path,
                                            uiTheme = ui,
                                        ),
                                    )
                                // replace removes whatever fragments occupied the content frame.
                                // commit only schedules the transaction, so the fragment attaches
                                // on a later main-thread pass.
                                currentTopActivity.supportFragmentManager
                                    .beginTransaction()
                                    .replace(android.R.id.content, webFragment, "WebTaskFragment")
                                    .commit()
                            } else {
                                currentTopActivity.finish()
                            }
                            // Registered on the activity's fragment manager and tied to its
                            // lifecycle. A result under WebTask_requestKey with finish_page true
                            // closes the activity; the Flutter variant below registers no such
                            // listener.
                            currentTopActivity.supportFragmentManager.setFragmentResultListener("WebTask_requestKey", currentTopActivity) { _, bundle ->
                                if (bundle.getBoolean("finish_page", false)) {
                                    currentTopActivity.finish()
                                }
                            }
                        }
                        "FLUTTER" -> {
                            val container = currentTopActivity.findViewById<ViewGroup>(android.R.id.content)
                            if (container != null) {
                                currentTopActivity.supportFragmentManager.beginTransaction()
                                    .replace(
                                        android.R.id.content,
                                        TransparentFlutterFragment.create(path, ui),
                                        "FlutterTaskFragment",
                                    )
                                    .commit()
                            } else {
                                currentTopActivity.finish()
                            }
                        }
                    }
                }
            }
            LinkType.BMI_REPAYMENT_PENDING_PAGE -> {
                openFlutterRoute("/path/bmi_card_repayment", info.query)
            }

            LinkType.CHAT_BOT -> {
                Timber.i("navigator /path/chat_bot")
                ARouter.getInstance().build("/path/chat_bot").navigation()
            }

            // Uses the top activity's lifecycle scope when there is one, so the logout is
            // cancelled if that activity is destroyed; otherwise a fresh IO scope is used. The
            // work always runs on Dispatchers.IO, and the branch returns before it finishes.
            LinkType.LOGOUT -> {
                val activity = ActivityUtils.getTopActivity()
                val scope = if (activity is FragmentActivity) activity.lifecycleScope else CoroutineScope(Dispatchers.IO)
                scope.launch(Dispatchers.IO) {
                    loginManager.get().logoutAndClearCache()
                }
            }

            // Opens the main screen with the unsupported flag and also fails with code 0x12, using
            // the link's message or the new-version string.
            LinkType.UNKNOWN -> {
                Timber.i("navigator /path/main")
                ARouter.getInstance().build("/path/main")
                    .withBoolean("deepLinkUnSupported", true)
                    .navigation()
                val message = if (!info.message.isNullOrEmpty()) {
                    info.message!!
                } else {
                    ViewUtils.getString(R.string.force_new_version_alert)
                }
                return Pair(false, AtomeException("0x12", message, null))
            }

            LinkType.INSURANCE_PAYMENT -> {
                openFlutterRoute("/path/payment/insurance", info.query)
            }
        }
        return Pair(true, null)
    }

    /**
     * Copies only non-null query values as route arguments, so a key whose value is null is left
     * out. A null query opens the route with no arguments.
     */
    private fun openFlutterRoute(route: String, query: Map<String, Any?>?) {
        val builder = DeepLinkRequest.DeepLinkRequestBuilder()
            .setPath(route)
            .apply {
                query?.forEach { (key, value) ->
                    if (value != null) {
                        putArgument(key, value)
                    }
                }
            }
        flutterPageRouter.openRoute(builder.build())
    }

    /**
     * Switches to Dispatchers.Main before the call, so callers may use it from any dispatcher. The
     * inner call resolves to the other toOfflineWeb because this one has no params parameter, so
     * it does not call itself.
     */
    private suspend fun toOfflineWeb(path: String, query: Map<String, Any?>?) {
        withContext(Dispatchers.Main) {
            // The offline H5 page opens through ToOfflineWeb.kt's toOfflineWeb (null values dropped).
            toOfflineWeb(path = path, params = query)
        }
    }

    /**
     * extraInfo is an untyped query value, so it is serialised back to JSON and read again as a
     * typed List of DeepLinkExtraInfo. The last entry whose attr is merchantBrandId wins. A
     * missing extraInfo, or a shape Gson cannot read as that list, leaves the result null because
     * runCatching swallows the error.
     */
    private fun parseMerchantId(info: DeepLinkInfo): String? {
        var merchantBrandId: String? = null
        runCatching {
            val extraInfo = info.query?.get("extraInfo") ?: return@runCatching
            val jsonStr = GsonUtils.toJson(extraInfo) ?: return@runCatching
            Timber.d("extraInfo toJsonString $jsonStr")
            val listType = object : TypeToken<List<DeepLinkExtraInfo>>() {}.type
            val deepLinkExtraInfoList = Gson().fromJson<List<DeepLinkExtraInfo>>(jsonStr, listType)
            deepLinkExtraInfoList.forEach { deepLinkExtraInfo ->
                if (deepLinkExtraInfo.attr == "merchantBrandId") {
                    merchantBrandId = deepLinkExtraInfo.value
                }
            }
        }
        return merchantBrandId
    }
}
