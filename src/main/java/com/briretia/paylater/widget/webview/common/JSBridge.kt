/*
 * Exposes native features to JavaScript running in a DSBridge DWebView. Every @JavascriptInterface
 * method takes the page's argument, usually a JSONObject that it parses with Gson into a map or a
 * request type. Most methods answer through the CompletionHandler, and some also call a named JS
 * handler back on webView. JavaScript-interface calls do not arrive on the main thread, so methods
 * that touch views or the activity post their work to MainScope() or to the activity's
 * lifecycleScope, which is cancelled when the activity is destroyed. State is shared in two
 * places: transferFileToDisk fills one lazily created chunk assembler that share later reads by
 * uuid, and the three store methods choose the same MMKV store by one key rule.
 */
package com.briretia.paylater.widget.webview.common

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.event.MethodEvent
import com.briretia.commonbiz.network.CampaignPopup
import com.briretia.commonbiz.network.ChatBotUiStyle
import com.briretia.commonbiz.network.ShareChannelGroupDTO
import com.briretia.commonbiz.network.JSAlertAction
import com.briretia.commonbiz.network.OfflineTimePicker
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.OCREntity
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.commonbiz.utils.flows.BackPointMKManager
import com.briretia.core.analytics.EventHelper
import com.briretia.core.analytics.EventTracker
import mobileservice.AppSettings
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.toLocaleTag
import com.briretia.core.deeplink.DeepLinkParseResult
import com.briretia.core.events.ShowDeliveryPopupEvent
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.ScreenInfo
import com.briretia.core.utils.asMap
import com.briretia.core.utils.ToastUtils
import com.briretia.log_sdk.LogPrinterHolder
import com.briretia.log_sdk.LogsEntity
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.deeplink.mainScope
import com.briretia.paylater.helper.popup.CampaignPopupDispatcher
import com.briretia.paylater.moudle.kyc.BnplKycFlowParams
import com.briretia.paylater.moudle.main.ui.MainActivity
import com.briretia.paylater.utils.DeviceInfoProvider2
import com.briretia.paylater.utils.ImageSaver
import com.briretia.paylater.utils.handleBackAndNavigate
import com.briretia.paylater.utils.OfflineTimePickerHelper
import com.briretia.paylater.widget.webview.WebViewDialogMarker
import com.briretia.paylater.widget.webview.share.ShareBottomSheetLauncher
import com.briretia.paylater.widget.webview.share.buildChannelGroups
import com.briretia.paylater.widget.webview.share.ShareConfigMapper
import com.blankj.utilcode.util.ActivityUtils
import com.briretia.core.utils.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.google.protobuf.InvalidProtocolBufferException
import dagger.hilt.EntryPoints
import app.webview2.ServiceProvider
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import mobileservice.AppSettings as MobileService
import session.AnalyticsSession
import org.json.JSONException
import org.json.JSONObject
import payment.PaymentIntentHelper
import com.briretia.commonbiz.permission.PermissionRegistry
import proto.ActionOuterClass.Action
import proto.EventOuterClass.Event
import proto.EventOuterClass.EventPackage
import proto.EventOuterClass.Page
import proto.EventOuterClass.StatusMessage
import marketing.MarketingContext
import app.storage3.MmkvManager
import timber.log.Timber
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView
import java.io.File
import com.briretia.paylater.widget.webview.common.submitKYCModuleError as submitKYCModuleErrorInternal
import com.briretia.paylater.widget.webview.common.submitKYCModuleSuccess as submitKYCModuleSuccessInternal
import com.briretia.paylater.widget.webview.common.triggerIVS as triggerIVSInternal
import com.briretia.paylater.widget.webview.common.updateKYCUI as updateKYCUIInternal

