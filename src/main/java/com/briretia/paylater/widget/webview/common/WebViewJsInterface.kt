/*
 * Publishes native entry points to script running in a DWebView. Each annotated method takes the
 * page's argument, plus a CompletionHandler for asynchronous calls, and hands both to one JSBridge
 * built in the constructor. No method here reads the argument, picks a branch or answers the page
 * itself. Any reply comes from JSBridge, either through the handler or as the forwarded return
 * value. The constructor parameters are not kept as properties, so after construction only
 * JSBridge holds those dependencies.
 */
package com.briretia.paylater.widget.webview.common

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.widget.webview.WebViewDialogMarker
import payment.PaymentIntentHelper
import session.AnalyticsSession
import mobileservice.AppSettings
import org.json.JSONException
import wendu.dsbridge.DWebView
import wendu.dsbridge.CompletionHandler

/**
 * Exposes JSBridge to page script. Every method forwards unchanged to the single jsBridge
 * instance, so all behaviour and state live there. It is the page's bridge object, like JsBridgeFacade
 * (WebViewDialogMarker, the bridge objects' empty marker type).
 */
class WebViewJsInterface(
    jsBridgeCallBack: WebBridgeHandler,
    deepLinkHandler: DeepLinkHandler,
    webView: DWebView,
    globalConfigUtil: GlobalConfigUtil,
    appsFlyer: AttributionManager,
    deviceInfoService: DeviceInfoService,
    iMobileService: AppSettings,
    userRepo: UserRepo,
    context: FragmentActivity,
    paymentIntent: PaymentIntentHelper,
    enumTypesHelper: EnumTypesHelper,
    moEngageManager: AnalyticsSession,
) : WebViewDialogMarker {

    /**
     * Built once when the interface is constructed, so every page call on this instance reaches
     * the same JSBridge, and whatever state it keeps lives as long as this object. The arguments
     * are positional, so their order must match JSBridge's constructor parameters one for one.
     */
    private val jsBridge = JSBridge(
        jsBridgeCallBack,
        deepLinkHandler,
        webView,
        globalConfigUtil,
        appsFlyer,
        deviceInfoService,
        iMobileService,
        userRepo,
        context,
        paymentIntent,
        enumTypesHelper,
        moEngageManager
    )

    @JavascriptInterface
    fun eventBus(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.eventBus(arg, cb)

    @JavascriptInterface
    fun getBackPointStack(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.getBackPointStack(arg, cb)

    @JavascriptInterface
    fun triggerIVS(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.triggerIVS(arg, cb)

    @JavascriptInterface
    fun trackingEvent(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.trackingEvent(arg, cb)

    @JavascriptInterface
    fun goToAlternativePage(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.goToAlternativePage(arg, cb)

    /**
     * With no handler parameter, this is a synchronous dsbridge call, and the page receives the
     * forwarded return value directly. The return type is inferred from JSBridge.triggerEvent, so
     * changing that signature also changes what the page gets back.
     */
    @JavascriptInterface
    fun triggerEvent(arg: Any?) =
        jsBridge.triggerEvent(arg)

    @JavascriptInterface
    fun callbackAddPaymentMethodFlow(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.callbackAddPaymentMethodFlow(arg, cb)

    @JavascriptInterface
    fun makeCall(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.makeCall(arg, cb)

    @JavascriptInterface
    fun onResult(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.onResult(arg, cb)

    @JavascriptInterface
    @Throws(JSONException::class)
    fun saveImage(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.saveImage(arg, cb)

    @JavascriptInterface
    fun mediaQuery(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.mediaQuery(arg, cb)

    /**
     * This method and the next two share the synchronous single-argument shape. The page gets no
     * handler to complete, only whatever value JSBridge returns, with the type inferred from that
     * call.
     */
    @JavascriptInterface
    fun close(arg: Any?) =
        jsBridge.close(arg)

    @JavascriptInterface
    fun customNavigationBarStyle(arg: Any?) =
        jsBridge.customNavigationBarStyle(arg)

    @JavascriptInterface
    fun popUpKeyboard(arg: Any?) =
        jsBridge.popUpKeyboard(arg)

    @JavascriptInterface
    fun updateKYCUI(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.updateKYCUI(arg, cb)

    /**
     * Synchronous like close. Any result JSBridge produces for the tracking call goes straight
     * back to the page in the same call.
     */
    @JavascriptInterface
    fun trackAppsflyerEvent(arg: Any?) =
        jsBridge.trackAppsflyerEvent(arg)

    /**
     * The argument reaches JSBridge exactly as the page sent it. No parsing or checking of it
     * happens in this class, and the same holds for openLink and canHandleDeepLink below.
     */
    @JavascriptInterface
    fun openRouter(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.openRouter(arg, cb)

    @JavascriptInterface
    fun openLink(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.openLink(arg, cb)

    @JavascriptInterface
    fun trackMoEngageEvent(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.trackMoEngageEvent(arg, cb)

    @JavascriptInterface
    fun handleAuditingStatus(arg: Any?) =
        jsBridge.handleAuditingStatus(arg)

    @JavascriptInterface
    fun canHandleDeepLink(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.canHandleDeepLink(arg, cb)

    @JavascriptInterface
    fun sendLog(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.sendLog(arg, cb)

    @JavascriptInterface
    fun transferFileToDisk(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.transferFileToDisk(arg, cb)

    @JavascriptInterface
    fun transferFile(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.transferFile(arg, cb)

    /**
     * Unlike the other single-argument methods, this one declares its parameter as non-null Any
     * and its result explicitly as Any?. The page-visible result type therefore stays fixed here
     * even if JSBridge's return type changes.
     */
    @JavascriptInterface
    fun popupAutoFill(arg: Any): Any? =
        jsBridge.popupAutoFill(arg)

    @JavascriptInterface
    fun gotoPage(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.gotoPage(arg, cb)

    @JavascriptInterface
    fun deviceInfo(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.deviceInfo(arg, cb)

    /**
     * The handler is passed through untouched, so any signal back to the page that loading has
     * finished depends entirely on JSBridge completing it.
     */
    @JavascriptInterface
    fun loadCompleted(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.loadCompleted(arg, cb)

    /**
     * The get, set and remove store calls are three separate bridge entries that each forward
     * their own argument. Any shared storage they act on is held by JSBridge, not here.
     */
    @JavascriptInterface
    fun getStoreValue(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.getStoreValue(arg, cb)

    @JavascriptInterface
    fun setStoreValue(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.setStoreValue(arg, cb)

    @JavascriptInterface
    fun removeStoreValue(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.removeStoreValue(arg, cb)

    @JavascriptInterface
    fun getPaymentMethodConfig(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.getPaymentMethodConfig(arg, cb)

    @JavascriptInterface
    fun fetchKYCModuleInfo(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.fetchKYCModuleInfo(arg, cb)

    @JavascriptInterface
    fun startKYCProcess(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.startKYCProcess(arg, cb)

    @JavascriptInterface
    fun submitKYCModuleSuccess(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.submitKYCModuleSuccess(arg, cb)

    @JavascriptInterface
    fun submitKYCModuleError(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.submitKYCModuleError(arg, cb)

    /**
     * Synchronous, with an explicit Any? result. The page receives whatever JSBridge.getUserInfo
     * yields, including null, in the same call, with no handler involved.
     */
    @JavascriptInterface
    fun getUserInfo(arg: Any?): Any? =
        jsBridge.getUserInfo(arg)

    @JavascriptInterface
    fun setLightStatusBar(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.setLightStatusBar(arg, cb)

    @JavascriptInterface
    fun goBack(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.goBack(arg, cb)

    @JavascriptInterface
    fun checkPermission(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.checkPermission(arg, cb)

    @JavascriptInterface
    fun requestPermission(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.requestPermission(arg, cb)

    @JavascriptInterface
    fun fetchAddressFieldInfo(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.fetchAddressFieldInfo(arg, cb)

    @JavascriptInterface
    fun submitAddressResult(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.submitAddressResult(arg, cb)

    @JavascriptInterface
    fun processActionForm(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.processActionForm(arg, cb)

    @JavascriptInterface
    fun exitApp(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.exitApp(arg, cb)

    @JavascriptInterface
    fun showLoading(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.showLoading(arg, cb)

    @JavascriptInterface
    fun showAlert(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.showAlert(arg, cb)

    @JavascriptInterface
    fun showToast(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.showToast(arg, cb)

    @JavascriptInterface
    fun showGradingDialog(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.showGradingDialog(arg, cb)

    @JavascriptInterface
    fun openKycFlow(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.openKycFlow(arg, cb)

    @JavascriptInterface
    fun gotoKYCPage(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.gotoKYCPage(arg, cb)

    /**
     * This method and termsResult below are synchronous single-argument forms. The page gets only
     * the forwarded return value and has no callback to wait on.
     */
    @JavascriptInterface
    fun backAndNavigate(arg: Any?) =
        jsBridge.backAndNavigate(arg)

    @JavascriptInterface
    fun termsResult(arg: Any?) =
        jsBridge.termsResult(arg)

    @JavascriptInterface
    fun gotoRetakeOCR(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.gotoRetakeOCR(arg, cb)

    @JavascriptInterface
    fun share(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.share(arg, cb)

    @JavascriptInterface
    fun addOneCampaign(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.addOneCampaign(arg, cb)

    @JavascriptInterface
    fun readContacts(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.readContacts(arg, cb)

    @JavascriptInterface
    fun setNavigationBarVisible(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.setNavigationBarVisible(arg, cb)

    @JavascriptInterface
    fun bindEmail(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.bindEmail(arg, cb)

    @JavascriptInterface
    fun requestPermissionList(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.requestPermissionList(arg, cb)

    /**
     * As with every asynchronous entry here, the argument and handler are forwarded unchanged. Any
     * progress or result for the page is reported through the handler by JSBridge.
     */
    @JavascriptInterface
    fun updateOfflinePackage(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.updateOfflinePackage(arg, cb)

    @JavascriptInterface
    fun sendEventTrack(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.sendEventTrack(arg, cb)

    @JavascriptInterface
    fun proxyRequest(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.proxyRequest(arg, cb)

    @JavascriptInterface
    fun setBackHook(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.setBackHook(arg, cb)

    @JavascriptInterface
    fun showAvailableCampaign(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.showAvailableCampaign(arg, cb)

    /**
     * As with saveImage, the JSONException declaration matters only to Java callers. An exception
     * raised inside JSBridge.getGlobalConfig is not handled here.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getGlobalConfig(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.getGlobalConfig(arg, cb)

    @JavascriptInterface
    fun uploadDeviceInfo(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.uploadDeviceInfo(arg, cb)

    @JavascriptInterface
    fun downloadFile(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.downloadFile(arg, cb)

    /**
     * New entries follow the same pattern: annotate the method, give it the name the page calls,
     * and forward to a JSBridge method with matching parameters. dsbridge looks methods up by
     * name, so renaming one here breaks the page's existing calls to it.
     */
    @JavascriptInterface
    fun showPicker(arg: Any?, cb: CompletionHandler<Any?>) =
        jsBridge.showPicker(arg, cb)
}
