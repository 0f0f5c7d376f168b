/*
 * Exposes native operations to JavaScript running in a DSBridge DWebView: each exposed method
 * passes its arguments unchanged to the method of the same name on one JSBridge instance that the
 * constructor builds. The endpoint keeps no state of its own, because every constructor dependency
 * goes straight into that JSBridge, so JSBridge decides what each call does and what it returns.
 * Methods that take a CompletionHandler let the page get a reply later through that handler.
 * Methods without one return whatever the delegate returns, straight back to the caller.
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

import session.AnalyticsSession
import mobileservice.AppSettings
import payment.PaymentIntentHelper

import org.json.JSONException

import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

/**
 * The constructor parameters exist only to be handed to JSBridge, and none are kept as properties,
 * so the endpoint cannot reach them after construction.
 */
class JsBridgeEndpoint(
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
     * The arguments are passed by position in the order they are declared, so adding or reordering
     * a JSBridge constructor parameter means updating this list to match. One instance is created
     * for each endpoint, so every call from the page reaches the same JSBridge object.
     */
    private val bridge = JSBridge(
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
    fun addOneCampaign(obj: Any?, callback: CompletionHandler<Any?>) = bridge.addOneCampaign(obj, callback)

    /**
     * With no CompletionHandler, DSBridge handles this as a synchronous call. The return type is
     * inferred from the expression body, so changing what the JSBridge method returns also changes
     * what this exposed method returns to the page.
     */
    @JavascriptInterface
    fun backAndNavigate(obj: Any?) = bridge.backAndNavigate(obj)

    @JavascriptInterface
    fun bindEmail(obj: Any?, callback: CompletionHandler<Any?>) = bridge.bindEmail(obj, callback)

    @JavascriptInterface
    fun callbackAddPaymentMethodFlow(obj: Any?, callback: CompletionHandler<Any?>) =
        bridge.callbackAddPaymentMethodFlow(obj, callback)

    @JavascriptInterface
    fun canHandleDeepLink(obj: Any?, callback: CompletionHandler<Any?>) = bridge.canHandleDeepLink(obj, callback)

    @JavascriptInterface
    fun checkPermission(obj: Any?, callback: CompletionHandler<Any?>) = bridge.checkPermission(obj, callback)

    @JavascriptInterface
    fun close(obj: Any?) = bridge.close(obj)

    @JavascriptInterface
    fun customNavigationBarStyle(obj: Any?) = bridge.customNavigationBarStyle(obj)

    @JavascriptInterface
    fun deviceInfo(obj: Any?, callback: CompletionHandler<Any?>) = bridge.deviceInfo(obj, callback)

    @JavascriptInterface
    fun downloadFile(obj: Any?, callback: CompletionHandler<Any?>) = bridge.downloadFile(obj, callback)

    @JavascriptInterface
    fun eventBus(obj: Any?, callback: CompletionHandler<Any?>) = bridge.eventBus(obj, callback)

    @JavascriptInterface
    fun exitApp(obj: Any?, callback: CompletionHandler<Any?>) = bridge.exitApp(obj, callback)

    @JavascriptInterface
    fun fetchAddressFieldInfo(obj: Any?, callback: CompletionHandler<Any?>) = bridge.fetchAddressFieldInfo(obj, callback)

    @JavascriptInterface
    fun getBackPointStack(obj: Any?, callback: CompletionHandler<Any?>) = bridge.getBackPointStack(obj, callback)

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getGlobalConfig(obj: Any?, callback: CompletionHandler<Any?>) = bridge.getGlobalConfig(obj, callback)

    @JavascriptInterface
    fun getPaymentMethodConfig(obj: Any?, callback: CompletionHandler<Any?>) = bridge.getPaymentMethodConfig(obj, callback)

    @JavascriptInterface
    fun getStoreValue(obj: Any?, callback: CompletionHandler<Any?>) = bridge.getStoreValue(obj, callback)

    /**
     * The return type is declared explicitly, so this method's signature stays fixed as Any? even
     * if the delegate's return type becomes more specific. The value goes back to the calling
     * script synchronously.
     */
    @JavascriptInterface
    fun getUserInfo(obj: Any?): Any? = bridge.getUserInfo(obj)

    @JavascriptInterface
    fun goBack(obj: Any?, callback: CompletionHandler<Any?>) = bridge.goBack(obj, callback)

    @JavascriptInterface
    fun goToAlternativePage(obj: Any?, callback: CompletionHandler<Any?>) = bridge.goToAlternativePage(obj, callback)

    @JavascriptInterface
    fun gotoPage(obj: Any?, callback: CompletionHandler<Any?>) = bridge.gotoPage(obj, callback)

    @JavascriptInterface
    fun handleAuditingStatus(obj: Any?) = bridge.handleAuditingStatus(obj)

    @JavascriptInterface
    fun loadCompleted(obj: Any?, callback: CompletionHandler<Any?>) = bridge.loadCompleted(obj, callback)

    @JavascriptInterface
    fun makeCall(obj: Any?, callback: CompletionHandler<Any?>) = bridge.makeCall(obj, callback)

    @JavascriptInterface
    fun mediaQuery(obj: Any?, callback: CompletionHandler<Any?>) = bridge.mediaQuery(obj, callback)

    @JavascriptInterface
    fun onResult(obj: Any?, callback: CompletionHandler<Any?>) = bridge.onResult(obj, callback)

    @JavascriptInterface
    fun openKycFlow(obj: Any?, callback: CompletionHandler<Any?>) = bridge.openKycFlow(obj, callback)

    @JavascriptInterface
    fun openLink(obj: Any?, callback: CompletionHandler<Any?>) = bridge.openLink(obj, callback)

    @JavascriptInterface
    fun openRouter(obj: Any?, callback: CompletionHandler<Any?>) = bridge.openRouter(obj, callback)

    @JavascriptInterface
    fun popUpKeyboard(obj: Any?) = bridge.popUpKeyboard(obj)

    /**
     * Unlike the other entry points, the parameter has the non-null type Any. Kotlin checks that
     * parameter on entry to a public function, so a null argument throws a NullPointerException
     * before bridge.popupAutoFill is reached.
     */
    @JavascriptInterface
    fun popupAutoFill(args: Any): Any? = bridge.popupAutoFill(args)

    @JavascriptInterface
    fun processActionForm(obj: Any?, callback: CompletionHandler<Any?>) = bridge.processActionForm(obj, callback)

    @JavascriptInterface
    fun proxyRequest(obj: Any?, callback: CompletionHandler<Any?>) = bridge.proxyRequest(obj, callback)

    @JavascriptInterface
    fun readContacts(obj: Any?, callback: CompletionHandler<Any?>) = bridge.readContacts(obj, callback)

    @JavascriptInterface
    fun removeStoreValue(obj: Any?, callback: CompletionHandler<Any?>) = bridge.removeStoreValue(obj, callback)

    @JavascriptInterface
    fun requestPermission(obj: Any?, callback: CompletionHandler<Any?>) = bridge.requestPermission(obj, callback)

    @JavascriptInterface
    fun requestPermissionList(obj: Any?, callback: CompletionHandler<Any?>) = bridge.requestPermissionList(obj, callback)

    /**
     * As with getGlobalConfig, the JSONException declaration only matters for Java callers.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun saveImage(obj: Any?, callback: CompletionHandler<Any?>) = bridge.saveImage(obj, callback)

    @JavascriptInterface
    fun sendEventTrack(obj: Any?, callback: CompletionHandler<Any?>) = bridge.sendEventTrack(obj, callback)

    @JavascriptInterface
    fun sendLog(obj: Any?, callback: CompletionHandler<Any?>) = bridge.sendLog(obj, callback)

    /**
     * This method and the others that take callbacks pass the handler through unchanged, so
     * JSBridge decides whether and when the page gets a reply.
     */
    @JavascriptInterface
    fun setBackHook(obj: Any?, callback: CompletionHandler<Any?>) = bridge.setBackHook(obj, callback)

    @JavascriptInterface
    fun setLightStatusBar(obj: Any?, callback: CompletionHandler<Any?>) = bridge.setLightStatusBar(obj, callback)

    @JavascriptInterface
    fun setNavigationBarVisible(obj: Any?, callback: CompletionHandler<Any?>) = bridge.setNavigationBarVisible(obj, callback)

    @JavascriptInterface
    fun setStoreValue(obj: Any?, callback: CompletionHandler<Any?>) = bridge.setStoreValue(obj, callback)

    /**
     * The parameter name differs from the usual obj, but the value is still passed untouched as
     * Any?, and there is no callback.
     */
    @JavascriptInterface
    fun setTabbarNotificationState(isShow: Any?) = bridge.setTabbarNotificationState(isShow)

    @JavascriptInterface
    fun share(obj: Any?, callback: CompletionHandler<Any?>) = bridge.share(obj, callback)

    @JavascriptInterface
    fun showAlert(obj: Any?, callback: CompletionHandler<Any?>) = bridge.showAlert(obj, callback)

    @JavascriptInterface
    fun showAvailableCampaign(obj: Any?, callback: CompletionHandler<Any?>) = bridge.showAvailableCampaign(obj, callback)

    @JavascriptInterface
    fun showGradingDialog(obj: Any?, callback: CompletionHandler<Any?>) = bridge.showGradingDialog(obj, callback)

    @JavascriptInterface
    fun showLoading(obj: Any?, callback: CompletionHandler<Any?>) = bridge.showLoading(obj, callback)

    @JavascriptInterface
    fun showPicker(obj: Any?, callback: CompletionHandler<Any?>) = bridge.showPicker(obj, callback)

    @JavascriptInterface
    fun showToast(obj: Any?, callback: CompletionHandler<Any?>) = bridge.showToast(obj, callback)

    @JavascriptInterface
    fun startKYCProcess(obj: Any?, callback: CompletionHandler<Any?>) = bridge.startKYCProcess(obj, callback)

    @JavascriptInterface
    fun submitAddressResult(obj: Any?, callback: CompletionHandler<Any?>) = bridge.submitAddressResult(obj, callback)

    /**
     * The argument is forwarded as it is, with no conversion to Boolean here. Any check on its
     * type belongs to the delegate.
     */
    @JavascriptInterface
    fun switchTabIconToRocket(isSwitchToRocket: Any?) = bridge.switchTabIconToRocket(isSwitchToRocket)

    @JavascriptInterface
    fun termsResult(obj: Any?) = bridge.termsResult(obj)

    /**
     * With no handler, the caller's only result is whatever the delegate returns synchronously.
     */
    @JavascriptInterface
    fun trackAppsflyerEvent(obj: Any?) = bridge.trackAppsflyerEvent(obj)

    @JavascriptInterface
    fun trackMoEngageEvent(obj: Any?, callback: CompletionHandler<Any?>) = bridge.trackMoEngageEvent(obj, callback)

    @JavascriptInterface
    fun trackingEvent(obj: Any?, callback: CompletionHandler<Any?>) = bridge.trackingEvent(obj, callback)

    @JavascriptInterface
    fun transferFile(obj: Any?, callback: CompletionHandler<Any?>) = bridge.transferFile(obj, callback)

    @JavascriptInterface
    fun transferFileToDisk(obj: Any?, callback: CompletionHandler<Any?>) = bridge.transferFileToDisk(obj, callback)

    /**
     * This is another entry point without a callback. Its return value, inferred from the
     * delegate, is the only thing the script receives.
     */
    @JavascriptInterface
    fun triggerEvent(obj: Any?) = bridge.triggerEvent(obj)

    @JavascriptInterface
    fun triggerIVS(obj: Any?, callback: CompletionHandler<Any?>) = bridge.triggerIVS(obj, callback)

    @JavascriptInterface
    fun updateOfflinePackage(obj: Any?, callback: CompletionHandler<Any?>) = bridge.updateOfflinePackage(obj, callback)

    /**
     * This is the last exposed method. A new bridge operation needs both a JSBridge method and a
     * matching annotated forwarder here before script can call it.
     */
    @JavascriptInterface
    fun uploadDeviceInfo(obj: Any?, callback: CompletionHandler<Any?>) = bridge.uploadDeviceInfo(obj, callback)
}
