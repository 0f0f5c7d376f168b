/*
 * Base activity that serves calls from the web page. Tracking and proxy requests run in the
 * lifecycle scope through the shared view model. Contact picking and email binding go through
 * activity result launchers. Each launcher callback completes the handler stored by the matching
 * register method, so that handler is set before the launch.
 */
package com.briretia.paylater.widget.webview.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.mvvm.base.BaseBindingActivity
import com.briretia.paylater.widget.webview.ui.BindEmailContract
import com.briretia.paylater.widget.webview.ui.PickContact
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.briretia.paylater.widget.webview.ui.vm.WebViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

abstract class AbstractWebActivity<B : ViewDataBinding> : BaseBindingActivity<B>(), WebViewJsBridge {

    protected val viewModel: WebViewModel by viewModels()
    /**
     * Kept until the contact picker returns. A second registerCallback before then replaces it, so
     * only the latest handler is completed.
     */
    private var callbackHandler: CompletionHandler<Any>? = null
    private var emailHandler: CompletionHandler<Any>? = null

    /**
     * Both launchers are created as field initializers, before the activity is created, which
     * registerForActivityResult requires.
     */
    private val voidResultLauncher: ActivityResultLauncher<Void?> = registerForActivityResult(PickContact(this)) { result ->
        callbackHandler?.complete(JSONObject(result))
    }
    private val stringResultLauncher: ActivityResultLauncher<String> = registerForActivityResult(BindEmailContract()) { result ->
        emailHandler?.complete(JSONObject(result))
    }
    private var contractType: WebViewActivity.Contract.ContractType?= null

    override fun trackingEvent(value: HashMap<*, *>?, handler: CompletionHandler<Any>) {
        // The coroutine is tied to the activity lifecycle, so it is cancelled if the activity is
        // destroyed before the view model finishes.
        lifecycleScope.launch { viewModel.trackEvent(value, handler) }
    }

    override fun proxyRequest(value: HashMap<*, *>?, handler: CompletionHandler<Any>) {
        lifecycleScope.launch { viewModel.handleProxyRequest(value, handler) }
    }

    override fun getPageUrl(): String = pageSessionId

    override fun finishWithResult(bundle: Bundle?) {
        // A non-null bundle is returned under "complete" with RESULT_OK. A null bundle reports
        // RESULT_CANCELED.
        bundle?.let {
            setResult(RESULT_OK, Intent().apply { putExtra("complete", it) })
        } ?: setResult(RESULT_CANCELED)
        finish()
    }

    override fun registerCallback(handler: CompletionHandler<Any>) {
        this.callbackHandler = handler
        voidResultLauncher.launch(null)
    }

    override fun registerEmailHandler(handler: CompletionHandler<Any>) {
        this.emailHandler = handler
        stringResultLauncher.launch("bindEmail")
    }

    override fun setStatusBarStyle(lightText: Boolean, fullscreen: Boolean, color: Int) {
        // A lightText value of true leaves flag at 0, so status bar icons stay light. A value of
        // false requests dark icons.
        var flag: Int = if (lightText) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Adding the layout-fullscreen flag lets page content draw beneath the status bar.
        if (fullscreen) flag = flag or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = flag
        // The color argument is a color resource id, resolved here, not a raw ARGB value.
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    override fun finishWithContractResult(success: Boolean) {
        val result = Intent().apply {
            putExtra("CONTRACT_TYPE", contractType?.type)
            putExtra("CONTRACT_READ_RESULT", success)
        }
        // Result code reported back once the contract page has been read
        setResult(120, result)
        finish()
    }
}
