/*
 * Declares the native functions that JavaScript in a DSBridge DWebView can call, as
 * @JavascriptInterface methods whose names are the names page scripts use. The class builds a
 * single JSBridge from its constructor dependencies. Each method forwards to the JSBridge method
 * of the same name with its arguments unchanged, so all behaviour and state live in that one
 * JSBridge instance. Methods that take a CompletionHandler are asynchronous in DSBridge and answer
 * the script through the handler. Methods without one are synchronous, and their return value is
 * what the script receives.
 */
package com.briretia.paylater.widget.webview.common

import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import session.AnalyticsSession

import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.widget.webview.WebViewDialogMarker

import mobileservice.AppSettings as MobileService

import org.json.JSONException

import payment.PaymentIntentHelper

import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

/**
 * The constructor parameters are plain arguments, not properties, so they can be reached only
 * through the JSBridge built from them. Implementing WebViewDialogMarker adds no overrides in this
 * class.
 */
class JsBridgeEndpoint2(
    jsBridgeCallBack: WebBridgeHandler,
    deepLinkHandler: DeepLinkHandler,
    webView: DWebView,
    globalConfigUtil: GlobalConfigUtil,
    appsFlyer: AttributionManager,
    deviceInfoService: DeviceInfoService,
    iMobileService: MobileService,
    userRepo: UserRepo,
    context: FragmentActivity,
    paymentIntent: PaymentIntentHelper,
    enumTypesHelper: EnumTypesHelper,
    moEngageManager: AnalyticsSession
) : WebViewDialogMarker {

    /**
     * Created once when the endpoint is constructed. It receives all twelve dependencies
     * positionally, in the order JSBridge declares them. Because every method here delegates to
     * this one object, anything JSBridge keeps between calls is shared by all calls made through
     * this endpoint.
     */
    private var bridge = JSBridge(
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

    /**
     * This is the asynchronous form: DSBridge finds a method by name with an (Object,
     * CompletionHandler) signature, so Any? and CompletionHandler<Any?> must stay as declared. The
     * script gets data back only when JSBridge uses the handler.
     */
    @JavascriptInterface
    fun setNavigationBarVisible(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.setNavigationBarVisible(args, handler)

    @JavascriptInterface
    fun uploadDeviceInfo(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.uploadDeviceInfo(args, handler)

    /**
     * This is the synchronous form, with no handler. The expression body makes the return type
     * whatever JSBridge.customNavigationBarStyle returns. That value goes straight back to the
     * calling script, which waits until the call returns.
     */
    @JavascriptInterface
    fun customNavigationBarStyle(args: Any?) =
        bridge.customNavigationBarStyle(args)

    @JavascriptInterface
    fun submitAddressResult(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.submitAddressResult(args, handler)

    @JavascriptInterface
    fun deviceInfo(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.deviceInfo(args, handler)

    @JavascriptInterface
    fun callbackAddPaymentMethodFlow(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.callbackAddPaymentMethodFlow(args, handler)

    @JavascriptInterface
    fun fetchAddressFieldInfo(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.fetchAddressFieldInfo(args, handler)

    @JavascriptInterface
    fun canHandleDeepLink(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.canHandleDeepLink(args, handler)

    @JavascriptInterface
    fun showAvailableCampaign(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.showAvailableCampaign(args, handler)

    /**
     * No parsing is done here: the raw script value, possibly null, is handed over as isOn.
     */
    @JavascriptInterface
    fun popUpKeyboard(isOn: Any?) =
        bridge.popUpKeyboard(isOn)

    @JavascriptInterface
    fun setStoreValue(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.setStoreValue(args, handler)

    @JavascriptInterface
    fun goToAlternativePage(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.goToAlternativePage(args, handler)

    @JavascriptInterface
    fun getBackPointStack(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.getBackPointStack(args, handler)

    @JavascriptInterface
    fun loadCompleted(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.loadCompleted(args, handler)

    @JavascriptInterface
    fun bindEmail(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.bindEmail(args, handler)

    @JavascriptInterface
    fun termsResult(args: Any?) =
        bridge.termsResult(args)

    @JavascriptInterface
    fun eventBus(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.eventBus(args, handler)

    @JavascriptInterface
    fun getStoreValue(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.getStoreValue(args, handler)

    @JavascriptInterface
    fun updateChatBotStyle(isShow: Any?) =
        bridge.updateChatBotStyle(isShow)

    @JavascriptInterface
    fun handleAuditingStatus(args: Any?) =
        bridge.handleAuditingStatus(args)

    @JavascriptInterface
    fun getPaymentMethodConfig(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.getPaymentMethodConfig(args, handler)

    @JavascriptInterface
    fun onResult(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.onResult(args, handler)

    @JavascriptInterface
    fun exitApp(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.exitApp(args, handler)

    @JavascriptInterface
    fun checkPermission(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.checkPermission(args, handler)

    @JavascriptInterface
    fun openKycFlow(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.openKycFlow(args, handler)

    @JavascriptInterface
    fun makeCall(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.makeCall(args, handler)

    @JavascriptInterface
    fun backAndNavigate(args: Any?) =
        bridge.backAndNavigate(args)

    @JavascriptInterface
    fun mediaQuery(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.mediaQuery(args, handler)

    @JavascriptInterface
    fun trackAppsflyerEvent(args: Any?) =
        bridge.trackAppsflyerEvent(args)

    /**
     * Unlike the other entries, args is a non-null Any. Kotlin checks public parameters on entry,
     * so a null from the script throws before JSBridge is reached. The Any? result is passed back
     * synchronously.
     */
    @JavascriptInterface
    fun popupAutoFill(args: Any): Any? =
        bridge.popupAutoFill(args)

    @JavascriptInterface
    fun sendLog(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.sendLog(args, handler)

    @JavascriptInterface
    fun removeStoreValue(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.removeStoreValue(args, handler)

    @JavascriptInterface
    fun readContacts(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.readContacts(args, handler)

    @JavascriptInterface
    fun trackingEvent(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.trackingEvent(args, handler)

    @JavascriptInterface
    fun openLink(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.openLink(args, handler)

    @JavascriptInterface
    fun requestPermissionList(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.requestPermissionList(args, handler)

    @JavascriptInterface
    fun processActionForm(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.processActionForm(args, handler)

    @JavascriptInterface
    fun showPicker(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.showPicker(args, handler)

    @JavascriptInterface
    fun startKYCProcess(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.startKYCProcess(args, handler)

    /**
     * The return type is declared Any?, so the script gets the result of JSBridge.getUserInfo
     * directly, including null.
     */
    @JavascriptInterface
    fun getUserInfo(args: Any?): Any? =
        bridge.getUserInfo(args)

    @JavascriptInterface
    fun goBack(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.goBack(args, handler)

    @JavascriptInterface
    fun share(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.share(args, handler)

    @JavascriptInterface
    fun showAlert(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.showAlert(args, handler)

    @JavascriptInterface
    fun gotoPage(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.gotoPage(args, handler)

    @JavascriptInterface
    fun showGradingDialog(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.showGradingDialog(args, handler)

    @JavascriptInterface
    fun showLoading(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.showLoading(args, handler)

    @JavascriptInterface
    fun requestPermission(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.requestPermission(args, handler)

    @JavascriptInterface
    fun sendEventTrack(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.sendEventTrack(args, handler)

    @JavascriptInterface
    fun openRouter(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.openRouter(args, handler)

    @JavascriptInterface
    fun setBackHook(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.setBackHook(args, handler)

    /**
     * There is no handler here, so the script gets no completion signal beyond the synchronous
     * return.
     */
    @JavascriptInterface
    fun close(args: Any?) =
        bridge.close(args)

    @JavascriptInterface
    fun downloadFile(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.downloadFile(args, handler)

    @JavascriptInterface
    fun showToast(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.showToast(args, handler)

    /**
     * The parameter is named isLight rather than args, but it is still just the raw first argument
     * from the script.
     */
    @JavascriptInterface
    fun setLightStatusBar(isLight: Any?, handler: CompletionHandler<Any?>) =
        bridge.setLightStatusBar(isLight, handler)

    @JavascriptInterface
    fun proxyRequest(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.proxyRequest(args, handler)

    @JavascriptInterface
    fun trackMoEngageEvent(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.trackMoEngageEvent(args, handler)

    @JavascriptInterface
    fun updateOfflinePackage(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.updateOfflinePackage(args, handler)

    @JavascriptInterface
    fun transferFile(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.transferFile(args, handler)

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getGlobalConfig(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.getGlobalConfig(args, handler)

    @JavascriptInterface
    fun triggerEvent(args: Any?) =
        bridge.triggerEvent(args)

    @JavascriptInterface
    fun addOneCampaign(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.addOneCampaign(args, handler)

    @JavascriptInterface
    fun transferFileToDisk(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.transferFileToDisk(args, handler)

    @JavascriptInterface
    @Throws(JSONException::class)
    fun saveImage(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.saveImage(args, handler)

    /**
     * DSBridge resolves calls by method name, so renaming or removing any method in this class
     * changes the API that page scripts see. Adding a method needs both the annotation and a
     * matching JSBridge method.
     */
    @JavascriptInterface
    fun triggerIVS(args: Any?, handler: CompletionHandler<Any?>) =
        bridge.triggerIVS(args, handler)
}
