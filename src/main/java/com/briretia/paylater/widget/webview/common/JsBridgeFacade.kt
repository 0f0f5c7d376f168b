/*
 * Exposes a fixed set of native operations to JavaScript running in a DSBridge web view. Each
 * operation is forwarded unchanged to one JSBridge built from the constructor's dependencies. The
 * class holds no logic or state of its own besides that JSBridge, so argument parsing, behaviour
 * and replies all live there. Methods that take a CompletionHandler are asynchronous: the page's
 * callback fires only when JSBridge completes the handler. Methods without one are synchronous,
 * and those with a return type pass their result straight back to the calling script.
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
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

/**
 * The constructor parameters are plain parameters, not properties, so after construction they are
 * reachable only through jsBridge. The facade also implements WebViewDialogMarker.
 */
class JsBridgeFacade(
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
    moEngageManager: AnalyticsSession
) : WebViewDialogMarker {

    /**
     * Built once per facade, so every call from the page goes to the same JSBridge instance and
     * shares whatever state it keeps between calls.
     */
    private val jsBridge = JSBridge(
        jsBridgeCallBack, deepLinkHandler, webView, globalConfigUtil, appsFlyer, deviceInfoService, iMobileService, userRepo, context, paymentIntent, enumTypesHelper, moEngageManager
    )

    /**
     * Only methods with this annotation are visible to the page, and the Kotlin function name is
     * the name scripts call. Renaming a method or dropping its annotation breaks existing pages
     * without any compile error. Android runs these calls off the main thread, so any UI work
     * reached from here has to be posted to it.
     */
    @JavascriptInterface
    fun updateOfflinePackage(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.updateOfflinePackage(args, handler)
    }

    /**
     * With no CompletionHandler, this is a synchronous call that returns nothing: the script gets
     * no value back and no signal of completion.
     */
    @JavascriptInterface
    fun customNavigationBarStyle(args: Any?) {
        jsBridge.customNavigationBarStyle(args)
    }

    @JavascriptInterface
    fun openKycFlow(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.openKycFlow(args, handler)
    }

    @JavascriptInterface
    fun proxyRequest(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.proxyRequest(args, handler)
    }

    @JavascriptInterface
    fun handleAuditingStatus(args: Any?) {
        jsBridge.handleAuditingStatus(args)
    }

    @JavascriptInterface
    fun gotoPage(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.gotoPage(args, handler)
    }

    @JavascriptInterface
    fun checkPermission(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.checkPermission(args, handler)
    }

    /**
     * Returns whatever JSBridge.triggerEvent returns. With this Unit signature, that means the
     * script receives no value.
     */
    @JavascriptInterface
    fun triggerEvent(args: Any?) {
        return jsBridge.triggerEvent(args)
    }

    @JavascriptInterface
    fun mediaQuery(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.mediaQuery(args, handler)
    }

    @JavascriptInterface
    fun requestPermission(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.requestPermission(args, handler)
    }

    @JavascriptInterface
    fun exitApp(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.exitApp(args, handler)
    }

    @JavascriptInterface
    fun deviceInfo(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.deviceInfo(args, handler)
    }

    @JavascriptInterface
    fun showPicker(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.showPicker(args, handler)
    }

    @JavascriptInterface
    fun sendEventTrack(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.sendEventTrack(args, handler)
    }

    @JavascriptInterface
    fun removeStoreValue(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.removeStoreValue(args, handler)
    }

    @JavascriptInterface
    fun onResult(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.onResult(args, handler)
    }

    @JavascriptInterface
    fun setStoreValue(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.setStoreValue(args, handler)
    }

    @JavascriptInterface
    fun canHandleDeepLink(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.canHandleDeepLink(args, handler)
    }

    @JavascriptInterface
    fun trackMoEngageEvent(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.trackMoEngageEvent(args, handler)
    }

    @JavascriptInterface
    fun downloadFile(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.downloadFile(args, handler)
    }

    /**
     * Synchronous and handler-less, unlike sendEventTrack and trackingEvent, so the page gets no
     * acknowledgement that the event was taken.
     */
    @JavascriptInterface
    fun trackAppsflyerEvent(args: Any?) {
        jsBridge.trackAppsflyerEvent(args)
    }

    @JavascriptInterface
    fun bindEmail(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.bindEmail(args, handler)
    }

    @JavascriptInterface
    fun startKYCProcess(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.startKYCProcess(args, handler)
    }

    @JavascriptInterface
    fun processActionForm(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.processActionForm(args, handler)
    }

    @JavascriptInterface
    fun callbackAddPaymentMethodFlow(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.callbackAddPaymentMethodFlow(args, handler)
    }

    @JavascriptInterface
    fun triggerIVS(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.triggerIVS(args, handler)
    }

    @JavascriptInterface
    fun submitAddressResult(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.submitAddressResult(args, handler)
    }

    /**
     * One of the few synchronous calls with a result. The value from JSBridge.getUserInfo goes
     * back to the script within the same call, so the page's script waits while it is produced.
     */
    @JavascriptInterface
    fun getUserInfo(args: Any?): Any? {
        return jsBridge.getUserInfo(args)
    }

    @JavascriptInterface
    fun requestPermissionList(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.requestPermissionList(args, handler)
    }

    @JavascriptInterface
    fun goToAlternativePage(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.goToAlternativePage(args, handler)
    }

    /**
     * Takes no handler, so a page that needs to act after the navigation has no callback to wait
     * on.
     */
    @JavascriptInterface
    fun backAndNavigate(args: Any?) {
        jsBridge.backAndNavigate(args)
    }

    @JavascriptInterface
    fun setLightStatusBar(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.setLightStatusBar(args, handler)
    }

    @JavascriptInterface
    fun loadCompleted(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.loadCompleted(args, handler)
    }

    @JavascriptInterface
    fun addOneCampaign(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.addOneCampaign(args, handler)
    }

    /**
     * The second synchronous call with a result, returned to the script directly like
     * getUserInfo's. Here args is declared non-null, and Kotlin checks that on entry, so a null
     * argument is rejected before JSBridge is reached.
     */
    @JavascriptInterface
    fun popupAutoFill(args: Any): Any? {
        return jsBridge.popupAutoFill(args)
    }

    @JavascriptInterface
    fun readContacts(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.readContacts(args, handler)
    }

    @JavascriptInterface
    fun uploadDeviceInfo(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.uploadDeviceInfo(args, handler)
    }

    /**
     * close, popUpKeyboard and termsResult take no handler, so the page cannot learn when, or
     * whether, the action finished.
     */
    @JavascriptInterface
    fun close(args: Any?) {
        jsBridge.close(args)
    }

    @JavascriptInterface
    fun popUpKeyboard(args: Any?) {
        jsBridge.popUpKeyboard(args)
    }

    @JavascriptInterface
    fun termsResult(args: Any?) {
        jsBridge.termsResult(args)
    }

    @JavascriptInterface
    fun fetchAddressFieldInfo(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.fetchAddressFieldInfo(args, handler)
    }

    @JavascriptInterface
    fun transferFile(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.transferFile(args, handler)
    }

    @JavascriptInterface
    fun makeCall(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.makeCall(args, handler)
    }

    @JavascriptInterface
    fun showAvailableCampaign(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.showAvailableCampaign(args, handler)
    }

    @JavascriptInterface
    fun showLoading(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.showLoading(args, handler)
    }

    /**
     * Although this only reads state, it still answers through the handler. The script must
     * therefore supply a callback to receive the result rather than using a return value.
     */
    @JavascriptInterface
    fun getBackPointStack(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.getBackPointStack(args, handler)
    }

    @JavascriptInterface
    fun share(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.share(args, handler)
    }

    @JavascriptInterface
    fun showToast(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.showToast(args, handler)
    }

    @JavascriptInterface
    fun getPaymentMethodConfig(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.getPaymentMethodConfig(args, handler)
    }

    @JavascriptInterface
    fun showAlert(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.showAlert(args, handler)
    }

    @JavascriptInterface
    fun setBackHook(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.setBackHook(args, handler)
    }

    /**
     * Kotlin has no checked exceptions. This annotation only adds a throws clause to the
     * Java-visible signature and does not change how the call runs or how the reply reaches the
     * page.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getGlobalConfig(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.getGlobalConfig(args, handler)
    }

    @JavascriptInterface
    fun trackingEvent(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.trackingEvent(args, handler)
    }

    @JavascriptInterface
    fun getStoreValue(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.getStoreValue(args, handler)
    }

    @JavascriptInterface
    fun sendLog(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.sendLog(args, handler)
    }

    @JavascriptInterface
    fun setNavigationBarVisible(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.setNavigationBarVisible(args, handler)
    }

    @JavascriptInterface
    fun eventBus(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.eventBus(args, handler)
    }

    @JavascriptInterface
    fun openLink(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.openLink(args, handler)
    }

    /**
     * As with getGlobalConfig, the throws clause matters only to Java callers, and the result
     * still reaches the page through the handler.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun saveImage(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.saveImage(args, handler)
    }

    @JavascriptInterface
    fun openRouter(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.openRouter(args, handler)
    }

    @JavascriptInterface
    fun transferFileToDisk(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.transferFileToDisk(args, handler)
    }

    @JavascriptInterface
    fun showGradingDialog(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.showGradingDialog(args, handler)
    }

    /**
     * Like every handler-based entry here, the page's callback runs only when JSBridge completes
     * the handler. If JSBridge never completes it, the script's callback never fires and nothing
     * reports the miss.
     */
    @JavascriptInterface
    fun goBack(args: Any?, handler: CompletionHandler<Any?>) {
        jsBridge.goBack(args, handler)
    }
}
