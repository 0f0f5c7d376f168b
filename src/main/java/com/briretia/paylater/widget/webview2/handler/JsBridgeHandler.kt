/*
 * Serves the calls that the page's dsbridge JavaScript makes into the hosting activity. UI
 * requests become UiTheme or EventModel values posted on clientModule. Contact and email pickers
 * run through activity-result launchers, whose JsResultCallback holds the JS completion handler
 * until the result arrives. IVS challenges start through IVSManager, and their referenceIds go
 * into a map the activity may share. Several calls end the activity with a result instead of
 * answering JS. The flags below are set only by bridge calls and are read-only from outside.
 */
package com.briretia.paylater.widget.webview2.handler

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.mvvm.base.BaseActivity
import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity
import com.briretia.commonbiz.router.MessageType
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.widget.webview.WebViewDialogMarker
import com.briretia.paylater.widget.webview.common.JsBridgeFacade
import com.briretia.paylater.widget.webview.common.WebBridgeHandler
import com.briretia.paylater.widget.webview.ui.BindEmailContract
import com.briretia.paylater.widget.webview.ui.PickContact
import com.briretia.paylater.widget.webview.ui.vm.WebViewModel
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors
import org.json.JSONObject
import app.webview2.ServiceProvider
import java.util.UUID
import app.webview.model.BaseWebViewModel
import app.webview.model.EventModel
import app.webview.model.UiTheme
import wendu.dsbridge.DWebView
import wendu.dsbridge.CompletionHandler

