package com.briretia.paylater.widget.webview.common

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.widget.webview.OfflineTracker
import payment.PaymentIntentHelper
import analytics.AnalyticsSession
import mobileservice.AppSettings
import org.json.JSONException
import wendu.dsbridge.DWebView
import wendu.dsbridge.a_2

/**
 * Exposes JSBridge to page script. Every method forwards unchanged to the single jsBridge
 * instance, so all behaviour and state live there. No OfflineTracker member is overridden here, so
 * its members must already have bodies.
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
) : OfflineTracker {

    /**
     * The arguments are positional and must follow JSBridge's constructor order. Each parameter
     * has a distinct type, so a swap fails to compile rather than wiring the wrong service.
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
    fun eventBus(arg: Any?, cb: a_2) =
        jsBridge.eventBus(arg, cb)

    @JavascriptInterface
    fun getBackPointStack(arg: Any?, cb: a_2) =
        jsBridge.getBackPointStack(arg, cb)

    @JavascriptInterface
    fun triggerIVS(arg: Any?, cb: a_2) =
        jsBridge.triggerIVS(arg, cb)

    @JavascriptInterface
    fun trackingEvent(arg: Any?, cb: a_2) =
        jsBridge.trackingEvent(arg, cb)

    @JavascriptInterface
    fun goToAlternativePage(arg: Any?, cb: a_2) =
        jsBridge.goToAlternativePage(arg, cb)

    /**
     * Takes no cb, so the page gets nothing back beyond what JSBridge returns directly.
     */
    @JavascriptInterface
    fun triggerEvent(arg: Any?) =
        jsBridge.triggerEvent(arg)

    @JavascriptInterface
    fun callbackAddPaymentMethodFlow(arg: Any?, cb: a_2) =
        jsBridge.callbackAddPaymentMethodFlow(arg, cb)

    @JavascriptInterface
    fun makeCall(arg: Any?, cb: a_2) =
        jsBridge.makeCall(arg, cb)

    @JavascriptInterface
    fun onResult(arg: Any?, cb: a_2) =
        jsBridge.onResult(arg, cb)

    @JavascriptInterface
    @Throws(JSONException::class)
    fun saveImage(arg: Any?, cb: a_2) =
        jsBridge.saveImage(arg, cb)

    @JavascriptInterface
    fun mediaQuery(arg: Any?, cb: a_2) =
        jsBridge.mediaQuery(arg, cb)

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
    fun updateKYCUI(arg: Any?, cb: a_2) =
        jsBridge.updateKYCUI(arg, cb)

    @JavascriptInterface
    fun trackAppsflyerEvent(arg: Any?) =
        jsBridge.trackAppsflyerEvent(arg)

    @JavascriptInterface
    fun openRouter(arg: Any?, cb: a_2) =
        jsBridge.openRouter(arg, cb)

    @JavascriptInterface
    fun openLink(arg: Any?, cb: a_2) =
        jsBridge.openLink(arg, cb)

    @JavascriptInterface
    fun trackMoEngageEvent(arg: Any?, cb: a_2) =
        jsBridge.trackMoEngageEvent(arg, cb)

    @JavascriptInterface
    fun handleAuditingStatus(arg: Any?) =
        jsBridge.handleAuditingStatus(arg)

    @JavascriptInterface
    fun canHandleDeepLink(arg: Any?, cb: a_2) =
        jsBridge.canHandleDeepLink(arg, cb)

    @JavascriptInterface
    fun sendLog(arg: Any?, cb: a_2) =
        jsBridge.sendLog(arg, cb)

    @JavascriptInterface
    fun transferFileToDisk(arg: Any?, cb: a_2) =
        jsBridge.transferFileToDisk(arg, cb)

    @JavascriptInterface
    fun transferFile(arg: Any?, cb: a_2) =
        jsBridge.transferFile(arg, cb)

    /**
     * Unlike the other methods, arg is non-null. A null from the page fails Kotlin's parameter
     * check before JSBridge runs. The result is returned directly rather than through a cb.
     */
    @JavascriptInterface
    fun popupAutoFill(arg: Any): Any? =
        jsBridge.popupAutoFill(arg)

    @JavascriptInterface
    fun gotoPage(arg: Any?, cb: a_2) =
        jsBridge.gotoPage(arg, cb)

    @JavascriptInterface
    fun deviceInfo(arg: Any?, cb: a_2) =
        jsBridge.deviceInfo(arg, cb)

    @JavascriptInterface
    fun loadCompleted(arg: Any?, cb: a_2) =
        jsBridge.loadCompleted(arg, cb)

    @JavascriptInterface
    fun getStoreValue(arg: Any?, cb: a_2) =
        jsBridge.getStoreValue(arg, cb)

    @JavascriptInterface
    fun setStoreValue(arg: Any?, cb: a_2) =
        jsBridge.setStoreValue(arg, cb)

    @JavascriptInterface
    fun removeStoreValue(arg: Any?, cb: a_2) =
        jsBridge.removeStoreValue(arg, cb)

    @JavascriptInterface
    fun getPaymentMethodConfig(arg: Any?, cb: a_2) =
        jsBridge.getPaymentMethodConfig(arg, cb)

    @JavascriptInterface
    fun fetchKYCModuleInfo(arg: Any?, cb: a_2) =
        jsBridge.fetchKYCModuleInfo(arg, cb)

    @JavascriptInterface
    fun startKYCProcess(arg: Any?, cb: a_2) =
        jsBridge.startKYCProcess(arg, cb)

    @JavascriptInterface
    fun submitKYCModuleSuccess(arg: Any?, cb: a_2) =
        jsBridge.submitKYCModuleSuccess(arg, cb)

    @JavascriptInterface
    fun submitKYCModuleError(arg: Any?, cb: a_2) =
        jsBridge.submitKYCModuleError(arg, cb)

    /**
     * Returns its value directly to the caller instead of through a cb.
     */
    @JavascriptInterface
    fun getUserInfo(arg: Any?): Any? =
        jsBridge.getUserInfo(arg)

    @JavascriptInterface
    fun setLightStatusBar(arg: Any?, cb: a_2) =
        jsBridge.setLightStatusBar(arg, cb)

    @JavascriptInterface
    fun goBack(arg: Any?, cb: a_2) =
        jsBridge.goBack(arg, cb)

    @JavascriptInterface
    fun checkPermission(arg: Any?, cb: a_2) =
        jsBridge.checkPermission(arg, cb)

    @JavascriptInterface
    fun requestPermission(arg: Any?, cb: a_2) =
        jsBridge.requestPermission(arg, cb)

    @JavascriptInterface
    fun fetchAddressFieldInfo(arg: Any?, cb: a_2) =
        jsBridge.fetchAddressFieldInfo(arg, cb)

    @JavascriptInterface
    fun submitAddressResult(arg: Any?, cb: a_2) =
        jsBridge.submitAddressResult(arg, cb)

    @JavascriptInterface
    fun processActionForm(arg: Any?, cb: a_2) =
        jsBridge.processActionForm(arg, cb)

    @JavascriptInterface
    fun exitApp(arg: Any?, cb: a_2) =
        jsBridge.exitApp(arg, cb)

    @JavascriptInterface
    fun showLoading(arg: Any?, cb: a_2) =
        jsBridge.showLoading(arg, cb)

    @JavascriptInterface
    fun showAlert(arg: Any?, cb: a_2) =
        jsBridge.showAlert(arg, cb)

    @JavascriptInterface
    fun showToast(arg: Any?, cb: a_2) =
        jsBridge.showToast(arg, cb)

    @JavascriptInterface
    fun showGradingDialog(arg: Any?, cb: a_2) =
        jsBridge.showGradingDialog(arg, cb)

    @JavascriptInterface
    fun openKycFlow(arg: Any?, cb: a_2) =
        jsBridge.openKycFlow(arg, cb)

    @JavascriptInterface
    fun gotoKYCPage(arg: Any?, cb: a_2) =
        jsBridge.gotoKYCPage(arg, cb)

    @JavascriptInterface
    fun backAndNavigate(arg: Any?) =
        jsBridge.backAndNavigate(arg)

    @JavascriptInterface
    fun termsResult(arg: Any?) =
        jsBridge.termsResult(arg)

    @JavascriptInterface
    fun gotoRetakeOCR(arg: Any?, cb: a_2) =
        jsBridge.gotoRetakeOCR(arg, cb)

    @JavascriptInterface
    fun share(arg: Any?, cb: a_2) =
        jsBridge.share(arg, cb)

    @JavascriptInterface
    fun addOneCampaign(arg: Any?, cb: a_2) =
        jsBridge.addOneCampaign(arg, cb)

    @JavascriptInterface
    fun readContacts(arg: Any?, cb: a_2) =
        jsBridge.readContacts(arg, cb)

    @JavascriptInterface
    fun setNavigationBarVisible(arg: Any?, cb: a_2) =
        jsBridge.setNavigationBarVisible(arg, cb)

    @JavascriptInterface
    fun bindEmail(arg: Any?, cb: a_2) =
        jsBridge.bindEmail(arg, cb)

    @JavascriptInterface
    fun requestPermissionList(arg: Any?, cb: a_2) =
        jsBridge.requestPermissionList(arg, cb)

    @JavascriptInterface
    fun updateOfflinePackage(arg: Any?, cb: a_2) =
        jsBridge.updateOfflinePackage(arg, cb)

    @JavascriptInterface
    fun sendEventTrack(arg: Any?, cb: a_2) =
        jsBridge.sendEventTrack(arg, cb)

    @JavascriptInterface
    fun proxyRequest(arg: Any?, cb: a_2) =
        jsBridge.proxyRequest(arg, cb)

    @JavascriptInterface
    fun setBackHook(arg: Any?, cb: a_2) =
        jsBridge.setBackHook(arg, cb)

    @JavascriptInterface
    fun showAvailableCampaign(arg: Any?, cb: a_2) =
        jsBridge.showAvailableCampaign(arg, cb)

    /**
     * As with saveImage, a JSONException from JSBridge is declared here, not handled.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getGlobalConfig(arg: Any?, cb: a_2) =
        jsBridge.getGlobalConfig(arg, cb)

    @JavascriptInterface
    fun uploadDeviceInfo(arg: Any?, cb: a_2) =
        jsBridge.uploadDeviceInfo(arg, cb)

    @JavascriptInterface
    fun downloadFile(arg: Any?, cb: a_2) =
        jsBridge.downloadFile(arg, cb)

    @JavascriptInterface
    fun showPicker(arg: Any?, cb: a_2) =
        jsBridge.showPicker(arg, cb)
}
