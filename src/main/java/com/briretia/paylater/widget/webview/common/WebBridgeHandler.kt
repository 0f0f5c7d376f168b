package com.briretia.paylater.widget.webview.common

import android.os.Bundle
import com.briretia.commonbiz.network.ChatBotUiStyle
import com.briretia.commonbiz.network.OfflineKycSubmitError
import com.briretia.commonbiz.network.OfflineKycSubmitResult
import com.briretia.commonbiz.user.OCREntity
import wendu.dsbridge.CompletionHandler
import java.util.HashMap

/**
 * Methods with bodies are optional no-ops. getCurrentUrl, handleRequest, reportHandler,
 * finishPage, getDeviceInfo, setLoading, setScrollable and restoreState must be implemented.
 */
interface WebBridgeHandler {
    fun getCurrentUrl(): String
    fun showDialog(title: String?, content: String?, button: String?, handler: CompletionHandler<Any?>) {}
    fun dismissDialog() {}
    fun handleRequest(params: HashMap<*, *>, handler: CompletionHandler<Any?>)
    fun registerHandler(handler: CompletionHandler<Any?>) {}
    fun reportHandler(handler: CompletionHandler<Any?>)
    fun openPage(extraJson: String?, taskPath: String?, bundle: Bundle, handler: CompletionHandler<Any?>) {}
    fun uploadOcr(name: String?, entity: OCREntity?, handler: CompletionHandler<Any?>) {}
    fun loadUrl2(pageName: String?, handler: CompletionHandler<Any?>) {}
    fun finishPage()
    fun getDeviceInfo(params: HashMap<*, *>, handler: CompletionHandler<Any?>)
    fun setSize(width: Int, height: Int) {}
    /**
     * statusBarIconLight true asks for light status bar icons. barColor is a color resource id,
     * and defaults to transparent.
     */
    fun setStateBar(statusBarIconLight: Boolean, transBar: Boolean = true, barColor: Int = android.R.color.transparent) {}
    fun setTabVisible(tabName: String, visible: Boolean) {}
    fun reload() {}
    fun sendEvent(any: Any, handler: CompletionHandler<Any?>?) {}
    fun setLoading(show: Boolean)
    fun setRefreshEnabled(enable: Boolean) {}
    fun setScrollable(scrollable: Boolean)
    fun applyChatBotStyle(style: ChatBotUiStyle) {
    }

    /**
     * Both default to null when the implementer keeps no state.
     */
    fun getSavedState(): Any? = null
    fun getSessionData(): Any? = null
    fun restoreState(bundle: Bundle? = null)
    fun closeBridge() {}

    fun onPayload(any: Any) {}

    /** The page's startKYCProcess (StartKycProcess.kt) and navigation bar switch (SetNavigationBarVisible.kt). */
    fun startKycProcess(kycFlow: String?, redirectUrl: String?, kycResultCallback: String?, handler: CompletionHandler<Any?>) {}
    fun setNavigationBarVisible(visible: Boolean) {}
    fun onKycSubmitSuccess(result: OfflineKycSubmitResult?) {}
    fun onKycSubmitFailure(error: OfflineKycSubmitError?) {}
    /** The page's updateKYCUI (JSBridgeUpdateKYCUI.kt): 1 shows the top progress / navigation bar. */
    fun updateTopBar(showTopProgress: Int, showNavigationBar: Int) {}

    /** The page's trackingEvent (the dialogs' hosts override it), loading, back hook, tab badge and terms calls. */
    fun trackingEvent(value: HashMap<*, *>?, handler: CompletionHandler<Any?>) {}
    fun getKycModuleInfo(): Any? = null
    fun goToAlternativePage() {}
    fun setBackHookEnabled(enabled: Boolean) {}
    fun setTabNotificationState(tabName: String, showNotification: Boolean) {}
    fun showLoading(params: Any) {}
    fun onTermsResult(accepted: Boolean) {}
}