open class JsBridgeHandler(
    activity: FragmentActivity,
    clientModule: BaseWebViewModel,
    private val webView: DWebView,
) : WebViewHandlerBase(activity, clientModule), WebBridgeHandler {
    /**
     * Hilt entry point resolved once at construction; it supplies every service used by openPage
     * and createWebSession.
     */
    private val api = EntryPointAccessors.fromActivity(activity, ServiceProvider::class.java)
    /**
     * viewModels() on the activity yields the activity-scoped instance, created lazily on first
     * access.
     */
    private val viewModel: WebViewModel by activity.viewModels()
    /**
     * Taken from a BaseActivity when possible, otherwise a random UUID per handler instance.
     */
    private val pageSessionId: String = if (activity is BaseActivity) {
        activity.pageSessionId
    } else UUID.randomUUID().toString()

    /**
     * Holds the JS handler between registerHandler and the picker result;
     * registerForActivityResult must run here, during construction, before the activity starts.
     */
    private val pickContactCallback = JsResultCallback<Map<String, String?>>()
    private val pickContactLauncher =
        activity.registerForActivityResult(
            PickContact(activity),
            pickContactCallback
        )

    private val bindEmailCallback = JsResultCallback<Map<String, Boolean>>()
    private val bindEmailLauncher =
        activity.registerForActivityResult(BindEmailContract(), bindEmailCallback)

    /**
     * When the activity is a BaseDataBindingActivity, this is the activity's own map, so entries
     * added by openPage are visible to it; otherwise it is a private insertion-ordered map.
     */
    private val referenceIds = if (activity is BaseDataBindingActivity) {
        activity.referenceIds
    } else LinkedHashMap<String, MessageType>()

    var hasLoadCompleted = false
        private set
    var contractRead = false
        private set
    var backHookEnabled = false
        private set

    fun getReferenceIds2() = referenceIds

    /**
     * 注册获取联系人信息的回调通道
     */
    override fun registerHandler(handler: CompletionHandler<Any?>) {
        // The callback is set before launching; a second call replaces it, so only the latest JS
        // caller receives the contact map.
        pickContactCallback.setCallback(handler)
        pickContactLauncher.launch(null)
    }

    /**
     * 设置状态栏信息
     */
    override fun setStateBar(
        statusBarIconLight: Boolean,
        navigationBarVisible: Boolean,
        size: Int,
    ) {
        clientModule.uiTheme.setValue(
            UiTheme(
                isStatusBarIconLight = statusBarIconLight,
                modifyStatusBarIconLight = true
            )
        )
    }

    override fun reportHandler(handler: CompletionHandler<Any?>) {
        // Same pattern as registerHandler: the bind-email contract's map reaches JS as a
        // JSONObject.
        bindEmailCallback.setCallback(handler)
        bindEmailLauncher.launch("bindEmail")
    }


    override fun openPage(
        json: String?,
        taskId: String?,
        bundle: Bundle,
        handler: CompletionHandler<Any?>,
    ) {
        // IVSManager returns a reference id at once; later, the listener pushes every result
        // except code PRE_HANDLE_SUCCESS to the page as onSubFlowResult. A task runner is created
        // only for a non-empty taskId.
        val referenceId = IVSManager.trigger(json, bundle, object : IVSManager.VerificationListener {
            override fun onResult(data: Map<*, *>) {
                if ("PRE_HANDLE_SUCCESS" != data["code"]) {
                    sendSubFlowResult(webView, GsonUtils.toJson(data))
                }
            }
        }, if (taskId.isNullOrEmpty()) null else api.challengeTaskRunner.create(taskId))

        referenceIds[referenceId] = MessageType.MESSAGE_TYPE_IVS
        // JS receives {"referenceId": id} immediately, before verification finishes.
        handler.complete( JSONObject(mapOf("referenceId" to referenceId)) )
    }

    override fun saveState(bundle: Bundle) {
        // reload() is the only place that sets hasLoadCompleted.
        bundle.putBoolean("hasLoadCompleted", hasLoadCompleted)
    }

    override fun reload() {
        hasLoadCompleted = true
        clientModule.eventModel.setValue(EventModel(true))
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        clientModule.uiTheme.setValue(
            UiTheme(
                isNavigationBarVisible = enabled,
                modifyNavigationBarVisible = true
            )
        )
    }

    override fun dismissDialog() {
        clientModule.uiTheme.setValue(UiTheme(isImmersion = true, modifyImmersion = true))
    }

    override fun handleRequest(map: HashMap<*, *>, handler: CompletionHandler<Any?>) {
        // Runs in the activity's lifecycle scope, so the call is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            viewModel.handleBridgeCall(map,handler )
        }
    }

    override fun restoreState(bundle: Bundle?) {
        // A non-null bundle goes back under the "complete" extra with RESULT_OK, null gives
        // RESULT_CANCELED, and both cases finish the activity.
        if (bundle != null) {
            val intent = Intent()
            intent.putExtra("complete", bundle)
            activity.setResult(Activity.RESULT_OK, intent)
        } else {
            activity.setResult(Activity.RESULT_CANCELED)
        }
        activity.finish()
    }

    /**
     * 返回合同阅读结果并关闭页面
     */
    override fun setLoading(read: Boolean) {
        val intent = Intent()
        // Result code 120 carries the contract type (empty when there is no argument) and the read
        // flag.
        intent.putExtra("CONTRACT_TYPE", clientModule.argument?.contractType ?: "")
        intent.putExtra("CONTRACT_READ_RESULT", read)
        activity.setResult(120, intent)
        activity.finish()
    }

    /**
     * Returns pageSessionId, not the WebView's URL.
     */
    override fun getCurrentUrl() = pageSessionId

    /**
     * Builds a new facade on every call from the entry point's services.
     */
    open fun createWebSession(): WebViewDialogMarker {
        return JsBridgeFacade(
            this,
            api.deepLinkHandler,
            webView,
            api.globalConfig,
            api.commonService,
            api.deviceInfoService,
            api.transactionService,
            api.userRepo,
            activity,
            api.httpClient,
            api.enumTypesHelper,
            api.payLaterService
        )
    }


    override fun getDeviceInfo(map: HashMap<*, *>, handler: CompletionHandler<Any?>) {
        // Handed straight to the shared WebViewModel with no coroutine, unlike handleRequest.
        viewModel.registerHandler(map, handler)
    }


    open fun peekReferenceIds(): Map<String, Any>? = null

    override fun finishPage() {
        activity.finish()
    }

    override fun setBackHookEnabled(enabled: Boolean) {
        backHookEnabled = enabled
    }

    override fun setScrollable(value: Boolean) {
        // setScrollable's value is what contractRead reports.
        contractRead = value
    }
}