open class JSBridge(
  private val jsBridgeCallBack: WebBridgeHandler,
  internal val deepLinkHandler: DeepLinkHandler,
  private val webView: DWebView,
  private val globalConfigUtil: GlobalConfigUtil,
  private val appsFlyer: AttributionManager,
  private val deviceInfoService: DeviceInfoService,
  private val iMobileService: MobileService,
  internal val userRepo: UserRepo,
  private val context: FragmentActivity,
  internal val paymentIntent: PaymentIntentHelper,
  internal val enumTypesHelper: EnumTypesHelper,
  private val moEngageManager: AnalyticsSession,
) : WebViewDialogMarker {

  // The bridge's handlers in the files beside this one read the page callback and the activity
  // under these names.
  internal val callBack: WebBridgeHandler get() = jsBridgeCallBack
  internal val activity: FragmentActivity get() = context

  /** Handle alert action */
  internal fun handleAlertAction(action: JSAlertAction) {
    // A "close" action finishes the page before the callback below runs; any other type only runs
    // the callback.
    when (action.type) {
      "close" -> jsBridgeCallBack.finishPage()
    }

    // The callback names a JS handler on the page. Its params are serialized with Gson and sent as
    // one JSONObject argument, so data classes and maps reach the page alike; without params, null
    // is passed as the argument array.
    val callback = action.callback
    if (!callback.isNullOrEmpty()) {
      webView.callHandler(
        callback,
        action.params?.let { params -> arrayOf(JSONObject(GsonUtils.toJson(params))) },
      )
    }
  }

  /**
   * Created on first use, so the cleaner is registered with the activity only once a chunked file
   * is handled. transferFileToDisk writes chunks into this instance and buildShareImageUri reads
   * the assembled file from it by uuid, so both must go through this one field.
   */
  private val chunkFileAssembler: ChunkFileAssembler by lazy {
    ChunkFileAssembler().apply { registerCleaner(context) }
  }

  /**
   * Created on the first transferFile call, and the temp-file cleaner is registered with the
   * activity at that moment.
   */
  private val uploadDelegate: WebViewUploadFileDelegate by lazy {
    WebViewUploadFileDelegate(userRepo).apply { registerTempFileCleaner(context) }
  }

  open fun getWebView() = webView

  /**
   * Returns a content Uri only when the page asked for an image and gave the uuid of a file the
   * assembler has finished. A missing or unfinished file, or a FileProvider failure, yields null,
   * and the share then goes out without an image. The authority "<package>.fileprovider" has to
   * match a FileProvider declared for the app, and getUriForFile throws when the file lies outside
   * that provider's configured paths.
   */
  private fun buildShareImageUri(isShareImage: Boolean, uuid: String): Uri? {
    if (!isShareImage || uuid.isEmpty()) return null

    val readyFile = chunkFileAssembler.getReadyFile(uuid)

    if (readyFile == null) {
      Timber.w("JSBridge share Warning: no assembled share image for uuid=$uuid")
      return null
    }

    return try {
      FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", readyFile)
    } catch (e: Exception) {
      Timber.e(e, "JSBridge share Error: failed to build share image uri for uuid=$uuid")
      null
    }
  }

  /**
   * Local channel groups for the configured country; share passes this as the fallback supplier to
   * the config mapper.
   */
  private fun getShareChannels(): List<ShareChannelGroupDTO> =
    BridgeConfig.getInstance().country.buildChannelGroups()

  /**
   * Resolved lazily because the payment repository comes from the Hilt entry point on the
   * activity. That lookup therefore happens only when the first share sheet is shown.
   */
  private val shareLauncher: ShareBottomSheetLauncher by lazy {
    val paymentRepo = EntryPoints.get(context, ServiceProvider::class.java).paymentRepo
    ShareBottomSheetLauncher(context, paymentRepo)
  }

  /**
   * Turns a JSON string into the handler's result. A null string completes with null, and
   * malformed text makes the JSONObject constructor throw JSONException.
   */
  private fun invokeCallback(callback: CompletionHandler<Any?>, json: String?) {
    callback.complete(json?.let { JSONObject(it) })
  }

  /** Handles the action picked in a campaign popup. */
  private fun onCampaignResult(activity: FragmentActivity, key: String, bundle: Bundle) {
    // The listener is cleared first so each popup action is handled once; showAvailableCampaign
    // registers it again on its next call. "LINK" sends the URL through navigateCampaignAction on
    // the IO dispatcher, and "CUSTOMIZED_ACTION" forwards the command list. Any other type is only
    // logged.
    Timber.d("campaign key=$key, bundle=$bundle")
    activity.supportFragmentManager.clearFragmentResultListener("REQUEST_KEY_ACTION_CALLBACK")
    val actionType = bundle.getString("KEY_ACTION_TYPE")
    when (actionType) {
      "LINK" -> {
        val url = bundle.getString("KEY_ACTION_PARAMS_URL")
        activity.lifecycleScope.launch(Dispatchers.IO) { navigateCampaignAction(this@JSBridge, url.orEmpty()) }
      }
      "CUSTOMIZED_ACTION" -> {
        val commands = bundle.getStringArrayList("KEY_ACTION_PARAMS_COMMANDS")
        MethodEvent.onCampaignActionCallback(actionType, null, commands)
      }
    }
  }

  /**
   * Reads the "popups" array into CampaignPopup items and queues them. A missing "popups" key
   * makes json.get throw, which lands in onFailure with the message. isSuccess is sent as the
   * string "true" or "false", not as a boolean, and a non-object argument or an empty list gives
   * "false".
   */
  @JavascriptInterface
  fun addOneCampaign(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
        val isSuccess =
          (args as? JSONObject)?.let { json ->
            val popups =
              GsonUtils.fromJson<List<CampaignPopup>>(
                json.get("popups").toString(),
                object : TypeToken<List<CampaignPopup>>() {}.type,
              )
            if (popups.isNullOrEmpty()) false
            else {
              CampaignPopupDispatcher.enqueue(popups)
              true
            }
          } ?: false
        handler.complete(JSONObject(mapOf("isSuccess" to isSuccess.toString())))
      }
      .onFailure {
        Timber.e(it)
        handler.complete(
          JSONObject(mapOf("isSuccess" to "false", "error" to it.message.toString()))
        )
      }
  }

  /**
   * optString returns an empty string for absent keys, so ifEmpty turns both a missing and a blank
   * route or deeplink into null before they are handed over. The work runs on a fresh MainScope
   * because it navigates.
   */
  @JavascriptInterface
  fun backAndNavigate(args: Any?) {
    MainScope().launch {
      (args as? JSONObject)?.let {
        handleBackAndNavigate(context, it.optString("route").ifEmpty { null }, it.optString("deeplink").ifEmpty { null }, deepLinkHandler)
      }
    }
  }

  /**
   * The handler is passed to the page callback's reportHandler, which is left to complete it; this
   * method does not complete it itself.
   */
  @JavascriptInterface
  fun bindEmail(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching { jsBridgeCallBack.reportHandler(handler) }
  }

  /**
   * Runs the same coroutine as processActionForm. Both hand the whole argument to
   * ProcessActionFormCoroutine on the activity's lifecycleScope, so the work stops if the activity
   * is destroyed.
   */
  @JavascriptInterface
  fun callbackAddPaymentMethodFlow(args: Any?, handler: CompletionHandler<Any?>) {
    @Suppress("UNCHECKED_CAST")
    context.lifecycleScope.launch { ProcessActionFormCoroutine(args, this@JSBridge, handler as CompletionHandler<Any>).run() }
  }

  /**
   * Answers with a plain boolean: true only when the deep-link handler reports CAN_HANDLE for
   * "deeplinkUrl". A missing URL is parsed as an empty Uri and checked like any other.
   */
  @JavascriptInterface
  fun canHandleDeepLink(args: Any?, handler: CompletionHandler<Any?>) {
    if (args is JSONObject) {
      val map: HashMap<String, Any?> =
        Gson().fromJson(args.toString(), object : TypeToken<HashMap<String, Any?>>() {}.type)
      Timber.d("JSBridge refer Value: $map")
      val deepLinkUrl = (map["deeplinkUrl"] as String?).orEmpty()
      handler.complete(
        deepLinkHandler.checkDeepLink(Uri.parse(deepLinkUrl)) == DeepLinkParseResult.CAN_HANDLE
      )
    } else {
      Timber.w("JSBridge setLightStatusBar Warning: value is not a JSONObject")
      handler.complete(false)
    }
  }

  /**
   * Finds the permission whose permLabel equals "name" among the registry's permissions. It
   * replies with that permission's status, read from statusMapFor under the same label, and an
   * unknown name gives a null status. A non-object argument or any thrown error completes with
   * null.
   */
  @JavascriptInterface
  fun checkPermission(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
        if (args is JSONObject) {
          val map: HashMap<String, Any?> =
            Gson().fromJson(
              args.toString(),
              object : TypeToken<HashMap<String, Any?>>() {}.type,
            )
          val name = (map["name"] as? String).orEmpty()
          val permission = PermissionRegistry.allPermissions().firstOrNull { it.permLabel == name }

          Timber.d("JSBridge checkPermission params:$map --- status: $permission")
          handler.complete(
            JSONObject(
              mapOf("status" to permission?.let { PermissionRegistry.statusMapFor(it, context)[it.permLabel] })
            )
          )
        } else {
          handler.complete(null)
          Timber.w("JSBridge checkPermission Warning: value is not a JSONObject")
        }
      }
      .onFailure {
        it.printStackTrace()
        handler.complete(null)
      }
  }

  /**
   * The full JSON goes to MessageRouter, and the parsed map goes into a Bundle under "value" for
   * restoreState; HashMap is Serializable, as putSerializable needs. Without an object argument,
   * restoreState still runs, with null.
   */
  @JavascriptInterface
  fun close(args: Any?) {
    if (args is JSONObject) {
      val params: HashMap<String, Any?> =
        Gson().fromJson(args.toString(), object : TypeToken<HashMap<String, Any?>>() {}.type)
      Timber.d("JSBridge Close Value: $params")
      MessageRouter.getInstance().addJsonStringMessageWithReferenceId(args.toString())
      jsBridgeCallBack.restoreState(Bundle().apply { putSerializable("value", params) })
    } else {
      Timber.w("JSBridge Close Warning: value is not a JSONObject")
      jsBridgeCallBack.restoreState(null)
    }
  }

  @JavascriptInterface
  fun customNavigationBarStyle(args: Any?) {
    // Posted to a fresh MainScope because the style change touches views. MainScope() is not tied
    // to the activity's lifecycle, so this work is not cancelled with the activity.
    MainScope().launch { customNavigationBarStyleInternal(args) }
  }

  /** The page's navigation bar style: "IMMERSION" lays the page under the status bar without the toolbar. */
  private fun customNavigationBarStyleInternal(args: Any?) {
    // A null parse makes checkNotNull throw, and that failure, like any other here, is swallowed
    // by runCatching. Types other than "IMMERSION" do nothing.
    runCatching {
      if (args is JSONObject) {
        val value: HashMap<*, *>? = Gson().fromJson(args.toString(), NavigationBarValuesType().type)
        checkNotNull(value)
        when (value["type"] as String?) {
          // The web hosts' dismissDialog is their immersion switch (toolbar and divider hidden).
          "IMMERSION" -> jsBridgeCallBack.dismissDialog()
        }
      }
    }
  }

  @JavascriptInterface
  fun deviceInfo(args: Any?, handler: CompletionHandler<Any?>) {
    // Round-trips the attribution device info through Gson to get a plain map that JSONObject can
    // nest. referrerInfo is added only when present.
    val deviceInfo: Map<String?, Any?>? =
      GsonUtils.fromJson(
        GsonUtils.toJson(DeviceInfoProvider2.createDeviceInfo(appsFlyer)),
        object : TypeToken<Map<String?, Any?>>() {}.type,
      )

    val appsflyerDeviceInfoParams =
      mutableMapOf<String, Any?>("projectName" to "aaclub_flutter_app", "deviceInfo" to deviceInfo)

    appsFlyer.referrerInfo?.let {
      appsflyerDeviceInfoParams["referrerInfo"] = it
    }

    // The reply combines Build fields, the locale tag, ids from DeviceInfo2 and the tracker's link
    // data; JSONObject(json) wraps the nested maps and lists into JSON. isDeviceFirstLogin stays
    // true while no user id is cached.
    val json =
      DeviceInfo2.let { deviceInfo ->
        BridgeConfig.getInstance().let { settings ->
          mutableMapOf<String, Any?>(
            "os" to "ANDROID",
            "advertisingId" to deviceInfo.getAdid(),
            "type" to Build.TYPE,
            "id" to Build.ID,
            "product" to Build.PRODUCT,
            "androidId" to "UNKNOWN",
            "board" to Build.BOARD,
            "brand" to Build.BRAND,
            "device" to Build.DEVICE,
            "manufacturer" to Build.MANUFACTURER,
            "language" to settings.commonConfig.getLocale().toLocaleTag(),
            "projectName" to "aaclub_flutter_app",
            "deviceId" to deviceInfo.getUuid(),
            "appVersion" to deviceInfo.getAppVersion(Utils.getApp()),
            "osVersion" to deviceInfo.getSdkVersion(),
            "statusBarHeight" to globalConfigUtil.getMinFetchInterval().toString(),
            // the KYC pages' session data (OfflineKycObject) as JSON: org.json would wrap that object to null
            "pageSessionId" to jsBridgeCallBack.getSessionData()?.let { JSONObject(GsonUtils.toJson(it)) },
            "capabilities" to settings.country.getCapabilities(),
            "appsflyerDeviceInfoParams" to appsflyerDeviceInfoParams,
            "linkId" to EventTracker.instance.getLinkId(),
            "linkType" to EventTracker.instance.getLinkType(),
            "isDeviceFirstLogin" to CommonCache.instance().getUserId().isNullOrEmpty(),
          )
        }
      }

    handler.complete(JSONObject(json))
  }

  @JavascriptInterface
  fun downloadFile(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
        if (args is JSONObject) {
          val request =
            Gson().fromJson<DownloadFileRequest>(
              args.toString(),
              object : TypeToken<DownloadFileRequest>() {}.type,
            )

          val timestamp = System.currentTimeMillis().toString()
          // The name comes from fileName, else from the last segment of the URL path, else from
          // the timestamp. For example, the path "/docs/a.pdf" gives "a.pdf", and a null path
          // gives the timestamp.
          val name =
            request.fileName
              ?: Uri.parse(request.url).path?.substringAfterLast("/", timestamp)
              ?: timestamp
          // The canonical path must stay inside cacheDir/shared. A name such as "../x" resolves
          // outside it, so require throws IllegalArgumentException and onFailure answers with a
          // failure.
          val sharedDir = File(context.cacheDir, "shared")
          require(
            File(sharedDir, name).canonicalPath.startsWith(sharedDir.canonicalPath + File.separator)
          ) {
            "Invalid file name"
          }
          // This path names the same file the check above resolved. downloadFileInternal receives
          // it on the IO dispatcher together with the handler.
          val path =
            "${context.cacheDir.path}${File.separator}shared${File.separator}${name}"
          context.lifecycleScope.launch(Dispatchers.IO) {
            downloadFileInternal(request, path, handler)
          }
        } else {
          Timber.w("JSBridge downloadFile Warning: value is not a JSONObject")

          // A failure is reported twice: to the page's "downloadCallback" handler and to this
          // call's handler, with errorMsg "IllegalArgumentException".
          webView.callHandler(
            "downloadCallback",
            arrayOf(
              JSONObject(
                mapOf(
                  "type" to "download",
                  "errorMsg" to null,
                  "status" to WebViewResultStatus.INSTANCE.failed,
                )
              )
            ),
          )

          handler.complete(
            JSONObject(
              mapOf(
                "status" to WebViewResultStatus.INSTANCE.failed,
                "path" to null,
                "errorMsg" to "IllegalArgumentException",
              )
            )
          )
        }
      }
      .onFailure {
        // Any thrown error, including a failed name check, is reported the same two ways, this
        // time with the exception's message.
        Timber.e(it)

        webView.callHandler(
          "downloadCallback",
          arrayOf(
            JSONObject(
              mapOf(
                "type" to "download",
                "errorMsg" to it.message.toString(),
                "status" to WebViewResultStatus.INSTANCE.failed,
              )
            )
          ),
        )

        handler.complete(
          JSONObject(
            mapOf(
              "status" to WebViewResultStatus.INSTANCE.failed,
              "path" to null,
              "errorMsg" to it.message.toString(),
            )
          )
        )
      }
  }

  @JavascriptInterface
  fun eventBus(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
        if (args is JSONObject) {
          val map: HashMap<String, Any?> =
            Gson().fromJson(
              args.toString(),
              object : TypeToken<HashMap<String, Any?>>() {}.type,
            )

          val eventName = map["eventName"] as? String
          // Keeps only params entries with a String key and a non-null value. Plain Gson reads
          // JSON numbers as Double, so {"a":1,"b":null} becomes {"a":1.0}. The event is sent from
          // a fresh MainScope, and only when eventName is present.
          val params =
            (map["params"] as? Map<*, *>)?.entries?.filter { (keyStr, value) ->
                keyStr is String && value != null
              }
              ?.associate { (key, value) -> key as String to value as Any } ?: emptyMap()
          if (eventName != null) {
            MainScope().launch { MethodEvent.sendEvent(eventName, params) }
          }
        } else {
          Timber.w("JSBridge eventBus Warning: value is not a JSONObject")
        }
      }
      .onFailure { Timber.e(it) }
  }

  @JavascriptInterface
  fun exitApp(args: Any?, handler: CompletionHandler<Any?>) {
    // Runs exitAppTask on the main thread; the handler is not used.
    MainScope().launch { exitAppTask() }
  }

  @JavascriptInterface
  fun fetchAddressFieldInfo(args: Any?, handler: CompletionHandler<Any?>) {
    // getAddressInfo hands back a JSON string, which invokeCallback turns into the reply.
    runCatching { MethodEvent.getAddressInfo { return@getAddressInfo invokeCallback(handler, it) } }
  }

  @JavascriptInterface
  fun fetchKYCModuleInfo(args: Any?, handler: CompletionHandler<Any?>) {
    // Reads the KYC module info from the page callback on the main thread and replies with its
    // Gson form as a JSONObject; any failure is dropped by runCatching.
    MainScope().launch {
      runCatching {
        val data = jsBridgeCallBack.getKycModuleInfo()
        Timber.d("JSBridge--fetchKYCModuleInfo: " + GsonUtils.toJson(data))
        handler.complete(JSONObject(GsonUtils.toJson(data)))
      }
    }
  }

  @JavascriptInterface
  fun getBackPointStack(args: Any?, handler: CompletionHandler<Any?>) {
    // Replies with the current back-point stack, each entry as its toString, in the order
    // backStack iterates.
    val jsonRes =
      JSONObject(
        mapOf("backPoints" to BackPointMKManager.backStack.map { it.toString() })
      )
    Timber.d("getBackPointStack stack: $jsonRes")
    handler.complete(jsonRes)
  }

  @Throws(JSONException::class)
  @JavascriptInterface
  fun getGlobalConfig(args: Any?, handler: CompletionHandler<Any?>) {
    Timber.d("JSBridge getGlobalConfig")
    // Replies with the cached global config as Gson serializes it.
    handler.complete(JSONObject(GsonUtils.toJson(globalConfigUtil.getCachedConfig())))
  }

  @JavascriptInterface
  fun getPaymentMethodConfig(args: Any?, handler: CompletionHandler<Any?>) {
    // Runs on the activity's lifecycleScope, so it is cancelled with the activity.
    context.lifecycleScope.launch { getPaymentMethodConfigTask(args, handler, this@JSBridge) }
  }

  @JavascriptInterface
  fun getStoreValue(args: Any?, handler: CompletionHandler<Any?>) {
    if (args is JSONObject) {
      val map: HashMap<String, Any?> =
        Gson().fromJson(
          args.toString(),
          object : TypeToken<HashMap<String, Any?>>() {}.type,
        )
      Timber.d("JSBridge getStoreValue Value: $map")
      val key = (map["key"] as? String).orEmpty()
      // Keys containing "logoutClear" live in a separate MMKV store. getStoreValue, setStoreValue
      // and removeStoreValue all pick the store by this rule, so a key must keep the marker to be
      // found again. For example, "token_logoutClear" goes to name_js_bridge_store_logout_clear
      // and "token" goes to name_js_bridge_store. A missing key or value replies with an empty
      // string.
      val mmkvName =
        when {
          key.contains("logoutClear") -> "name_js_bridge_store_logout_clear"
          else -> "name_js_bridge_store"
        }
      handler.complete(MmkvManager.getInstance().openMmkv(mmkvName).getString(key, null) ?: "")
    } else {
      Timber.w("JSBridge share Warning: value is not a JSONObject")
      handler.complete("")
    }
  }

  /**
   * Returns its result synchronously instead of through a handler. Any error while reading or
   * converting the user info gives null.
   */
  @JavascriptInterface
  fun getUserInfo(args: Any?): Any? {
    try {
      userRepo.getUserInfo()?.let {
        return JSONObject(it.convertToMap())
      }
    } catch (e: Exception) {
      e.printStackTrace()
      Timber.i(e.message)
    }
    return null
  }

  @JavascriptInterface
  fun goBack(args: Any?, handler: CompletionHandler<Any?>) {
    // WebView calls have to run on the main thread, hence the launch. History is popped when there
    // is any; otherwise restoreState(null) runs, as close does without data. The handler completes
    // after either path.
    MainScope().launch {
      if (webView.canGoBack()) webView.goBack() else jsBridgeCallBack.restoreState(null)
      handler.complete()
    }
  }

  @JavascriptInterface
  fun goToAlternativePage(args: Any?, handler: CompletionHandler<Any?>) {
    Timber.d("JSBridge getGlobalConfig")
    // Runs on the main thread, and failures are only logged; the handler is not used.
    MainScope().launch {
      runCatching { jsBridgeCallBack.goToAlternativePage() }.onFailure { Timber.e(it) }
    }
  }

  @JavascriptInterface
  fun gotoKYCPage(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
        if (args is JSONObject) {
          val map: HashMap<String, Any?> =
            Gson().fromJson(
              args.toString(),
              object : TypeToken<HashMap<String, Any?>>() {}.type,
            )
          val pageName = map["pageName"] as String?
          val ocrEntityVal = map["OCR"]
          // The "OCR" value was first parsed into a generic map, so it is serialized again with
          // Gson and read back as OCREntity. pageName, the entity and the handler then go to
          // uploadOcr.
          val ocrEntity =
            ocrEntityVal
              ?.let { GsonUtils.toJson(it) }
              ?.let { GsonUtils.fromJson(it, OCREntity::class.java) }

          Timber.d("JSBridge gotoKYCPage Value: $map")
          jsBridgeCallBack.uploadOcr(pageName, ocrEntity, handler)
        } else {
          Timber.w("JSBridge gotoKYCPage Warning: value is not a JSONObject")
        }
      }
      .onFailure { Timber.e(it) }
  }

  @JavascriptInterface
  fun gotoPage(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
        if (args is JSONObject) {
          val map: HashMap<String, Any?> =
            Gson().fromJson(
              args.toString(),
              object : TypeToken<HashMap<String, Any?>>() {}.type,
            )
          val pageName = map["pageName"] as String?
          Timber.d("JSBridge gotoPage Value: $map")
          // pageName and the handler go to loadUrl2, which is left to answer.
          jsBridgeCallBack.loadUrl2(pageName, handler)
        } else {
          Timber.w("JSBridge gotoPage Warning: value is not a JSONObject")
        }
      }
      .onFailure { Timber.e(it) }
  }

  @JavascriptInterface
  fun gotoRetakeOCR(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
      // closeBridge runs before the true reply is sent.
      jsBridgeCallBack.closeBridge()
      handler.complete(true)
    }
  }

  @JavascriptInterface
  fun handleAuditingStatus(args: Any?) {
    if (args is JSONObject) {
      val gson = Gson()
      val params: HashMap<String, Any?>? =
        runCatching {
            gson.fromJson<HashMap<String, Any?>>(
              args.toString(),
              object : TypeToken<HashMap<String, Any?>?>() {}.type,
            )
          }
          .getOrNull()

      Timber.d("JSBridge handleAuditingStatus Value: $params")

      val message = params?.get("message") as? String
      val status = params?.get("status") as? String
      val contextData = params?.get("contextData") as? String

      // Each parse step is guarded on its own, so a bad contextData still lets status and message
      // through, with null flow params. contextData has to arrive as a JSON string rather than an
      // object, because it is cast to String before GsonUtils parses it. The result is handled on
      // the main dispatcher, with a missing status passed as an empty string.
      val mapped: BnplKycFlowParams? =
        runCatching {
            GsonUtils.fromJson<BnplKycFlowParams>(
              contextData,
              object : TypeToken<BnplKycFlowParams?>() {}.type,
            )
          }
          .getOrNull()

      context.lifecycleScope.launch(Dispatchers.Main) {
        handleAuditingStatus(status.orEmpty(), mapped, this@JSBridge, message)
      }
    } else {
      Timber.w("JSBridge gotoPage Warning: value is not a JSONObject")
    }
  }

  @JavascriptInterface
  fun loadCompleted(args: Any?, handler: CompletionHandler<Any?>) {
    // Replies before reloading, so the page receives "Completed" even though a reload follows.
    handler.complete("Completed")
    jsBridgeCallBack.reload()
  }

  open fun getAppsFlyer() = appsFlyer

  @JavascriptInterface
  fun makeCall(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
      if (args is JSONObject) {
        val map: HashMap<String, Any?> =
          Gson().fromJson(
            args.toString(),
            object : TypeToken<HashMap<String, Any?>>() {}.type,
          )
        // Uses the mainScope from the deeplink package rather than a fresh MainScope; the handler
        // is not used.
        mainScope.launch { makeCall(map) }
      }
    }
  }

  @JavascriptInterface
  fun mediaQuery(args: Any?, handler: CompletionHandler<Any?>) {
    // Measures the top activity reported by ActivityUtils, which may differ from the bridge's own
    // activity, and replies with its screen metrics as a map.
    val currentActivity: Activity = ActivityUtils.getTopActivity()
    handler.complete(JSONObject(ScreenInfo.create(currentActivity).metrics.asMap()))
  }

  open fun getActivity() = context

  open fun getDeepLinkHandler() = deepLinkHandler

  @JavascriptInterface
  fun onResult(args: Any?, handler: CompletionHandler<Any?>) {
    // Null args are ignored; otherwise the argument and the handler go to the page callback's
    // sendEvent.
    args?.let { runCatching { jsBridgeCallBack.sendEvent(it, handler) } }
  }

  @JavascriptInterface
  fun openKycFlow(args: Any?, handler: CompletionHandler<Any?>) {
    if (args is JSONObject) {
      // A parse failure gives an empty map, and the flow still starts with every field null.
      // Values are read by type, so a number sent for applyId, or a string sent for
      // isCloseContainerPage, becomes null.
      val map: Map<String, Any?> =
        runCatching {
            GsonUtils.getGson()
              .fromJson<HashMap<String, Any?>>(
                args.toString(),
                object : TypeToken<HashMap<String, Any?>>() {}.type,
              )
          }
          .getOrNull() ?: emptyMap()
      Timber.d("JSBridge openKycFlow Value: $map")

      val isCloseContainerPage = map["isCloseContainerPage"] as? Boolean
      val redirectUrl = map["redirectUrl"] as? String
      val businessLine = map["businessLine"] as? String
      val entryPoint = map["entryPoint"] as? String
      val applyId = map["applyId"] as? String
      val referenceId = map["referenceId"] as? String
      // OpenKycFlowCoroutine runs on a fresh MainScope and receives the handler; only a non-object
      // argument is answered here, with false.
      MainScope().launch {
        @Suppress("UNCHECKED_CAST")
        OpenKycFlowCoroutine(
          businessLine,
          map,
          handler as CompletionHandler<Any>,
          this@JSBridge,
          applyId,
          redirectUrl,
          referenceId,
          entryPoint,
          isCloseContainerPage,
        ).run()
      }
    } else {
      handler.complete(false)
      Timber.i("JSBridge openKycFlow Warning: value is not a JSONObject")
    }
  }

  @JavascriptInterface
  fun openLink(args: Any?, handler: CompletionHandler<Any?>) {
    if (args is JSONObject) {
      val params: HashMap<String, Any?> =
        Gson().fromJson(
          args.toString(),
          object : TypeToken<HashMap<String, Any?>>() {}.type,
        )
      Timber.d("JSBridge share Value: $params")

      val link = (params["link"] as String?).orEmpty()
      val finish = params["finish"] as? Boolean ?: false
      // With finish true, the page is finished first. The link is then handled on GlobalScope,
      // whose work is not cancelled with the page. The handler completes at once, before the link
      // is handled.
      if (finish) {
        jsBridgeCallBack.finishPage()
      }
      GlobalScope.launch(Dispatchers.IO) { deepLinkHandler.handleUrl(link) }
    } else {
      Timber.w("JSBridge share Warning: value is not a JSONObject")
    }
    handler.complete()
  }

  @JavascriptInterface
  fun openRouter(args: Any?, handler: CompletionHandler<Any?>) {
    args?.let {
      runCatching {
        // Only the "readContract" route with an "argments" object is handled. The target is the
        // callback's saved state, or the top activity when that is null, and nothing runs unless
        // the chosen object is a FragmentActivity. launchWhenCreated holds the coroutine until
        // that activity is at least CREATED.
        if (it is JSONObject && it.optString("routPath") == "readContract") {
          it.optJSONObject("argments")?.let { arguments ->
            val any = jsBridgeCallBack.getSavedState() ?: ActivityUtils.getTopActivity()
            if (any is FragmentActivity) {
              @Suppress("UNCHECKED_CAST")
              any.lifecycleScope.launchWhenCreated { OpenRouterCoroutine(any, arguments, handler as CompletionHandler<Any>).run() }
            }
          }
        }
      }
    }
  }

  open fun getDeviceInfoService(): DeviceInfoService = deviceInfoService

  @JavascriptInterface
  fun popUpKeyboard(args: Any?) {
    if (args is JSONObject) {
      val map: HashMap<String, Any?> =
        Gson().fromJson(
          args.toString(),
          object : TypeToken<HashMap<String, Any?>>() {}.type,
        )
      Timber.d("JSBridge refer Value: $map")

      // enable defaults to true when it is absent or not a boolean. Showing the keyboard passes no
      // view, while hiding it uses the top activity.
      val enable = map["enable"] as? Boolean ?: true
      try {
        if (enable) {
          KeyboardUtils.showSoftInput()
        } else {
          KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
        }
      } catch (e: Exception) {
        e.printStackTrace()
        Timber.i(e.message)
      }
    } else {
      Timber.w("JSBridge popUpKeyboard Warning: value is not a JSONObject")
    }
  }

  @JavascriptInterface
  fun popupAutoFill(args: Any): Any? {
    // Posts a ShowDeliveryPopupEvent to the default EventBus for its subscribers, then returns
    // null synchronously.
    EventBus.getDefault().post(ShowDeliveryPopupEvent())
    return null
  }

  @JavascriptInterface
  fun processActionForm(args: Any?, handler: CompletionHandler<Any?>) {
    // Runs ProcessActionFormCoroutine on the activity's lifecycleScope, exactly as
    // callbackAddPaymentMethodFlow does.
    @Suppress("UNCHECKED_CAST")
    context.lifecycleScope.launch { ProcessActionFormCoroutine(args, this@JSBridge, handler as CompletionHandler<Any>).run() }
  }

  @JavascriptInterface
  fun proxyRequest(args: Any?, handler: CompletionHandler<Any?>) {
    if (args is JSONObject) {
      // Unlike the other parsers here, this one keeps whole numbers as Long. With
      // ToNumberPolicy.LONG_OR_DOUBLE, {"page":2,"rate":1.5} reads as 2L and 1.5, where plain Gson
      // would give 2.0. handleRequest receives the map and the handler.
      val map: HashMap<String, Any?> =
        GsonBuilder()
          .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
          .create()
          .fromJson(
            args.toString(),
            object : TypeToken<HashMap<String, Any?>>() {}.type,
          )
      Timber.d("JSBridge proxyRequest Value: $map")
      jsBridgeCallBack.handleRequest(map, handler)
    } else {
      Timber.w("JSBridge proxyRequest Warning: value is not a JSONObject")
    }
  }

  open fun getEnumTypesHelper(): EnumTypesHelper = enumTypesHelper

  @JavascriptInterface
  fun readContacts(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching { jsBridgeCallBack.registerHandler(handler) }
  }

  @JavascriptInterface
  fun removeStoreValue(args: Any?, handler: CompletionHandler<Any?>) {
    if (args is JSONObject) {
      val map: HashMap<String, Any?> =
        Gson().fromJson(
          args.toString(),
          object : TypeToken<HashMap<String, Any?>>() {}.type,
        )
      Timber.d("JSBridge removeStoreValue Value: $map")
      val key = (map["key"] as? String).orEmpty()
      // Uses getStoreValue's store rule and replies true after removing the key, whether or not it
      // existed.
      val mmkvName =
        when {
          key.contains("logoutClear") -> "name_js_bridge_store_logout_clear"
          else -> "name_js_bridge_store"
        }
      MmkvManager.getInstance().openMmkv(mmkvName).remove(key)
      handler.complete(true)
    } else {
      Timber.w("JSBridge share Warning: value is not a JSONObject")
      handler.complete(false)
    }
  }

  @JavascriptInterface
  fun requestPermission(args: Any?, handler: CompletionHandler<Any?>) {
    // Runs on the activity's lifecycleScope, so a pending request is cancelled if the activity is
    // destroyed.
    context.lifecycleScope.launch { runRequestPermission(args, handler) }
  }

  @JavascriptInterface
  fun requestPermissionList(args: Any?, handler: CompletionHandler<Any?>) {
    // Runs on the activity's lifecycleScope, like requestPermission.
    context.lifecycleScope.launch { runRequestPermissionList(args, handler) }
  }

  open fun getGlobalConfigUtil(): GlobalConfigUtil {
    return globalConfigUtil
  }

  @Throws(JSONException::class)
  @JavascriptInterface
  fun saveImage(args: Any?, handler: CompletionHandler<Any?>) {
    // Replies with success, or with one of these error codes: ARGS_INVALID for missing or empty
    // fields, PERMISSION_UNAUTHORIZED, BASE64_INVALID for any IllegalArgumentException (including
    // one from Base64.decode), and SAVING_FAILED otherwise.
    if (args is JSONObject) {
      runCatching {
          val map: HashMap<String, Any?> =
            Gson().fromJson(
              args.toString(),
              object : TypeToken<HashMap<String, Any?>>() {}.type,
            )
          // All three keys are checked for presence here; empty values are checked below.
          if (!map.containsKey("base64Str") || !map.containsKey("fileName") || !map.containsKey("extension")) {
            handler.complete(JSONObject(mapOf("success" to false, "errorCode" to "ARGS_INVALID")))
            return@runCatching
          }
          // Below Android 10 the gallery write is checked against storage permission, and the call
          // is refused only when both write and read are denied.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
              ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                  context,
                  Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
              handler.complete(
                JSONObject(
                  mapOf("success" to false, "errorCode" to "PERMISSION_UNAUTHORIZED")
                )
              )
              return@runCatching
            }
          }
          val base64Str = map["base64Str"]?.toString()
          if (base64Str.isNullOrEmpty()) {
            handler.complete(JSONObject(mapOf("success" to false, "errorCode" to "ARGS_INVALID")))
            return@runCatching
          }
          val fileName = map["fileName"]?.toString()
          val extension = map["extension"]?.toString()
          if (fileName.isNullOrEmpty()) {
            handler.complete(JSONObject(mapOf("success" to false, "errorCode" to "ARGS_INVALID")))
            return@runCatching
          }
          if (extension.isNullOrEmpty()) {
            handler.complete(JSONObject(mapOf("success" to false, "errorCode" to "ARGS_INVALID")))
            return@runCatching
          }
          // A trailing extension is stripped from the name. For example, "receipt.jpg" with
          // extension ".jpg" gives "receipt", while a name that does not end with the extension is
          // kept whole.
          val fileNameFinal =
            if (fileName.endsWith(extension)) fileName.removeSuffix(extension) else fileName
          // substringAfter(",") drops a data-URL prefix such as "data:image/png;base64,". With no
          // comma, the whole string is decoded.
          val imageByte =
            Base64.decode(base64Str.substringAfter(","), Base64.DEFAULT)
          val bitmap =
            BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
          // Saved at quality 100; the result map's isSuccess entry decides the reply.
          val result =
            ImageSaver()
              .saveToGallery(
                context,
                bitmap,
                100,
                fileNameFinal,
                extension,
              )
          if (result["isSuccess"] == true) {
            handler.complete(JSONObject(mapOf("success" to true)))
          } else {
            handler.complete(JSONObject(mapOf("success" to false, "errorCode" to "SAVING_FAILED")))
          }
        }
        .getOrElse { throwable ->
          if (throwable is IllegalArgumentException) {
            handler.complete(JSONObject(mapOf("success" to false, "errorCode" to "BASE64_INVALID")))
          } else {
            throwable.printStackTrace()
            handler.complete(JSONObject(mapOf("success" to false, "errorCode" to "SAVING_FAILED")))
          }
        }
    } else {
      Timber.w("JSBridge saveImage Warning: value is not a JSONObject")
      handler.complete(JSONObject(mapOf("success" to false, "errorCode" to "ARGS_INVALID")))
    }
  }

  @JavascriptInterface
  fun sendEventTrack(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
        (args as? JSONObject)?.also { json ->
          val map: HashMap<String, Any> =
            Gson().fromJson(
              json.toString(),
              object : TypeToken<HashMap<String, Any>>() {}.type,
            )
          val immediately = map["immediately"] as? Boolean ?: false
          when {
            map.containsKey("base64Str") -> {
              val eventPackage =
                EventPackage.parseFrom(Base64.decode(map["base64Str"] as? String, 2))
              // Each event in the package is queued with the package's own device appVersion and
              // projectName.
              eventPackage.eventsList.forEach {
                EventTracker.instance
                  .enqueueEvent(
                    it,
                    immediately,
                    eventPackage.device.appVersion,
                    eventPackage.device.projectName,
                  )
              }
              handler.complete(true)
            }
            map.containsKey("event") -> {
              val eventMap = map["event"]
              val event = Event.newBuilder()
              // Enum fields are set only from decimal text. Gson reads JSON numbers as Double, so
              // an action of 12 arrives as 12.0, prints as "12.0", matches, and is set as 12. A
              // string "12" does not match and is skipped.
              val reg = Regex("\\d+[.]\\d+")
              if (eventMap is Map<*, *>) {
                val action = eventMap["action"]
                if (action != null && reg.matches(action.toString())) {
                  event.setActionValue(action.toString().toDouble().toInt())
                }
                val extra = eventMap["extra"]
                if (extra is Map<*, *>) {
                  // Extra keys and values are sent as their toString forms.
                  extra.forEach { (key, value) ->
                    event.putExtra(key.toString(), value.toString())
                  }
                }
                // Target and location are built the same way: a page name from decimal text, plus
                // params stringified.
                val target = eventMap["target"]
                if (target is Map<*, *>) {
                  val targetPage = Page.newBuilder()
                  if (reg.matches(target["pageName"].toString())) {
                    targetPage.setPageNameValue(
                      target["pageName"].toString().toDouble().toInt()
                    )
                  }
                  val param = target["param"]
                  if (param is Map<*, *>) {
                    param.forEach { (key, value) ->
                      targetPage.putParams(key.toString(), value.toString())
                    }
                  }
                  event.setTarget(targetPage)
                }
                val location = eventMap["location"]
                if (location is Map<*, *>) {
                  val locationPage = Page.newBuilder()
                  if (reg.matches(location["pageName"].toString())) {
                    locationPage.setPageNameValue(
                      location["pageName"].toString().toDouble().toInt()
                    )
                  }
                  val param = location["param"]
                  if (param is Map<*, *>) {
                    param.forEach { (key, value) ->
                      locationPage.putParams(key.toString(), value.toString())
                    }
                  }
                  event.setLocation(locationPage)
                }
                val status = eventMap["status"]
                if (status is Map<*, *>) {
                  val statusMessage = StatusMessage.newBuilder()
                  if (reg.matches(status["status"].toString())) {
                    statusMessage.setStatusValue(status["status"].toString().toDouble().toInt())
                  }
                  statusMessage.setErrorMessage(status["message"].toString())
                  statusMessage.setErrorCode(status["stateCode"].toString())
                  event.setStatus(statusMessage)
                }
                // appVersion and projectName come from the top-level "deviceInfo", not from the
                // event map, and stay null without it.
                var appVersion: String? = null
                var projectName: String? = null
                val device = map["deviceInfo"]
                if (device is Map<*, *>) {
                  appVersion = device["appVersion"].toString()
                  projectName = device["projectName"].toString()
                }
                // The timestamp is taken natively at the moment of queueing.
                event.timestamp = System.currentTimeMillis()
                EventTracker.instance
                  .enqueueEvent(event.build(), immediately, appVersion, projectName)
                handler.complete(true)
              }
            }
            else -> handler.complete(false)
          }
        }
      }
      .onFailure {
        // Only a bad protobuf payload is tracked as a debug event and recorded as an exception;
        // every failure replies false.
        if (it is InvalidProtocolBufferException) {
          EventHelper.trackEvent(
            Action.ATOME_APP_DEBUG,
            params = mapOf("type" to "redirect_web_event", "errorMessage" to it.message),
          )
          iMobileService.recordException(it)
        }
        handler.complete(false)
      }
  }

  @JavascriptInterface
  fun sendLog(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
        // The whole argument is read as LogsEntity, and its logs and device go to
        // LogPrinterHolder; any failure replies false.
        val logsEntity: LogsEntity =
          GsonUtils.getGson().fromJson(args.toString(), object : TypeToken<LogsEntity>() {}.type)
        LogPrinterHolder.sendLogs(logsEntity.logs, logsEntity.device)
        handler.complete(true)
      }
      .onFailure { handler.complete(false) }
  }

  @JavascriptInterface
  fun setBackHook(args: Any?, handler: CompletionHandler<Any?>) {
    if (args is JSONObject) {
      val params: HashMap<String, Any?> =
        Gson().fromJson(args.toString(), object : TypeToken<HashMap<String, Any?>>() {}.type)
      Timber.d("JSBridge setBackHook Value: $params")

      // enabled defaults to false, so a call without it turns the hook off. The handler always
      // completes.
      val enabled = params["enabled"] as Boolean? ?: false

      jsBridgeCallBack.setBackHookEnabled(enabled)
    } else {
      Timber.w("JSBridge setBackHook Warning: value is not a JSONObject")
    }
    handler.complete()
  }

  @JavascriptInterface
  fun setLightStatusBar(args: Any?, handler: CompletionHandler<Any?>) {
    // Runs on a fresh MainScope because the status bar is a view change.
    MainScope().launch { runSetLightStatusBar(args, handler) }
  }

  @JavascriptInterface
  fun setNavigationBarVisible(args: Any?, handler: CompletionHandler<Any?>) {
    @Suppress("UNCHECKED_CAST")
    MainScope().launch { args?.let { setNavigationBarVisible(it, this@JSBridge, handler as CompletionHandler<Boolean>) } }
  }

  @JavascriptInterface
  fun setStoreValue(args: Any?, handler: CompletionHandler<Any?>) {
    if (args is JSONObject) {
      val map: HashMap<String, Any?> =
        Gson().fromJson(
          args.toString(),
          object : TypeToken<HashMap<String, Any?>>() {}.type,
        )
      Timber.d("JSBridge setStoreValue Value: $map")

      val key = (map["key"] as? String).orEmpty()
      // Uses getStoreValue's store rule. A null or missing value stores an empty string, and the
      // reply is the store's putString result.
      val value = (map["value"] as String?).orEmpty()

      val mmkvName =
        when {
          key.contains("logoutClear") -> "name_js_bridge_store_logout_clear"

          else -> "name_js_bridge_store"
        }
      val success = MmkvManager.getInstance().openMmkv(mmkvName).putString(key, value)
      handler.complete(success)
    } else {
      Timber.w("JSBridge share Warning: value is not a JSONObject")
      handler.complete(false)
    }
  }

  @JavascriptInterface
  fun setTabbarNotificationState(args: Any?) {
    runCatching {
        if (args is JSONObject) {
          val map: HashMap<String, Any?> =
            Gson().fromJson(
              args.toString(),
              object : TypeToken<HashMap<String, Any?>>() {}.type,
            )
          Timber.d("JSBridge setTabbarNotificationState Value: $map")

          val tabName = map["tabName"] as? String
          val showNotification = map["showNotification"] as? Boolean
          // Acts only when tabName is non-empty and showNotification is a boolean.
          if (!tabName.isNullOrEmpty() && showNotification != null) {
            jsBridgeCallBack.setTabNotificationState(tabName, showNotification)
          }
        } else {
          Timber.w("JSBridge setTabbarNotificationState Warning: value is not a JSONObject")
        }
      }
      .onFailure { Timber.e(it) }
  }

  @JavascriptInterface
  fun share(args: Any?, handler: CompletionHandler<Any?>) {
    if (args is JSONObject) {
      val map: HashMap<String, Any?> =
        Gson().fromJson(
          args.toString(),
          object : TypeToken<HashMap<String, Any?>>() {}.type,
        )
      Timber.d("JSBridge share Value: $map")

      val description = (map["description"] as String?).orEmpty()
      val url = (map["url"] as String?).orEmpty()
      val bonusImageUrl = (map["bonusImageUrl"] as String?).orEmpty()

      val shareImage = map["shareImage"] as Boolean? ?: false
      val uuid = (map["uuid"] as String?).orEmpty()

      // Keeps entries with non-blank String keys and String values. For example, {"a":"x","b":2,"
      // ":"y"} becomes {"a":"x"}, since 2 arrives as a Double.
      val eventData =
        (map["eventData"] as? Map<*, *>)?.mapNotNull { (k, v) ->
          val key = k as? String
          val value = v as? String
          if (!key.isNullOrBlank() && value != null) key to value else null
        }
          ?.toMap()
          ?: emptyMap()

      val type = MarketingContext.fromJson(args)
      // Remote channels are used only in the "Branch A" arm of the Share_Channel test. Otherwise
      // null is passed, and the mapper also receives getShareChannels as its fallback.
      val shareChannels =
        if (globalConfigUtil.isAbTestBranch("Share_Channel", "Branch A", false)) {
          globalConfigUtil.getCachedConfig()?.shareChannelList
        } else {
          null
        }

      val shareConfig =
        ShareConfigMapper.createConfigWithFallback(
          shareChannels,
          ::getShareChannels,
          description,
          url,
          bonusImageUrl,
          buildShareImageUri(shareImage, uuid),
          eventData,
        )
      // The sheet opens only when the config has text channel rows. The click is tracked and the
      // handler completed either way.
      if (shareConfig.textChannelRows.isEmpty()) {
        Timber.w("JSBridge share Warning: Both remote and local shareChannelList have no text_link channels")
      } else {
        shareLauncher.show(shareConfig, type)
      }
      EventHelper.trackEvent(
        Action.InviteFriendsClick,
        params = mapOf("url" to url),
      )
    } else {
      Timber.w("JSBridge share Warning: value is not a JSONObject")
    }
    handler.complete()
  }

  @JavascriptInterface
  open fun showAlert(args: Any?, handler: CompletionHandler<Any?>) {
    // Null args are ignored. The helper runs on a fresh MainScope, and the handler is not used.
    MainScope().launch { args?.let { showAlert(it, this@JSBridge) } }
  }

  @JavascriptInterface
  fun showAvailableCampaign(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
        if (args is JSONObject) {
          val activity = ActivityUtils.getTopActivity()
          val location = args.optString("location")
          // A missing "conditions" array makes getJSONArray throw, and the failure is only logged.
          val array = args.getJSONArray("conditions")
          val statusList = mutableListOf<String>()
          for (index in 0 until array.length()) {
            array.optString(index)?.let { statusList.add(it) }
          }

          // Both the campaign lookup and the result listener need a live FragmentActivity on top.
          // The listener is registered under the key that onCampaignResult clears, and a later
          // call replaces an earlier listener for that key.
          if (
            activity is FragmentActivity && !activity.isFinishing && !activity.isDestroyed
          ) {
            activity.lifecycleScope.launch {
              @Suppress("UNCHECKED_CAST")
              showAvailableCampaign(location, activity, this@JSBridge, statusList, handler as CompletionHandler<JSONObject>)
            }

            activity.supportFragmentManager.setFragmentResultListener(
              "REQUEST_KEY_ACTION_CALLBACK",
              activity,
            ) { key, bundle ->
              onCampaignResult(activity, key, bundle)
            }
          }
        }
      }
      .onFailure { Timber.e(it) }
  }

  @JavascriptInterface
  fun showGradingDialog(args: Any?, handler: CompletionHandler<Any?>) {
    // Asks the mobile service for an in-app review; the handler is not used.
    iMobileService.requestReview(context)
  }

  @JavascriptInterface
  fun showLoading(args: Any?, handler: CompletionHandler<Any?>) {
    // Null args are ignored; errors from the page callback are swallowed.
    args?.let { runCatching { jsBridgeCallBack.showLoading(it) } }
  }

  @JavascriptInterface
  fun showPicker(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
      if (args is JSONObject) {
        val picker: OfflineTimePicker? =
          Gson().fromJson<OfflineTimePicker>(
              args.toString(),
              object : TypeToken<OfflineTimePicker>() {}.type,
            )
            .also { Timber.d("JSBridge--showPicker: $it") }
        val fieldName = picker?.fieldName ?: ""
        // Once a value is chosen, the picker's params.value is set to it and the whole picker is
        // sent back. Without a callback name, the page's "listenPickerResult" handler receives it.
        OfflineTimePickerHelper(context, fieldName, picker) {
            picker?.params?.value = it
            Timber.d("offline-kyc-time-callback: $picker")
            webView.callHandler(
              picker?.callback ?: "listenPickerResult",
              arrayOf(JSONObject(GsonUtils.toJson(picker))),
            )
          }
          .show()
      } else {
        Timber.w("JSBridge share Warning: value is not a JSONObject")
      }
    }
  }

  @JavascriptInterface
  fun showToast(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
        Timber.d("JSBridge--showToast: $args")
        // Content and type are read from the argument. The handler completes below even when
        // parsing or the toast fails.
        val request: ShowToastRequest =
          GsonUtils.getGson().fromJson(
            args.toString(),
            object : TypeToken<ShowToastRequest>() {}.type,
          )
        ToastUtils.showToast(request.content, request.type)
      }
      .onFailure { Timber.d("JSBridge--showToast error: $it") }
    handler.complete()
  }

  @JavascriptInterface
  fun startKYCProcess(args: Any?, handler: CompletionHandler<Any?>) {
    // Null args are ignored; the helper runs on a fresh MainScope with the handler.
    MainScope().launch { args?.let { startKycProcess(it, this@JSBridge, handler) } }
  }

  @JavascriptInterface
  fun submitAddressResult(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
      if (args is JSONObject) {
        val map: HashMap<String, Any?> =
          GsonUtils.fromJson(
            args.toString(),
            object : TypeToken<HashMap<String, Any?>>() {}.type,
          )
        // Forwards the map to MethodEvent's address notification. The handler completes for
        // objects and non-objects alike.
        MethodEvent.notifyAddressChanged(map)
        handler.complete()
      } else {
        Timber.w("JSBridge submitAddressResult Warning: value is not a JSONObject")
        handler.complete()
      }
    }
  }

  @JavascriptInterface
  fun submitKYCModuleError(args: Any?, handler: CompletionHandler<Any?>) {
    // The aliased top-level functions of this package do the work. Without the alias, a call with
    // the same name and arguments would resolve to this member method and call itself.
    MainScope().launch { submitKYCModuleErrorInternal(args, handler) }
  }

  @JavascriptInterface
  fun submitKYCModuleSuccess(args: Any?, handler: CompletionHandler<Any?>) {
    MainScope().launch { submitKYCModuleSuccessInternal(args, handler) }
  }

  @JavascriptInterface
  fun switchTabIconToRocket(args: Any?) {
    runCatching {
        if (args is JSONObject) {
          val map: HashMap<String, Any?> =
            Gson().fromJson(
              args.toString(),
              object : TypeToken<HashMap<String, Any?>>() {}.type,
            )

          Timber.d("JSBridge switchTabIconToRocket Value: $map")
          // Only the first entry is used, as the key and the flag; for example, {"home":true}
          // switches the "home" tab. The top activity must be a live MainActivity.
          val entry = map.entries.firstOrNull()
          val key = entry?.key as? String ?: return@runCatching
          val value = entry?.value as? Boolean ?: return@runCatching

          val currentActivity = ActivityUtils.getTopActivity()
          if (
            currentActivity is MainActivity &&
              ActivityUtils.isActivityAlive(currentActivity)
          ) {
            currentActivity.switchTabIconToRocket(key, value)
          }
        } else {
          Timber.w("JSBridge switchTabIconToRocket Warning: value is not a JSONObject")
        }
      }
      .onFailure { Timber.e(it) }
  }

  open fun getIMobileService() = iMobileService

  @JavascriptInterface
  fun termsResult(args: Any?) {
    try {
      // Anything other than a boolean true counts as false.
      jsBridgeCallBack.onTermsResult(args as? Boolean == true)
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  @JavascriptInterface
  fun trackAppsflyerEvent(args: Any?) {
    try {
      if (args is JSONObject) {
        val map: HashMap<String, Any?> =
          Gson().fromJson(
            args.toString(),
            object : TypeToken<HashMap<String, Any?>>() {}.type,
          )
        Timber.d("JSBridge refer Value: $map")

        val eventName = map["eventName"] as? String
        // Missing or non-map "values" are sent as an empty map, and nothing is logged without an
        // eventName.
        val params = map["values"] as? Map<String, Any?>

        Timber.d("trackAppsflyerEvent: eventName = $eventName, params = $params")

        if (eventName != null) {
          @Suppress("UNCHECKED_CAST")
          appsFlyer.logEvent(context, eventName, (params ?: emptyMap()) as Map<String, Any>)
        }
      } else {
        Timber.w("JSBridge trackAppsflyerEvent Warning: value is not a JSONObject")
      }
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  @JavascriptInterface
  fun trackMoEngageEvent(arguments: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
        if (arguments is JSONObject) {
          val map: HashMap<String, Any?> =
            Gson().fromJson(
              arguments.toString(),
              object : TypeToken<HashMap<String, Any?>>() {}.type,
            )
          val eventName: String? = map["eventName"] as? String
          val properties: Map<String, Any?>? = map["properties"] as? Map<String, Any?>

          Timber.w("JSBridge trackMoEngageEvent eventName: $eventName properties: $properties")

          // An empty or missing eventName is answered with a warning string instead of being
          // tracked.
          if (eventName.isNullOrEmpty()) {
            handler.complete("JSBridge trackMoEngageEvent Warning: eventName is null")
            return@runCatching
          }

          moEngageManager.trackJsBridgeEvent(eventName, properties)
        } else {
          Timber.w("JSBridge trackMoEngageEvent Warning: value is not a JSONObject")
        }
      }
      .onFailure {
        Timber.e(it)
      }
  }

  @JavascriptInterface
  fun trackingEvent(args: Any?, handler: CompletionHandler<Any?>) {
    if (args is JSONObject) {
      val map: HashMap<String, Any> =
        Gson().fromJson(args.toString(), object : TypeToken<HashMap<String, Any>>() {}.type)
      Timber.d("JSBridge trackingEvent Value: $map")
      // The parsed map and the handler go to the page callback's trackingEvent.
      jsBridgeCallBack.trackingEvent(map, handler)
    } else {
      Timber.w("JSBridge trackingEvent Warning: value is not a JSONObject")
    }
  }

  @JavascriptInterface
  fun transferFile(args: Any?, handler: CompletionHandler<Any?>) {
    try {
      if (args is JSONObject) {
        val uploadFile: TransferFileRequest =
          Gson().fromJson(
            args.toString(),
            object : TypeToken<TransferFileRequest>() {}.type,
          )
        // Uploads one chunk through uploadDelegate on the IO dispatcher. On success the reply
        // echoes the delegate's status, uuid, mimeType and API response. On failure the status is
        // kept, but the response is replaced by an UNKNOWN_ERROR ApiResponse. A parse error or a
        // non-object argument completes with null.
        context.lifecycleScope.launch(Dispatchers.IO) {
          when (val result = uploadDelegate.uploadChunkedFile(uploadFile)) {
            is ApiResult.Success -> {
              handler.complete(
                JSONObject(
                  GsonUtils.toJson(
                    mapOf(
                      "nativeCode" to result.status,
                      "uuid" to uploadFile.uuid,
                      "mimeType" to uploadFile.mimeType,
                      "resultJSON" to result.apiResponse,
                    )
                  )
                )
              )
            }
            is ApiResult.Failed -> {
              val response =
                mapOf(
                  "nativeCode" to result.status,
                  "uuid" to uploadFile.uuid,
                  "mimeType" to uploadFile.mimeType,
                  "resultJSON" to ApiResponse<Any>("UNKNOWN_ERROR", "UNKNOWN_ERROR", null),
                )
              handler.complete(JSONObject(GsonUtils.toJson(response)))
            }
          }
        }
      } else {
        handler.complete(null)
        Timber.w("JSBridge transferFile Warning: value is not a JSONObject")
      }
    } catch (e: Exception) {
      handler.complete(null)
      Timber.e(e)
    }
  }

  @JavascriptInterface
  fun transferFileToDisk(args: Any?, handler: CompletionHandler<Any?>) {
    try {
      if (args is JSONObject) {
        val request =
          GsonUtils.fromJson(args.toString(), TransferFileToDiskRequest::class.java)
        context.lifecycleScope.launch(Dispatchers.IO) {
          val chunkRequest = request.toChunkRequest()
          // Feeds one chunk into the shared assembler. Ready and Pending both count as SUCCESS,
          // Idle as CANCELED and Error as FAILED. Once the file is Ready, share can attach it by
          // the same uuid.
          val nativeCode =
            when (chunkFileAssembler.handleChunk(chunkRequest)) {
              is FileState.Ready,
              is FileState.Pending -> "SUCCESS"
              is FileState.Idle -> "CANCELED"
              is FileState.Error -> "FAILED"
            }
          handler.complete(
            JSONObject(
              GsonUtils.toJson(
                mapOf(
                  "nativeCode" to nativeCode,
                  "uuid" to request.uuid,
                  "mimeType" to request.mimeType,
                )
              )
            )
          )
        }
      } else {
        handler.complete(null)
        Timber.w("JSBridge transferFileToDisk Warning: value is not a JSONObject")
      }
    } catch (e: Exception) {
      handler.complete(null)
      Timber.e(e)
    }
  }

  @JavascriptInterface
  fun triggerEvent(args: Any?) {
    runCatching {
      val extras: Map<String, Any?> =
        GsonUtils.getGson().fromJson(args.toString(), object : TypeToken<Map<String, Any?>>() {}.type)

      // Only the "sms_collect" event acts, uploading device info with the SMS event type on the
      // lifecycleScope. Other events and parse errors are ignored.
      if ((extras["event"] as String?) == "sms_collect") {
        context.lifecycleScope.launch {
          deviceInfoService.uploadDeviceInfo(DeviceInfoService.smsEventType())
        }
      }
    }
  }

  @JavascriptInterface
  fun triggerIVS(args: Any?, handler: CompletionHandler<Any?>) {
    // Runs the aliased top-level triggerIVS on a fresh MainScope.
    MainScope().launch { triggerIVSInternal(args, handler) }
  }

  open fun getJsBridgeCallBack() = jsBridgeCallBack

  @JavascriptInterface
  fun updateChatBotStyle(args: Any?) {
    runCatching {
        if (args is JSONObject) {
          // The argument is read as a ChatBotUiStyle and applied through the page callback;
          // failures are logged.
          val chatBotUiStyle: ChatBotUiStyle =
            Gson().fromJson(
              args.toString(),
              object : TypeToken<ChatBotUiStyle>() {}.type,
            )
          Timber.d("JSBridge updateChatBotStyle Value: $chatBotUiStyle")
          jsBridgeCallBack.applyChatBotStyle(chatBotUiStyle)
        } else {
          Timber.w("JSBridge updateChatBotStyle Warning: value is not a JSONObject")
        }
      }
      .onFailure { Timber.e(it) }
  }

  @JavascriptInterface
  fun updateKYCUI(args: Any?, handler: CompletionHandler<Any?>) {
    // Runs the aliased top-level updateKYCUI on a fresh MainScope.
    MainScope().launch { updateKYCUIInternal(args, handler) }
  }

  @JavascriptInterface fun updateOfflinePackage(args: Any?, handler: CompletionHandler<Any?>) {}

  @JavascriptInterface
  fun uploadDeviceInfo(args: Any?, handler: CompletionHandler<Any?>) {
    runCatching {
      if (args is JSONObject) {
        val map: HashMap<String, Any?> =
          GsonUtils.fromJson(
            args.toString(),
            object : TypeToken<HashMap<String, Any?>>() {}.type,
          )
        Timber.d("JSBridge refer Value: $map")
        val eventType = map["eventType"] as? String
        val eventId = map["eventId"] as? String
        // eventType is required. Because runCatching is inline, the return here leaves the whole
        // method. The upload runs on GlobalScope, and its completion callback passes the handler
        // to uploadDeviceInfoDone.
        if (eventType == null) {
          Timber.w("JSBridge uploadDeviceInfo Warning: eventType cannot be null")
          return
        }
        GlobalScope.launch(Dispatchers.IO) {
          deviceInfoService.uploadDeviceInfo(eventType, eventId) {
            uploadDeviceInfoDone(handler)
          }
        }
      } else {
        Timber.w("JSBridge uploadDeviceInfo Warning: value is not a JSONObject")
        handler.complete(false)
      }
    }
  }

  open fun getMoEngageManager() = moEngageManager
  open fun getPaymentIntent() = paymentIntent

  open fun getUserRepo() = userRepo

}
